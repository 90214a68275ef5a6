/*
 * Glide request listener that reacts when a drawable arrives by recomputing the ImageView's height
 * from its current laid-out width and a fixed width/height ratio. Failed loads are passed straight
 * through.
 */
package app.money;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

import org.jetbrains.annotations.Nullable;

// Once the image is loaded, sets the view's height so that its content keeps the given width/height ratio.
public final class ImageScaleListener implements RequestListener<Drawable> {
    final ImageView imageView;
    final float ratio;

    @Override
    public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // A ratio of exactly 1.0 is skipped entirely, so the scale type and height stay as they
        // are.
        if (this.ratio != 1.0F) {
            if (this.imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            ViewGroup.LayoutParams lp = this.imageView.getLayoutParams();
            // Uses the measured width, so the view must already be laid out; before layout
            // getWidth() is 0 and the height becomes just the vertical padding.
            int width = this.imageView.getWidth() - this.imageView.getPaddingLeft() - this.imageView.getPaddingRight();
            // Example: 1000px of content width with ratio 2.0 and 10px top and bottom padding
            // gives 500 + 20 = 520.
            lp.height = (int) ((float) width / this.ratio) + this.imageView.getPaddingTop() + this.imageView.getPaddingBottom();
            this.imageView.setLayoutParams(lp);
        }

        // Returning false lets Glide go on to put the resource into the target itself.
        return false;
    }

    ImageScaleListener(ImageView imageView, float ratio) {
        this.imageView = imageView;
        this.ratio = ratio;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}

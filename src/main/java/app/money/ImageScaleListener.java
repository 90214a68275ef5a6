package app.money;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import c.c.a.e.a.q;
import c.c.a.e.f_2;

import com.bumptech.glide.load.b.z;

import l.d.a.e_2;

// Once the image is loaded, sets the view's height so that its content keeps the given width/height ratio.
public final class ImageScaleListener implements f_2<Drawable> {
    final ImageView imageView;
    final float ratio;

    @Override
    public boolean a(@e_2 Drawable resource, @e_2 Object model, @e_2 q<Drawable> target, @e_2 com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        // A ratio of exactly 1.0 leaves the view untouched.
        if (this.ratio != 1.0F) {
            if (this.imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                // FIT_XY stretches the drawable to fill the recomputed bounds.
                this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            ViewGroup.LayoutParams lp = this.imageView.getLayoutParams();
            // The ratio applies to the content area, so padding is removed here and added back to
            // the height. For example, a width of 300 with no padding and a ratio of 1.5 gives a
            // height of 200. A view not yet laid out has width 0 and gets only its padding.
            int width = this.imageView.getWidth() - this.imageView.getPaddingLeft() - this.imageView.getPaddingRight();
            lp.height = (int) ((float) width / this.ratio) + this.imageView.getPaddingTop() + this.imageView.getPaddingBottom();
            this.imageView.setLayoutParams(lp);
        }

        return false;
    }

    ImageScaleListener(ImageView imageView, float ratio) {
        this.imageView = imageView;
        this.ratio = ratio;
    }

    @Override
    public boolean a(@e_2 z e, @e_2 Object model, @e_2 q<Drawable> target, boolean isFirstResource) {
        return false;
    }
}

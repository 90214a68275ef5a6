/*
 * Feeds each carousel image path through Glide into its ImageView.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 轮播图加载图片的类
 */
public final class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(@Nullable Context context, @Nullable Object path, @NotNull ImageView imageView) {
        // A null context skips loading and leaves the ImageView unchanged, since Glide.with needs
        // one.
        if (context != null)
            Glide.with(context).load(path).into(imageView);
    }
}

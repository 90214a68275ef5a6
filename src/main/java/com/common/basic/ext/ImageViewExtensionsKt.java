/*
 * Builds a Glide request bound to the view, adds a placeholder and rounding only when asked for
 * them, and then starts the load into the view.
 */
package com.common.basic.ext;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.basic.common.RoundedCornerTransform;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

/**
 * Loads a picture by URL into an ImageView with Glide: placeholder, a drawable shown while loading
 * and on failure (0 = none); radiusDp, rounded corners (0 = square).
 */
public final class ImageViewExtensionsKt {
    private ImageViewExtensionsKt() {
    }

    public static final void loadImage(@NotNull ImageView receiver, @NotNull String url, int placeholder, float radiusDp) {
        RequestBuilder<Drawable> request = Glide.with(receiver).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (radiusDp > 0) {
            // The radius is rounded to a whole number before use, so 4.6 becomes 5, and
            // RoundedCornerTransform receives that integer as it is.
            request = request.transform(new RoundedCornerTransform(Math.round(radiusDp)));
        }
        request.into(receiver);
    }

    /** Kotlin's default-argument form: bit 1 of mask takes the default placeholder, bit 2 the default radius. */
    public static void loadImage$default(ImageView receiver, String url, int placeholder, float radiusDp, int mask, Object unused) {
        // With mask 6, both passed values are ignored, and the load has no placeholder and square
        // corners; with mask 2, the given radius is kept.
        loadImage(receiver, url, (mask & 2) != 0 ? 0 : placeholder, (mask & 4) != 0 ? 0.0F : radiusDp);
    }
}

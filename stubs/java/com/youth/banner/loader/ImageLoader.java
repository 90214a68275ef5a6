package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the youth Banner library's image loader base (not served): a banner asks it to show a picture. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

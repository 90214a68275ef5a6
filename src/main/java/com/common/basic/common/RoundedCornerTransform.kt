/*
 * Converts one dp radius to pixels at construction and draws the source as a same-size rounded
 * rectangle into a pooled or newly created bitmap, keyed in the disk cache by the class name and
 * pixel radius.
 */
package com.common.basic.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide 变换：按给定的 dp 半径把图片四角裁成圆角
 **/
class RoundedCornerTransform @JvmOverloads constructor(radiusDp: Int = 4) : BitmapTransformation() {

    /**
     * The radius is not rounded: the default 4 dp at density 2.75 gives 11.0, and that float text
     * goes into the cache key.
     */
    private var radius: Float = radiusDp.toFloat() * Resources.getSystem().displayMetrics.density

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so each radius keeps its own cached bitmap.
        messageDigest.update((this.javaClass.name + radius).toByteArray(Key.CHARSET))
    }

    /**
     * The requested output size is ignored; the result keeps the source size.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        roundCorners(pool, toTransform)

    private fun roundCorners(pool: BitmapPool, bitmap: Bitmap): Bitmap {
        val toReuse = pool.get(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // If the pool yields null, a fresh bitmap of the same size and config is created instead.
        val result = toReuse ?: Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectf = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Equal x and y radii give circular corners, and only the area inside the rounded
        // rectangle is painted.
        canvas.drawRoundRect(rectf, radius, radius, paint)
        return result
    }

}

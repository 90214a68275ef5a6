/*
 * Clips a bitmap into a rectangle whose four corners each have their own radius, as a Glide bitmap
 * transformation. The constructor converts the dp radii to whole pixels once. The disk cache key,
 * equals and hashCode all use those pixel values. transform paints the source through a shader
 * into a pooled bitmap of the same size, filling only a path with per-corner radii.
 */
package com.common.basic.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class CornerRadiiTransform(
    topLeft: Float = 0f, //四角弧度
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f
) : BitmapTransformation() {

    /**
     * The key is built from the px radii that equals compares. For example, radii 4, 4, 0, 0 at
     * density 2 append "8800".
     */
    private val cacheKey: String = "com.jadynai.kotlindiary.RoundCorner" + dpToPx(topLeft) + dpToPx(topRight) + dpToPx(bottomLeft) + dpToPx(bottomRight)

    /**
     * Each radius is rounded to whole pixels: 4 dp at density 2.75 gives 4 × 2.75 + 0.5 = 11.5,
     * which truncates to 11.
     */
    private val topLeft: Float = dpToPx(topLeft).toFloat()
    private val topRight: Float = dpToPx(topRight).toFloat()
    private val bottomLeft: Float = dpToPx(bottomLeft).toFloat()
    private val bottomRight: Float = dpToPx(bottomRight).toFloat()

    private val cacheKeyBytes: ByteArray = cacheKey.toByteArray(Key.CHARSET)

    // dp 转换成 px
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Compares the rounded pixel radii, so transforms whose dp radii round to the same pixels are
     * equal, which matches the cache key.
     */
    override fun equals(other: Any?): Boolean = other is CornerRadiiTransform
            && topLeft == other.topLeft
            && topRight == other.topRight
            && bottomLeft == other.bottomLeft
            && bottomRight == other.bottomRight


    override fun hashCode(): Int {
        return (cacheKey.hashCode()
                + topLeft.toString().hashCode() + topRight.toString().hashCode()
                + bottomLeft.toString().hashCode() + bottomRight.toString().hashCode())
    }

    /**
     * outWidth and outHeight are not used; the result always has the source bitmap's own width and
     * height.
     */
    protected override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // ARGB_8888 together with setHasAlpha keeps an alpha channel, so the corner areas outside
        // the path can stay transparent.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())

        // addRoundRect reads an x and a y radius for each corner, clockwise from top left, so each
        // value appears twice to give circular corners; radii 8, 8, 0, 0 px round only the top
        // edge.
        val corners = floatArrayOf(
            this.topLeft, this.topLeft,
            this.topRight, this.topRight,
            this.bottomRight, this.bottomRight,
            this.bottomLeft, this.bottomLeft
        )
        val roundRect = Path()
        roundRect.addRoundRect(rectF, corners, Path.Direction.CW)
        canvas.drawPath(roundRect, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }
}

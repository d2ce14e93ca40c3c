/*
 * Prepares widget content off-screen by styling a TextView for a theme or an explicit color,
 * clipping a bitmap to rounded corners and rendering a view into a bitmap. The text styling uses
 * the reset, gradient and shadow helpers in WidgetUtil.
 */
package co.au.LearnJapanese.provider

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import co.au.LearnJapanese.extention.helper.color.parseSafeColor

fun TextView.updateText(color: String?, content: String, font: Typeface?, themeName: String) {
    // Clears any earlier shadow or gradient first, so a theme applied by a previous call does not
    // remain after the theme or color changes.
    resetTextColor(this)

    // With no color given, only the "Golden" and "Neon" themes change the text's look.
    if (color == null) {
        if (themeName == "Golden") {
            setGradientGoldenType(this)
        }
        if (themeName == "Neon") {
            setShadowTextview(this)
        }
    } else {
        setTextColor(color.parseSafeColor())
    }

    text = content

    typeface = font
}

fun getRoundedCornerBitmap(bitmap: Bitmap, roundPx: Float): Bitmap? {
    val output = Bitmap.createBitmap(
        bitmap.width,
        bitmap.height, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(output)
    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val rectF = RectF(rect)
    paint.isAntiAlias = true
    // An opaque rounded shape is drawn first; SRC_IN then keeps bitmap pixels only where that
    // shape lies, which leaves the corners transparent.
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)
    return output
}

fun View.convertToBitmap(): Bitmap {
    // UNSPECIFIED lets the view size itself to its content, and the same spec is used for both
    // width and height.
    val specWidth = View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
    measure(specWidth, specWidth)

    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    val canvas = Canvas(bitmap)
    // Layout must run before draw so that the view and its children have positions to draw at.
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return bitmap
}

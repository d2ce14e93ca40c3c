/*
 * An ImageView that rounds its corners and can draw a border by rendering into a cached off-screen
 * bitmap, then copying that bitmap onto the real canvas. onDraw lets the base ImageView draw into
 * the bitmap; after that, a wide transparent stroke erases everything outside a rounded outline,
 * and the border is drawn when one is set. The border width, color and corner radius come from XML
 * attributes at construction, and they can be changed later through properties that request a
 * redraw.
 */
package co.au.LearnJapanese.provider.widget_big

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import co.au.LearnJapanese.R

class RoundedImageViewWithBorder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr,
) {
    private val transparentPaint: Paint
    private val borderPaint: Paint
    private val transparentAreaRect: RectF
    private val borderRect: RectF

    var cornerRadius: Float = 0F
        set(value) {
            invalidate()
            field = value
        }

    var borderWidth: Int = 0
        set(value) {
            invalidate()
            field = value
        }

    var borderColor: Int = 0
        set(value) {
            invalidate()
            field = value
        }


    init {
        transparentPaint = Paint().apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            // SRC writes the transparent color as-is, so this paint's stroke clears pixels instead
            // of blending over them.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        borderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        transparentAreaRect = RectF()
        borderRect = RectF()

        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageViewWithBorder)
        try {
            borderWidth = a.getDimensionPixelSize(R.styleable.RoundedImageViewWithBorder_borderWidth, 0)
            borderColor = a.getColor(R.styleable.RoundedImageViewWithBorder_borderColor, 0)
            // The radius is read in whole pixels; with a radius and border width of 0, onDraw
            // copies the image unchanged.
            cornerRadius = a.getDimensionPixelSize(R.styleable.RoundedImageViewWithBorder_cornerRadius, 0).toFloat()
        } finally {
            a.recycle()
        }
    }

    private var bitmapForDraw: Bitmap? = null
    private var canvasForDraw: Canvas? = null

    override fun onDraw(canvas: Canvas) {
        // Zero-sized canvases are skipped because Bitmap.createBitmap rejects a width or height of
        // 0.
        if (canvas.height <= 0 || canvas.width <= 0) return

        // The off-screen bitmap is reused across draws and rebuilt only when the canvas size
        // changes.
        if (canvasForDraw == null || canvasForDraw?.height != canvas.height || canvasForDraw?.width != canvas.width) {
            bitmapForDraw = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888)
            canvasForDraw = Canvas(bitmapForDraw!!)
        }

        // The bitmap is erased on every draw so the previous frame does not show through
        // transparent areas.
        bitmapForDraw?.eraseColor(Color.TRANSPARENT)
        super.onDraw(canvasForDraw)

        // A border takes precedence, and drawWithBorder also cuts the corners, so plain rounding
        // runs only when borderWidth is 0.
        if (borderWidth > 0) {
            canvasForDraw?.let {
                drawWithBorder(it)
            }
        } else if (cornerRadius > 0) {
            canvasForDraw?.let {
                drawWithoutBorder(it)
            }
        }

        bitmapForDraw?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    private fun drawWithBorder(canvas: Canvas) {
        // The stroke is 4b wide, centered on an edge at -1.5b, so it clears from -3.5b to 0.5b
        // with an inner corner radius of cornerRadius; for example, b = 4 clears up to 2px inside
        // each edge.
        transparentPaint.strokeWidth = 4 * borderWidth.toFloat()

        transparentAreaRect.apply {
            left = -1.5f * borderWidth
            top = -1.5f * borderWidth
            right = canvas.width + 1.5f * borderWidth
            bottom = canvas.height + 1.5f * borderWidth
        }

        canvasForDraw?.drawRoundRect(
            transparentAreaRect,
            cornerRadius + 2f * borderWidth,
            cornerRadius + 2f * borderWidth,
            transparentPaint
        )

        borderPaint.apply {
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }

        borderRect.apply {
            // Insetting by half the width keeps the centered stroke inside the view; shrinking the
            // radius by the same half keeps the outer edge on cornerRadius, so radius 20 with
            // width 4 gives inset 2 and radius 18.
            left = borderWidth.toFloat() / 2f
            top = borderWidth.toFloat() / 2f
            right = canvas.width - borderWidth.toFloat() / 2f
            bottom = canvas.height - borderWidth.toFloat() / 2f
        }
        canvas.drawRoundRect(
            borderRect,
            cornerRadius - borderWidth.toFloat() / 2f,
            cornerRadius - borderWidth.toFloat() / 2f,
            borderPaint
        )
    }

    private fun drawWithoutBorder(canvas: Canvas) {
        // A 4r stroke centered at -2r clears from -4r to exactly 0, with an inner corner radius of
        // 3r - 2r = r; for r = 10, the straight edges stay intact and each corner is cut to radius
        // 10.
        transparentPaint.strokeWidth = 4 * cornerRadius

        transparentAreaRect.apply {
            left = -1 * cornerRadius * 2f
            top = -1 * cornerRadius * 2f
            right = canvas.width + cornerRadius * 2f
            bottom = canvas.height + cornerRadius * 2f
        }
        
        canvasForDraw?.drawRoundRect(
            transparentAreaRect,
            cornerRadius * 3,
            cornerRadius * 3,
            transparentPaint
        )
    }

}

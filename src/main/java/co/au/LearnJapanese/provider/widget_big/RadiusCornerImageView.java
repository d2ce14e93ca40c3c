/*
 * Draws its image clipped to a rounded rectangle, rebuilding the clip path on every draw before
 * the normal image drawing runs inside it.
 */
package co.au.LearnJapanese.provider.widget_big;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RadiusCornerImageView extends AppCompatImageView {

    private int cornerRadiusDP = 0;
    /**
     * Selects the clip shape: 0, the default, rounds every corner; 1 rounds only the top ones; any
     * other value makes onDraw throw.
     */
    private int corner_radius_position;

    public RadiusCornerImageView(Context context) {
        super(context);
    }

    public RadiusCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadiusCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rect;
        if(corner_radius_position == 0){
            rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        }else if(corner_radius_position == 1){
            // Extend the rect past the bottom edge so only the top corners are rounded
            rect = new RectF(0, 0, this.getWidth(), this.getHeight()+50);
        }else{
            throw new IllegalArgumentException("Unknown corner_radius_position = "+corner_radius_position);
        }

        // Fixed 50-pixel radius; with position 1 the extra 50 pixels of height push both lower
        // curves below the view.
        clipPath.addRoundRect(rect, 50, 50, Path.Direction.CW);
        // The clip must be applied before super.onDraw, or the image would be painted unclipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}

/*
 * Draws a rounded rectangle of one color behind each line of the spanned text.
 */
package fm.pause.issue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

public class RoundedBackgroundSpan implements LineBackgroundSpan {

    private final int color;

    public RoundedBackgroundSpan(int color) {
        this.color = color;
    }

    @Override
    public void  drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence txt, int start, int end, int lnum) {
        final float padding = 7f;
        // The right edge is the text width plus left plus 7, e.g. left 10 and text width 100 give
        // 117.
        final float width = p.measureText(txt.subSequence(start,end).toString()) + left + padding;
        final RectF boundingRect = new RectF(left,top, width,bottom);
        p.setColor(color);
        c.drawRoundRect(boundingRect, 7f, 7f, p);
    }
}

/*
 * Span handler that puts a bullet before the text of each matching tag, with the given gap width
 * in pixels.
 */
package fm.pause.text;

import android.text.style.BulletSpan;

import fm.pause.text.handler.SpanTagHandler;

public class BulletTagHandler extends SpanTagHandler {
    private final int gapWidth;

    public BulletTagHandler(int gapWidth, String... tags) {
        super(tags);
        this.gapWidth = gapWidth;
    }

    @Override
    protected Object createSpan() {
        return new BulletSpan(gapWidth);
    }
}

/*
 * Span handler that indents the first line of each matching tag's paragraphs by the given pixel
 * width; later lines get no margin.
 */
package fm.pause.text;

import android.text.style.LeadingMarginSpan;

import fm.pause.text.handler.SpanTagHandler;

public class IndentTagHandler extends SpanTagHandler {
    private final int indentWidth;

    public IndentTagHandler(int indentWidth, String... tags) {
        super(tags);
        this.indentWidth = indentWidth;
    }

    @Override
    protected Object createSpan() {
        return new LeadingMarginSpan.Standard(indentWidth, 0);
    }
}

/*
 * Span handler that applies a Typeface style, such as bold or italic, to each matching tag's text.
 */
package fm.pause.text.handler;

import android.text.style.StyleSpan;

public class StyleTagHandler extends SpanTagHandler {
    int styleType;

    public StyleTagHandler(int styleType, String... tags) {
        super(tags);
        this.styleType = styleType;
    }

    @Override
    protected Object createSpan() {
        return new StyleSpan(styleType);
    }
}

package fm.pause.text.handler;

import android.content.Context;
import android.text.style.TextAppearanceSpan;

/**
 * The appearance span is built once from the style resource, and createSpan returns that same
 * instance each time.
 */
public class AppearanceTagHandler extends SpanTagHandler {
    private final TextAppearanceSpan appearanceSpan;

    public AppearanceTagHandler(Context context, int textAppearance, String... tags) {
        super(tags);
        this.appearanceSpan = new TextAppearanceSpan(context, textAppearance);
    }

    @Override
    protected Object createSpan() {
        return appearanceSpan;
    }
}

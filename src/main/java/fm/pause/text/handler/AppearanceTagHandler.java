package fm.pause.text.handler;

import android.content.Context;
import android.text.style.TextAppearanceSpan;

/**
 * A new appearance span is built from the style resource for each element, since a span object
 * can only be attached once.
 */
public class AppearanceTagHandler extends SpanTagHandler {
    private final Context context;
    private final int textAppearance;

    public AppearanceTagHandler(Context context, int textAppearance, String... tags) {
        super(tags);
        this.context = context;
        this.textAppearance = textAppearance;
    }

    @Override
    protected Object createSpan() {
        return new TextAppearanceSpan(context, textAppearance);
    }
}

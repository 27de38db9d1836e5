package fm.pause.text.handler;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import fm.pause.markup.handler.MarkupNode;
import fm.pause.markup.handler.SpanHandler;
import fm.pause.markup.xml.element.MarkupElement;

import java.util.Arrays;
import java.util.List;

/**
 * Base for handlers that wrap an element's text in one span. A new zero-width marker is placed at
 * each element's start, so nested elements of one handler keep their own.
 */
public abstract class SpanTagHandler implements SpanHandler {
    private static class Marker {
    }

    List<String> tags;

    public SpanTagHandler(String... tags) {
        this.tags = Arrays.asList(tags);
    }

    // Returns the last span of the given kind, or null if there is none.
    private Object findLastSpan(SpannableStringBuilder text, @SuppressWarnings("rawtypes") Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    @Override
    public void apply(MarkupNode node, SpannableStringBuilder text) {
        // SPAN_MARK_MARK keeps this zero-width marker before text appended later, so it stays at
        // the element's start.
        int len = text.length();
        text.setSpan(new Marker(), len, len, Spanned.SPAN_MARK_MARK);
    }

    @Override
    public boolean matches(MarkupNode node) {
        return node instanceof MarkupElement && tags.contains(((MarkupElement) node).getTagName());
    }

    @Override
    public void remove(MarkupNode node, SpannableStringBuilder text) {
        int len = text.length();
        // Takes the last marker returned as the one opened by this element, so elements are
        // expected to close in reverse order of opening.
        Object obj = findLastSpan(text, Marker.class);
        int i = text.getSpanStart(obj);

        // The marker is removed in every case, so no marker outlives its element.
        text.removeSpan(obj);

        if (i < 0) {
            StringBuilder sb = new StringBuilder("Start is < 0 in block with text: ");
            sb.append(text.toString());
            sb.append(" tags:");
            // One " %s" per tag, so the placeholders line up with tags.toArray(); two tags give "
            // tags: %s %s".
            for (int j = 0; j < tags.size(); j++) {
                sb.append(" %s");
            }
            util.log.AppLog.e(sb.toString(), tags.toArray());
        } else if (i != len) {
            text.setSpan(createSpan(), i, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    protected abstract Object createSpan();
}

/*
 * Keeps block elements on their own lines. When a listed tag opens or closes, a newline is
 * appended unless the text is empty or already ends with one.
 */
package fm.pause.text.handler;

import android.text.SpannableStringBuilder;

import fm.pause.markup.handler.MarkupNode;
import fm.pause.markup.handler.SpanHandler;
import fm.pause.markup.xml.element.MarkupElement;

import java.util.Arrays;
import java.util.List;

public class NewlineTagHandler implements SpanHandler {
    List<String> tags;

    public NewlineTagHandler(String... tags) {
        super();
        this.tags = Arrays.asList(tags);
    }

    @Override
    public void apply(MarkupNode node, SpannableStringBuilder text) {
        appendNewlineIfNeeded(text);
    }

    private void appendNewlineIfNeeded(SpannableStringBuilder text) {
        int len = text.length();
        // For example, "Title" gains a newline, while empty text or "Title" plus a newline stays
        // unchanged. So adjacent blocks are split by one break, not two, and nothing is added at
        // the very start.
        if ((len >= 1 && text.charAt(len - 1) == '\n') || len == 0) {

        } else {
            text.append("\n");
        }
    }

    @Override
    public boolean matches(MarkupNode node) {
        return node instanceof MarkupElement && matchesTag(((MarkupElement) node).getTagName());
    }

    private boolean matchesTag(String tagName) {
        return tags.contains(tagName);
    }

    @Override
    public void remove(MarkupNode node, SpannableStringBuilder text) {
        appendNewlineIfNeeded(text);
    }
}

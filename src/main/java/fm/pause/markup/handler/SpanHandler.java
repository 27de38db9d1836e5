/*
 * A styling rule that says which nodes it handles and acts on the builder when such a node opens
 * and when it closes.
 */
package fm.pause.markup.handler;

import android.text.SpannableStringBuilder;

public interface SpanHandler {
	boolean matches(MarkupNode node);

	void apply(MarkupNode node, SpannableStringBuilder builder);

	void remove(MarkupNode node, SpannableStringBuilder builder);
}

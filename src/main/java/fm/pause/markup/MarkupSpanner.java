/*
 * Turns a markup string into Android styled text. toSpanned gives the parser a fresh
 * SpannableStringBuilder, and the parser calls back into openNode, appendText and closeNode as it
 * walks the input. Text is appended in order. Each registered SpanHandler whose matches accepts a
 * node gets apply when the node opens and remove when it closes, working on the builder as it
 * stands at that moment.
 */
package fm.pause.markup;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import fm.pause.markup.handler.MarkupNode;
import fm.pause.markup.handler.MarkupParser;
import fm.pause.markup.handler.MarkupSink;
import fm.pause.markup.handler.SpanHandler;

import java.util.ArrayList;

public class MarkupSpanner implements MarkupSink {
	private final MarkupParser parser;
	private SpannableStringBuilder spanBuilder;
	private final ArrayList<SpanHandler> handlers;

	public MarkupSpanner(final MarkupParser parser) {
		this.parser = parser;
		this.handlers = new ArrayList<>();
		// The constructor hands itself to the parser, so the parser's callbacks land on this
		// object.
		parser.setSink(this);
	}

	public Spanned toSpanned(final String contents) {
		// Each call gets a new builder, so a Spanned returned earlier is not appended to. The
		// callbacks below use this field, so they only work while toSpanned is running.
		spanBuilder = new SpannableStringBuilder();
		parser.parse(contents);
		return spanBuilder;
	}

	@Override public void openNode(final MarkupNode node) {
		// Handlers run in the order they were added, and every matching handler is applied, not
		// just the first one.
		for (final SpanHandler handler : handlers) {
			if (handler.matches(node)) {
				handler.apply(node, spanBuilder);
			}
		}
	}

	public void addHandler(final SpanHandler handler) {
		handlers.add(handler);
	}

	@Override public void closeNode(final MarkupNode node) {
		for (final SpanHandler handler : handlers) {
			if (handler.matches(node)) {
				handler.remove(node, spanBuilder);
			}
		}
	}

	@Override public void appendText(final String string) {
		spanBuilder.append(string);
	}
}

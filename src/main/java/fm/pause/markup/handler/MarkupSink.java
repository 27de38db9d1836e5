/*
 * Callbacks a parser makes while reading: a node opens, text arrives, a node closes.
 */
package fm.pause.markup.handler;

public interface MarkupSink {
	void openNode(MarkupNode node);
	void appendText(String string);
	void closeNode(MarkupNode node);
}

/*
 * A parser that reports what it reads from a string to a sink set beforehand.
 */
package fm.pause.markup.handler;

public interface MarkupParser {
	void setSink(MarkupSink sink);
	void parse(String string);
}

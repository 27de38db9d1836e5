/*
 * Marker type for a markup element passed from a parser to a sink.
 */
package fm.pause.markup.handler;

public interface MarkupNode {
}

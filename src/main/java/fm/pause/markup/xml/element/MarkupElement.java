/*
 * A markup node that holds only the element's tag name, as given at creation.
 */
package fm.pause.markup.xml.element;

import fm.pause.markup.handler.MarkupNode;

public class MarkupElement implements MarkupNode {
	private String tagName;

	public MarkupElement(final String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return this.tagName;
	}
}

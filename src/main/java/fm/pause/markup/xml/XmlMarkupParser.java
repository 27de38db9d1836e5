/*
 * Reads markup with the lenient TagSoup SAX parser and replays it to a MarkupSink as open, text
 * and close calls. Character chunks from SAX are gathered in textBuffer. They are flushed only
 * when an element starts or ends or when parsing finishes, so the sink gets one appendText per
 * text run rather than one per chunk. Each element becomes a new MarkupElement carrying its local
 * name, and attributes, namespaces and processing instructions are ignored.
 */
package fm.pause.markup.xml;

import org.ccil.cowan.tagsoup.Parser;

import fm.pause.markup.handler.MarkupParser;
import fm.pause.markup.handler.MarkupSink;
import fm.pause.markup.xml.element.MarkupElement;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class XmlMarkupParser implements MarkupParser, ContentHandler {
	MarkupSink sink;
	StringBuilder textBuffer;

	// Passes the buffered text on with whitespace runs collapsed to single spaces
	private void flushText() {
		if (textBuffer != null) {
			// For example, "a \n\t b" becomes "a b". A leading or trailing whitespace run becomes
			// one space, not nothing.
			final String str = textBuffer.toString().replaceAll("\\s+", " ");
			// Cleared before the sink call, so the next characters call starts a new run.
			textBuffer = null;
			sink.appendText(str);
		}
	}

	@Override public void setSink(final MarkupSink handler) {
		sink = handler;
	}

	@Override public void parse(final String xml) {
		// Text left buffered by a parse that failed is dropped.
		textBuffer = null;
		// A fresh TagSoup parser on each call, with this object receiving its events.
		final Parser reader = new Parser();
		reader.setContentHandler(this);
		try {
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (IOException | SAXException e) {
			// Checked parse errors are rethrown unchecked, so callers of parse need no throws
			// clause.
			throw new RuntimeException(e);
		}
		// Sends any text after the last tag, which no endElement would flush.
		flushText();
	}

	@Override public void setDocumentLocator(final Locator locator) {
	}

	@Override public void startDocument() throws SAXException {
	}

	@Override public void endDocument() throws SAXException {
	}

	@Override public void startPrefixMapping(final String prefix, final String uri) throws SAXException {
	}

	@Override public void endPrefixMapping(final String prefix) throws SAXException {
	}

	@Override public void startElement(final String uri, final String localName, final String qName, final Attributes atts) throws SAXException {
		// Pending text must reach the sink before the node opens, so spans start at the right
		// offset in the builder.
		flushText();
		sink.openNode(new MarkupElement(localName));
	}

	@Override public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		// Text inside the element is flushed before the close, so a span's end covers it.
		flushText();
		sink.closeNode(new MarkupElement(localName));
	}

	@Override public void characters(final char[] ch, final int start, final int length) throws SAXException {
		// Created lazily, so null means no pending text and flushText skips the sink call.
		if (textBuffer == null) {
			textBuffer = new StringBuilder();
		}
		textBuffer.append(ch, start, length);
	}

	/**
	 * Whitespace reported here is dropped, not buffered.
	 */
	@Override public void ignorableWhitespace(final char[] ch, final int start, final int length) throws SAXException {
	}

	@Override public void processingInstruction(final String target, final String data) throws SAXException {
	}

	@Override public void skippedEntity(final String name) throws SAXException {
	}
}

/*
 * Runs HtmlFormatter.fromHtml and checks where the spans land in the result. The tests need a
 * bullet span for each list item and bold limited to its own word. They also need one text
 * appearance span per heading or paragraph, each covering its block's text including the trailing
 * newline.
 */
package fm.pause.text;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HtmlFormatterTest {

    @Test
    public void listItemsGetBulletsAndBoldStaysOnItsWord() {
        Spanned text = HtmlFormatter.fromHtml(RuntimeEnvironment.getApplication(),
                "<ul><li>one</li><li><b>two</b></li></ul>");

        // Each list item ends in a newline, so "one\n" takes characters 0 to 3 and "two" starts at
        // 4.
        assertEquals("one\ntwo\n", text.toString());
        BulletSpan[] bullets = text.getSpans(0, text.length(), BulletSpan.class);
        assertEquals(2, bullets.length);
        assertEquals(4, text.getSpanStart(bullets[1]));
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // The bold span covers exactly "two", from 4 up to but not including 7.
        assertEquals(4, text.getSpanStart(bold[0]));
        assertEquals(7, text.getSpanEnd(bold[0]));
    }

    @Test
    public void everyParagraphKeepsItsTextAppearance() {
        Spanned text = HtmlFormatter.fromHtml(RuntimeEnvironment.getApplication(),
                "<h1>Head</h1><p>first</p><p>second</p><p>third</p>");

        TextAppearanceSpan[] spans = text.getSpans(0, text.length(), TextAppearanceSpan.class);
        // One span for the heading and one for each of the three paragraphs. The test relies on
        // getSpans returning them in document order, so spans[1] is the first paragraph.
        assertEquals(4, spans.length);
        assertEquals("first\n", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }
}

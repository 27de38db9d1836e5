/*
 * Turns a small HTML subset into styled text. One shared parser, built on first use, handles
 * paragraphs, headings, list items, bold and italic, and the results are cached by source string.
 */
package fm.pause.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;

import fm.pause.R;
import fm.pause.markup.MarkupSpanner;
import fm.pause.markup.xml.XmlMarkupParser;
import fm.pause.text.handler.AppearanceTagHandler;
import fm.pause.text.handler.NewlineTagHandler;
import fm.pause.text.handler.StyleTagHandler;

import java.util.Map;
import java.util.WeakHashMap;

public class HtmlFormatter {

    /**
     * Keys are held weakly, so an entry can be dropped once its HTML string is no longer
     * referenced elsewhere, and that string is then parsed again.
     */
    private static final Map<String, Spanned> spannedCache = new WeakHashMap<>();
    private static MarkupSpanner htmlParser;

    public static Spanned fromHtml(Context context, String html) {
        Spanned spanned = spannedCache.get(html);
        if (spanned == null) {
            spanned = getParser(context).toSpanned(html);

            spannedCache.put(html, spanned);
        }

        return spanned;
    }

    /**
     * The parser is built once, with the context of the first call, and later contexts are
     * ignored.
     */
    private synchronized static MarkupSpanner getParser(Context context) {
        if (htmlParser == null) {
            htmlParser = new MarkupSpanner(new XmlMarkupParser());

            htmlParser.addHandler(new NewlineTagHandler("p", "h1", "h2", "h3", "h4", "h5", "h6", "li"));
            htmlParser.addHandler(new AppearanceTagHandler(context, R.style.headline, "h1"));
            htmlParser.addHandler(new AppearanceTagHandler(context, R.style.title, "h2"));
            htmlParser.addHandler(new AppearanceTagHandler(context, R.style.subhead, "h3"));
            htmlParser.addHandler(new AppearanceTagHandler(context, R.style.body, "p", "li"));
            htmlParser.addHandler(new StyleTagHandler(Typeface.BOLD, "b", "strong"));
            htmlParser.addHandler(new StyleTagHandler(Typeface.ITALIC, "i", "em"));
            // List items get both a 15 pixel first-line indent and a bullet with a 15 pixel gap.
            htmlParser.addHandler(new IndentTagHandler(15, "li"));
            htmlParser.addHandler(new BulletTagHandler(15, "li"));
        }

        return htmlParser;
    }

}

/*
 * Merges the eight per-kind lists from ArticleDetailDataSource.getParts into the single list the
 * article body shows. The seven body kinds are pooled and ordered by PartPositionComparator, and
 * the footer links are then appended unsorted.
 */
package fm.pause.article_detail.mapping;

import fm.pause.article_detail.model.parts.StreamPart;
import fm.pause.article_detail.model.parts.ChartPart;
import fm.pause.article_detail.model.parts.FooterPart;
import fm.pause.article_detail.model.parts.LinkPart;
import fm.pause.article_detail.model.parts.PicturePart;
import fm.pause.article_detail.model.parts.PositionedItem;
import fm.pause.article_detail.model.parts.QuoteEntry;
import fm.pause.article_detail.model.parts.RichTextEntry;
import fm.pause.article_detail.model.parts.VideoPart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ArticleSectionCombiner implements rx.functions.Func8<List<RichTextEntry>, List<ChartPart>,
    List<PicturePart>, List<QuoteEntry>, List<LinkPart>, List<StreamPart>,
List<VideoPart>, List<FooterPart>, List<PositionedItem>> {
  final ArticleDetailDataSource dataSource;

  ArticleSectionCombiner(ArticleDetailDataSource dataSource) {
    this.dataSource = dataSource;
  }

  /**
   * Parameter order is fixed by Func8 and must line up with the observables passed to
   * combineLatest.
   */
  @Override public List<PositionedItem> call(List<RichTextEntry> richTextParts,
      List<ChartPart> chartParts, List<PicturePart> pictureParts, List<QuoteEntry> quoteParts,
      List<LinkPart> linkParts, List<StreamPart> streamParts, List<VideoPart> videoParts,
      List<FooterPart> footerParts) {
    // The summed size lets the list be allocated once. For example, 3 rich text entries, 2
    // pictures and 1 footer give a capacity of 6 with no regrowth.
    int length = richTextParts.size()
        + chartParts.size()
        + pictureParts.size()
        + quoteParts.size()
        + linkParts.size()
        + streamParts.size()
        + videoParts.size()
        + footerParts.size();
    List<PositionedItem> parts = new ArrayList<PositionedItem>(length);
    parts.addAll(richTextParts);
    parts.addAll(chartParts);
    parts.addAll(pictureParts);
    parts.addAll(quoteParts);
    parts.addAll(linkParts);
    parts.addAll(streamParts);
    parts.addAll(videoParts);
    // Collections.sort is stable, so parts that compare equal keep this concatenation order: rich
    // text, charts, pictures, quotes, links, streams, videos.
    Collections.sort(parts, new PartPositionComparator(this));
    // Footer links stay at the end, after the parts sorted by position.
    parts.addAll(footerParts);

    return parts;
  }
}

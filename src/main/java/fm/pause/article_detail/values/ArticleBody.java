package fm.pause.article_detail.values;

import fm.pause.article_detail.model.parts.PicturePart;

public class ArticleBody {
  /**
   * Not final, so the body can be replaced after construction.
   */
  public PicturePart body;

  public ArticleBody(PicturePart body) {
    this.body = body;
  }
}

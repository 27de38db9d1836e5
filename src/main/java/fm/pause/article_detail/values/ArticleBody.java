package fm.pause.article_detail.values;

import fm.pause.article_detail.model.parts.PicturePart;

public class ArticleBody {
  /**
   * Not final, so the picture can be replaced after construction.
   */
  public PicturePart picture;

  public ArticleBody(PicturePart picture) {
    this.picture = picture;
  }
}

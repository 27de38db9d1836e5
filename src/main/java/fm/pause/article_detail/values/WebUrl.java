package fm.pause.article_detail.values;

public class WebUrl {
  public final String url;

  public WebUrl(String rawUrl) {
    // Urls without a scheme are treated as plain http.
    if (rawUrl.indexOf("http://") != 0 && rawUrl.indexOf("https://") != 0) {
      this.url = "http://" + rawUrl;
    } else {
      this.url = rawUrl;
    }
  }
}

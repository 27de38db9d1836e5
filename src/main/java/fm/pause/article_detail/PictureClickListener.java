/*
 * Wraps the tapped picture part in an ArticleBody and posts it on the bus;
 * ArticleDetailActivity.onPictureClicked reads its picture to open the gallery.
 */
package fm.pause.article_detail;

import android.view.View;

import fm.pause.article_detail.values.ArticleBody;
import fm.pause.article_detail.model.parts.PicturePart;

class PictureClickListener implements View.OnClickListener {
    final PictureHolder holder;
    final PicturePart item;

    PictureClickListener(PictureHolder holder, PicturePart item) {
        this.holder = holder;
        this.item = item;
    }

    @Override public void onClick(View v) {
        holder.adapter.bus.post(new ArticleBody(item));
    }
}

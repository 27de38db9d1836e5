/*
 * Receives the article record on the main thread. If the record is null it requests a sync;
 * otherwise it stores the record on the activity, loads the header image and sets the adapter
 * header. It also serves as the Picasso callback for that image load, so onSuccess tints the title
 * bar from the loaded bitmap's palette.
 */
package fm.pause.article_detail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import fm.pause.article_detail.model.ArticleRecord;
import fm.pause.image.PaletteCache;
import fm.pause.provider.ProviderUris;
import fm.pause.sync.SyncRequester;

class ArticleHeaderLoader extends com.squareup.picasso.Callback.EmptyCallback implements rx.functions.Action1<ArticleRecord> {
    final ArticleDetailActivity activity;

    ArticleHeaderLoader(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The cast assumes Picasso has set a BitmapDrawable by the time onSuccess runs; the
        // palette is read from PaletteCache, the same object passed as the load's transform.
        Bitmap bitmap = ((BitmapDrawable) activity.headerImage.getDrawable()).getBitmap();
        android.support.v7.graphics.Palette palette = PaletteCache.getPalette(bitmap);
        if (palette != null) {
            int color = activity.getResources().getColor(android.R.color.black);
            // Black is used when the palette has no dark vibrant swatch.
            int colorSwatch = palette.getDarkVibrantColor(color);
            activity.titleBar.setBackgroundColor(colorSwatch);
        }
    }

    public void onArticleLoaded(ArticleRecord record) {
        if (record == null) {
            // A null record means there is no local copy yet, so a sync is requested for this
            // article's provider URI and the header stays empty.
            Uri uri = ProviderUris.articleUri.buildUpon().appendPath(String.valueOf(activity.articleId)).build();
            SyncRequester.requestSync(activity, uri.toString());
        } else {
            // Stored before the image load so that menu and analytics handlers can see it.
            activity.article = record;
            activity.picasso.load(record.imageUrl)
                    .fit()
                    .centerCrop()
                    .transform(PaletteCache.getInstance())
                    .into(activity.headerImage, this);
            activity.adapter.setHeader(record);
        }
    }

    @Override
    public void call(ArticleRecord value) {
        onArticleLoaded(value);
    }
}

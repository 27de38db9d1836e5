/*
 * Builds the networking objects: an OkHttp client with a disk cache, and a Picasso image loader
 * that downloads through that client.
 */
package fm.pause.di;

import android.content.Context;

import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

public class NetworkModule {

    OkHttpClient provideOkHttpClient(Context context) {
        // Each call creates a new client and a new cache.
        Cache cache = HttpCache.createHttpCache(context);

        return new OkHttpClient().setCache(cache);
    }

    Picasso providePicasso(Context context, OkHttpClient client) {
        return new Picasso.Builder(context)
                .downloader(new OkHttpDownloader(client))
                .build();
    }
}

package fm.pause.di;

import android.content.Context;

import com.squareup.b.al;
import com.squareup.b.am;
import com.squareup.b.ao;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

public class NetworkModule {

    /**
     * Every client from here gets an on-disk cache sized by HttpCache.
     */
    OkHttpClient provideOkHttpClient(Context context) {
        Cache cache = HttpCache.createHttpCache(context);

        return new OkHttpClient().setCache(cache);
    }

    /**
     * Built on the same client, so its downloads share that client's cache.
     */
    am providePicasso(Context context, OkHttpClient client) {
        return new ao(context)
                .a(new al(client))
                .a();
    }
}

/*
 * Creates OkHttp's on-disk HTTP cache in a fixed subfolder of the app cache directory and sizes it
 * from the total space of that file system.
 */
package fm.pause.di;

import android.content.Context;
import android.os.StatFs;

import com.squareup.okhttp.Cache;

import java.io.File;

public class HttpCache {

    private static long computeCacheSize(File directory) {
        long size = 5L * 1024L * 1024L;//5 MB absolute minimum
        try {
            final StatFs stats = new StatFs(directory.getAbsolutePath());
            // For example, 8 GB total gives about 164 MB, which is cut to 100 MB, and 200 MB total
            // gives 4 MB, which is raised to 5 MB. The long cast keeps the product from
            // overflowing int.
            size = (long) stats.getBlockCount() * stats.getBlockSize() / 50;//2% of total space
        } catch (IllegalArgumentException ignored) {
            // fall back to the minimum size
        }

        return Math.max(Math.min(size, 100L * 1024L * 1024L), 5L * 1024L * 1024L);//100 MB absolute maximum
    }

    private static File getCacheDirectory(Context context) {
        File result = new File(context.getApplicationContext().getCacheDir(), "ok_http_cache");

        if (!result.exists()) {
            result.mkdirs();
        }

        return result;
    }

    public static Cache createHttpCache(Context context) {
        final File directory = getCacheDirectory(context);
        final long size = computeCacheSize(directory);
        return new Cache(directory, size);
    }
}

/*
 * Checks that VideoPartStore.loadVideos emits, for one article, a TreeMap from part id to
 * VideoInfo built from article_part rows joined with their video_track rows. It also checks that
 * the store emits again when the tables change. Only the article's top-level video_entry parts may
 * appear.
 */
package fm.pause.video;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;

import com.squareup.sqlbrite.SqlBrite;

import fm.pause.provider.PauseDatabaseHelper;
import fm.pause.video.store.VideoPartStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class VideoPartStoreTest {

    @Test
    public void mapsAnArticlesTopLevelVideosByPartIdAndFollowsChanges() {
        SqlBrite db = SqlBrite.create(new PauseDatabaseHelper(RuntimeEnvironment.getApplication(), "videos.db"));
        // Of these rows only 7 and 5 qualify: 6 has a parent, 8 belongs to article 11 and 9 is a
        // stream_entry, so the keys are 5 and 7 in TreeMap order.
        video(db, 7, 10, 0, "video_entry", "vimeo");
        video(db, 5, 10, 0, "video_entry", "youtube");
        video(db, 6, 10, 3, "video_entry", "youtube");
        video(db, 8, 11, 0, "video_entry", "youtube");
        video(db, 9, 10, 0, "stream_entry", "youtube");

        List<TreeMap<Integer, VideoInfo>> maps = new ArrayList<>();
        // Reading maps.get(0) right after subscribe relies on the first map arriving during the
        // subscribe call.
        Subscription subscription = new VideoPartStore(db).loadVideos(10).subscribe(maps::add);
        TreeMap<Integer, VideoInfo> videos = maps.get(0);
        assertEquals(Arrays.asList(5, 7), new ArrayList<>(videos.keySet()));
        VideoInfo vimeo = videos.get(7);
        assertEquals("vimeo", vimeo.type);
        assertEquals("id7", vimeo.videoId);
        assertEquals("http://media/7.mp4", vimeo.streamUrl);
        assertEquals("thumb7", vimeo.thumbnailUrl);
        assertEquals("caption7", vimeo.caption);

        // The new part 4 must show up in a later emission, sorted ahead of 5 and 7.
        video(db, 4, 10, 0, "video_entry", "youtube");
        assertEquals(Arrays.asList(4, 5, 7), new ArrayList<>(maps.get(maps.size() - 1).keySet()));
        subscription.unsubscribe();
    }

    private static void video(SqlBrite db, int partId, int articleId, int parentId, String kind, String type) {
        ContentValues part = new ContentValues();
        part.put("article_part_id", partId);
        part.put("article_id", articleId);
        part.put("parent_id", parentId);
        part.put("kind", kind);
        db.insert("article_part", part);
        ContentValues track = new ContentValues();
        track.put("article_part_id", partId);
        track.put("type", type);
        track.put("video_id", "id" + partId);
        track.put("stream_url", "http://media/" + partId + ".mp4");
        track.put("thumbnail_url", "thumb" + partId);
        track.put("caption", "caption" + partId);
        db.insert("video_track", track);
    }
}

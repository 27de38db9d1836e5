/*
 * Carries the magazine, issue and article ids and names, the track's title and artist, and the
 * view source for an audio start. properties() turns them into a map through AudioStartParams,
 * which reads the package-private fields directly.
 */
package fm.pause.analytics.audio;

import fm.pause.analytics.TrackableEvent;

import java.util.Map;

/**
 * Audio started playing, from the issue grid or an article.
 */
public class AudioStartEvent implements TrackableEvent
{
    final int magazineId;
    final String magazine;
    final int issueId;
    final String issue;
    final int articleId;
    final String article;
    final String title;
    final String artist;
    /**
     * When properties are built, only GRID is singled out; every other value is reported as
     * article detail.
     */
    final ViewSource source;

    public AudioStartEvent(int magazineId, String magazine, int issueId, String issue, int articleId, String article, String title, String artist, ViewSource source)
    {
        this.magazineId = magazineId;
        this.magazine = magazine;
        this.issueId = issueId;
        this.issue = issue;
        this.articleId = articleId;
        this.article = article;
        this.title = title;
        this.artist = artist;
        this.source = source;
    }

    @Override
    public Map<String, Object> properties()
    {
        // A new map is built on every call, so changing the returned map does not affect the event
        // or later calls.
        return new AudioStartParams(this);
    }

    @Override
    public String eventName()
    {
        return "Audio: Start";
    }
}

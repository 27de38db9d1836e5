/*
 * Maps content URIs under the fm.pause.provider authority to integer codes, grouped in blocks per
 * table: newsstand in the 100s, magazine 200s, issue 300s, link 400, article 500s, category 600,
 * source 700, article_part 800s, then video_track, collection and collection_issue. Bare paths
 * denote a whole table, and paths with a numeric segment address one row or a sub-list of that
 * row.
 */
package fm.pause.provider;

import android.content.UriMatcher;

public class PauseUriMatcher extends UriMatcher {

	public PauseUriMatcher() {
		// Any URI not registered below makes match() return NO_MATCH; '#' in a pattern matches a
		// single numeric path segment, so "issue/12/read" yields 305 while "issue/abc" matches
		// nothing.
		super(UriMatcher.NO_MATCH);
		addURI("fm.pause.provider", "newsstand", 100);
		addURI("fm.pause.provider", "newsstand/#", 101);
		addURI("fm.pause.provider", "newsstand/#/issue", 102);
		addURI("fm.pause.provider", "magazine", 200);
		addURI("fm.pause.provider", "magazine/#", 201);
		addURI("fm.pause.provider", "issue", 300);
		addURI("fm.pause.provider", "issue/#", 301);
		addURI("fm.pause.provider", "issue/#/category", 302);
		addURI("fm.pause.provider", "issue/#/source", 303);
		addURI("fm.pause.provider", "issue/#/playlist", 304);
		addURI("fm.pause.provider", "issue/#/read", 305);
		addURI("fm.pause.provider", "link", 400);
		addURI("fm.pause.provider", "article", 500);
		addURI("fm.pause.provider", "article/#/", 501);
		addURI("fm.pause.provider", "article/#/richtext", 503);
		addURI("fm.pause.provider", "article/#/chart", 504);
		addURI("fm.pause.provider", "article/#/picture", 505);
		addURI("fm.pause.provider", "article/#/quote", 506);
		addURI("fm.pause.provider", "article/#/link", 507);
		addURI("fm.pause.provider", "article/#/stream", 508);
		addURI("fm.pause.provider", "article/#/video", 509);
		addURI("fm.pause.provider", "article/#/footer_link", 510);
		addURI("fm.pause.provider", "category", 600);
		addURI("fm.pause.provider", "source", 700);
		addURI("fm.pause.provider", "article_part", 800);
		addURI("fm.pause.provider", "article_part/#/", 801);
        addURI("fm.pause.provider", "video_track", 901);
		addURI("fm.pause.provider", "collection", 1001);
		addURI("fm.pause.provider", "collection_issue", 1101);
	}
}

package fm.pause.filter.kind;

import fm.pause.api.model.ArticlePart;
import fm.pause.filter.Predicate;

/**
 * This class adapts a kind string into an article predicate
 */
public class KindPredicate implements Predicate<ArticlePart> {
	/**
	 * Compared with equals, so matching is case-sensitive and a part with a null kind never
	 * matches.
	 */
	private final String kind;

	public KindPredicate(String kind) {
		this.kind = kind;
	}

	@Override public boolean test(ArticlePart item) {
		return kind.equals(item.kind);
	}
}

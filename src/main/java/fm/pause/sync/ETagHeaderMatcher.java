package fm.pause.sync;

import fm.pause.filter.Predicate;
import retrofit.client.Header;

/**
 * Matches the header name case-insensitively, as HTTP header names are. test never uses adapter.
 */
class ETagHeaderMatcher implements Predicate<Header> {
    final PauseSyncAdapter adapter;

    ETagHeaderMatcher(PauseSyncAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean test(Header value) {
        return "ETag".equalsIgnoreCase(value.getName());
    }
}

package f.i;

import f.n;

import java.util.concurrent.Future;

/**
 * A subscription that cancels the wrapped {@link Future} when unsubscribed.
 * <p>
 * The result of {@link #c()} is determined by calling {@link Future#isCancelled()} on the wrapped {@link Future} at the time of the call.
 */
final class FutureSubscription implements n {

    final Future<?> f;

    public FutureSubscription(final Future<?> f) {
        // c() is derived from the future's cancellation state, not from whether b() was called.
        this.f = f;
    }

    @Override
    public void b() {
        // idempotent so we can safely do it twice
        f.cancel(true);
    }

    @Override
    public boolean c() {
        return f.isCancelled();
    }
}

package f.i;

import rx.Subscription;

import java.util.concurrent.Future;

/**
 * A subscription that cancels the wrapped {@link Future} when unsubscribed.
 * <p>
 * The result of {@link #isUnsubscribed()} is determined by calling {@link Future#isCancelled()} on the wrapped {@link Future} at the time of the call.
 */
final class FutureSubscription implements Subscription {

    final Future<?> f;

    public FutureSubscription(final Future<?> f) {
        // isUnsubscribed() is derived from the future's cancellation state, not from whether unsubscribe() was called.
        this.f = f;
    }

    @Override
    public void unsubscribe() {
        // idempotent so we can safely do it twice
        f.cancel(true);
    }

    @Override
    public boolean isUnsubscribed() {
        return f.isCancelled();
    }
}

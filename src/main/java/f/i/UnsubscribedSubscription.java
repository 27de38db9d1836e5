package f.i;

import rx.Subscription;

/**
 * A subscription that does nothing when its unsubscribe method is called.
 */
final class UnsubscribedSubscription implements Subscription {

    @Override
    public void unsubscribe() {
        // idempotent - doesn't do anything since we're always unsubscribed
    }

    @Override
    public boolean isUnsubscribed() {
        // Always true, so CompositeSubscription.add skips it without calling unsubscribe().
        return true;
    }
}

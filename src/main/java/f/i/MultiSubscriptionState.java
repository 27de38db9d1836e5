/*
 * Immutable snapshot of a MultiSubscription's state; the owner swaps whole snapshots by
 * compare-and-set, so the flag and the held subscription always change together.
 */
package f.i;

import rx.Subscription;

final class MultiSubscriptionState {

    final boolean unsubscribed;
    final Subscription subscription;

    MultiSubscriptionState(boolean unsubscribed, Subscription subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
    }

    MultiSubscriptionState markUnsubscribed() {
        return new MultiSubscriptionState(true, subscription);
    }

    /**
     * Keeps the current flag, so replacing the subscription never clears an unsubscribed state.
     */
    MultiSubscriptionState withSubscription(Subscription subscription) {
        return new MultiSubscriptionState(unsubscribed, subscription);
    }

}

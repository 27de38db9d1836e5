package f.i;

import f.n;

/**
 * Immutable, so a compare-and-set on the reference compares the flag and subscription together.
 */
final class MultiSubscriptionState {

    final boolean unsubscribed;
    final n subscription;

    MultiSubscriptionState(boolean unsubscribed, n subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
    }

    MultiSubscriptionState markUnsubscribed() {
        return new MultiSubscriptionState(true, subscription);
    }

    MultiSubscriptionState withSubscription(n subscription) {
        return new MultiSubscriptionState(unsubscribed, subscription);
    }

}

package f.i;

import f.n;

/**
 * Immutable, so the flag and subscription are always swapped as one unit.
 */
final class SerialSubscriptionState {

    final boolean unsubscribed;
    final n subscription;

    SerialSubscriptionState(boolean unsubscribed, n subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
    }

    SerialSubscriptionState markUnsubscribed() {
        return new SerialSubscriptionState(true, subscription);
    }

    SerialSubscriptionState withSubscription(n subscription) {
        return new SerialSubscriptionState(unsubscribed, subscription);
    }

}

/*
 * Immutable snapshot of a SerialSubscription's state; each add or unsubscribe builds a new one and
 * installs it by compare-and-set, so both fields change as one.
 */
package f.i;

import rx.Subscription;

final class SerialSubscriptionState {

    final boolean unsubscribed;
    final Subscription subscription;

    SerialSubscriptionState(boolean unsubscribed, Subscription subscription) {
        this.unsubscribed = unsubscribed;
        this.subscription = subscription;
    }

    SerialSubscriptionState markUnsubscribed() {
        return new SerialSubscriptionState(true, subscription);
    }

    /**
     * Keeps the current flag, so swapping in a subscription never clears an unsubscribed state.
     */
    SerialSubscriptionState withSubscription(Subscription subscription) {
        return new SerialSubscriptionState(unsubscribed, subscription);
    }

}

package f.i;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds one subscription that can be replaced any number of times. Replacing it does not
 * unsubscribe the previous one; unsubscribing this unsubscribes the current one.
 */
public final class MultiSubscription implements Subscription {

    /**
     * The field name "a" is resolved by reflection. Every change swaps in a whole new state
     * object.
     */
    static final AtomicReferenceFieldUpdater<MultiSubscription, MultiSubscriptionState> UPDATER = AtomicReferenceFieldUpdater.newUpdater(MultiSubscription.class, MultiSubscriptionState.class, "a");

    // current state; looked up by name by UPDATER
    volatile MultiSubscriptionState a = new MultiSubscriptionState(false, Subscriptions.empty());

    /**
     * Replaces the held subscription. If this is already unsubscribed, the given one is unsubscribed instead.
     * 
     * @param subscription
     */
    public void add(Subscription subscription) {
        // Null is rejected up front, so the held subscription is never null.
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        while (true) {
            MultiSubscriptionState oldState = a;
            if (oldState.unsubscribed) {
                // Once this is unsubscribed, the new subscription is not stored and gets unsubscribe()
                // directly.
                subscription.unsubscribe();
                break;
            }
            MultiSubscriptionState newState = oldState.withSubscription(subscription);
            // If another thread changed the state meanwhile, re-read and retry. The replaced
            // subscription is left alone.
            if (UPDATER.compareAndSet(this, oldState, newState)) {
                break;
            }
        }
    }

    @Override
    public void unsubscribe() {
        while (true) {
            MultiSubscriptionState oldState = a;
            if (oldState.unsubscribed) {
                break;
            }
            MultiSubscriptionState newState = oldState.markUnsubscribed();
            // Only the thread that wins the unsubscribed transition calls unsubscribe() on the held
            // subscription, so that happens once.
            if (UPDATER.compareAndSet(this, oldState, newState)) {
                oldState.subscription.unsubscribe();
                break;
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return a.unsubscribed;
    }
}

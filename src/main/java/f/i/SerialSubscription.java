package f.i;

import rx.Subscription;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Represents a subscription that when set replaces (and unsubscribes from) the underlying subscription.
 * <p>
 * The underlying subscription can replaced any number of times.
 * <p>
 * When unsubscribed this and any future added subscriptions are unsubscribed.
 */
public final class SerialSubscription implements Subscription {

    /**
     * The field name "a" is resolved by reflection. It starts with an empty placeholder, so the
     * first add calls unsubscribe() on that placeholder.
     */
    static final AtomicReferenceFieldUpdater<SerialSubscription, SerialSubscriptionState> UPDATER = AtomicReferenceFieldUpdater.newUpdater(SerialSubscription.class, SerialSubscriptionState.class, "a");

    // current state; looked up by name by UPDATER
    volatile SerialSubscriptionState a = new SerialSubscriptionState(false, Subscriptions.empty());

    /**
     * Replaces the underlying subscription and unsubscribes the previous one.
     * 
     * @param subscription
     */
    public void add(Subscription subscription) {
        // Null is rejected up front, so the held subscription is never null.
        if (subscription == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        while (true) {
            SerialSubscriptionState oldState = a;
            // After unsubscription every newly added subscription gets unsubscribe() at once and is never
            // stored.
            if (oldState.unsubscribed) {
                subscription.unsubscribe();
                break;
            }
            SerialSubscriptionState newState = oldState.withSubscription(subscription);
            if (UPDATER.compareAndSet(this, oldState, newState)) {
                // Only the thread whose swap succeeded calls unsubscribe() on the replaced subscription, so
                // each one receives it once from here.
                oldState.subscription.unsubscribe();
                break;
            }
        }
    }

    @Override
    public void unsubscribe() {
        while (true) {
            SerialSubscriptionState oldState = a;
            if (oldState.unsubscribed) {
                break;
            }
            SerialSubscriptionState newState = oldState.markUnsubscribed();
            // Losing the race means another add or unsubscribe() changed the state, so re-read it before
            // deciding.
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

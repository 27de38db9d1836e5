package f.i;

import rx.functions.Action0;
import rx.Subscription;

import java.util.concurrent.Future;

/**
 * Helper methods and utilities for creating and working with subscription objects
 */
public final class Subscriptions {

    /**
     * A subscription that does nothing when its unsubscribe method is called.
     */
    private final static UnsubscribedSubscription UNSUBSCRIBED = new UnsubscribedSubscription();

    /**
     * Returns a new subscription with no action to run when it is unsubscribed.
     */
    public static Subscription empty() {
        // Returns a new instance on each call, because each one carries its own once-only flag.
        return ActionSubscription.create();
    }

    /**
     * Creates a subscription that calls the given action when it is unsubscribed.
     * 
     * @param unsubscribe
     *            the action to call on unsubscription
     * @return a subscription that calls {@code unsubscribe} when it itself is unsubscribed
     */
    public static Subscription create(Action0 unsubscribe) {
        // A null action is allowed and behaves like empty().
        return ActionSubscription.create(unsubscribe);
    }

    /**
     * A subscription that wraps a {@link Future} and cancels it when it is unsubscribed.
     * 
     * @param f
     *            {@link Future} to cancel when this Subscription is unsubscribed
     * @return subscription that wraps the {@link Future} such that it is cancelled when unsubscribed
     */
    public static Subscription from(final Future<?> f) {
        // unsubscribe() cancels the future with interruption allowed.
        return new FutureSubscription(f);
    }

    /**
     * Returns a subscription to which unsubscribe does nothing and which always reports itself as unsubscribed
     * 
     * @return the unsubscribed instance
     */
    public static Subscription unsubscribed() {
        // One shared instance. It has no state to change.
        return UNSUBSCRIBED;
    }

}

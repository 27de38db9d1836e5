package f.i;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that keeps track of the subscriptions added to it and unsubscribes all of them
 * when it is unsubscribed.
 */
public final class CompositeSubscription implements Subscription {

    private Set<Subscription> subscriptions;
    private boolean unsubscribed = false;

    public CompositeSubscription() {
    }

    @Override
    public synchronized boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Unsubscribes any subscriptions that are currently part of this subscription.
     * <p>
     * The unsubscription process is thread-safe.
     */
    @Override
    public void unsubscribe() {
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            unsubscribed = true;
        }

        // The set is read outside the lock. Once the flag is true, add and remove no longer change
        // it, and taking the lock above makes earlier writes visible.
        unsubscribeFromAll(subscriptions);

    }

    /**
     * Adds a new subscription to this subscription if it is not yet unsubscribed. If it <i>is</i> unsubscribed, {@code add} will
     * indicate this by explicitly unsubscribing the new subscription as well.
     * 
     * @param s
     *            the subscription to add
     */
    public void add(Subscription s) {
        // A member whose isUnsubscribed() is already true is neither stored nor has unsubscribe() called on it.
        if (s.isUnsubscribed()) {
            return;
        }
        synchronized (this) {
            if (!unsubscribed) {
                if (subscriptions == null) {
                    // Created on first add, so a composite that never had members holds no set.
                    subscriptions = new HashSet<Subscription>(4);
                }
                // A HashSet keeps equal members once, so adding the same subscription twice stores
                // it once.
                subscriptions.add(s);
                // Clearing s tells the code after the lock that the subscription was stored and
                // needs no unsubscribe() call.
                s = null;
            }
        }
        if (s != null) {
            // already unsubscribed: unsubscribe the new one outside of the lock
            s.unsubscribe();
        }
    }

    /**
     * Removes a subscription from this subscription, and unsubscribes the removed one.
     * 
     * @param s
     *            the subscription to remove
     */
    public void remove(final Subscription s) {
        boolean unsubscribe = false;
        synchronized (this) {
            // After this composite's unsubscribe(), remove does nothing and calls unsubscribe() on nothing.
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // unsubscribe() is called only on a member that was actually in the set.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.unsubscribe();
        }
    }

    /**
     * Unsubscribes from all of the subscriptions in the collection, collecting the errors thrown.
     * 
     * @param subscriptions
     *            {@link Collection} of subscriptions
     */
    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }

        List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        // Called only after unsubscribe() has been tried on every member. es stays null when none threw.
        rx.exceptions.Exceptions.throwIfAny(es);
    }
}

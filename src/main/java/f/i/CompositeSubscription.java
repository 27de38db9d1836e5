package f.i;

import f.n;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Subscription that keeps track of the subscriptions added to it and unsubscribes all of them
 * when it is unsubscribed.
 */
public final class CompositeSubscription implements n {

    private Set<n> subscriptions;
    private boolean unsubscribed = false;

    public CompositeSubscription() {
    }

    @Override
    public synchronized boolean c() {
        return unsubscribed;
    }

    /**
     * Unsubscribes any subscriptions that are currently part of this subscription.
     * <p>
     * The unsubscription process is thread-safe.
     */
    @Override
    public void b() {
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
    public void add(n s) {
        // A member whose c() is already true is neither stored nor has b() called on it.
        if (s.c()) {
            return;
        }
        synchronized (this) {
            if (!unsubscribed) {
                if (subscriptions == null) {
                    // Created on first add, so a composite that never had members holds no set.
                    subscriptions = new HashSet<n>(4);
                }
                // A HashSet keeps equal members once, so adding the same subscription twice stores
                // it once.
                subscriptions.add(s);
                // Clearing s tells the code after the lock that the subscription was stored and
                // needs no b() call.
                s = null;
            }
        }
        if (s != null) {
            // already unsubscribed: unsubscribe the new one outside of the lock
            s.b();
        }
    }

    /**
     * Removes a subscription from this subscription, and unsubscribes the removed one.
     * 
     * @param s
     *            the subscription to remove
     */
    public void remove(final n s) {
        boolean unsubscribe = false;
        synchronized (this) {
            // After this composite's b(), remove does nothing and calls b() on nothing.
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // b() is called only on a member that was actually in the set.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.b();
        }
    }

    /**
     * Unsubscribes from all of the subscriptions in the collection, collecting the errors thrown.
     * 
     * @param subscriptions
     *            {@link Collection} of subscriptions
     */
    private static void unsubscribeFromAll(Collection<n> subscriptions) {
        if (subscriptions == null) {
            return;
        }

        List<Throwable> es = null;
        for (n s : subscriptions) {
            try {
                s.b();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        // Called only after b() has been tried on every member. es stays null when none threw.
        f.b.g_2.a(es);
    }
}

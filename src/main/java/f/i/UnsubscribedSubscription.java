package f.i;

import f.n;

/**
 * A subscription that does nothing when its unsubscribe method is called.
 */
final class UnsubscribedSubscription implements n {

    @Override
    public void b() {
        // idempotent - doesn't do anything since we're always unsubscribed
    }

    @Override
    public boolean c() {
        // Always true, so CompositeSubscription.add skips it without calling b().
        return true;
    }
}

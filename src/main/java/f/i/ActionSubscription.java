package f.i;

import rx.functions.Action0;
import rx.Subscription;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Subscription that runs an optional action the first time it is unsubscribed.
 */
public final class ActionSubscription implements Subscription {

	/**
	 * The field name "a" is looked up by reflection when the class loads, so renaming the field
	 * breaks initialization.
	 */
	final static AtomicIntegerFieldUpdater<ActionSubscription> UNSUBSCRIBED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ActionSubscription.class, "a");

	/**
	 * Unsubscribed flag (0 or 1), guarded by {@link #UNSUBSCRIBED_UPDATER}, which looks it up by name.
	 */
	volatile int a;
	
	private final Action0 action;
	
	/**
	 * Creates an empty ActionSubscription without any action to be executed
	 * on unsubscription.
	 */
	public ActionSubscription() {
		// With no action, unsubscribe() only flips the flag.
		action = null;
	}
	/**
	 * Creates a Subscription with the given action to be executed
	 * on unsubscription.
	 *
	 * @param action the action to call when this is unsubscribed.
	 */
	private ActionSubscription(Action0 action) {
		this.action = action;
	}
	/**
	 * Creates an empty ActionSubscription without any action to be executed
	 * on unsubscription.
	 */
	public static ActionSubscription create() {
		return new ActionSubscription();
	}
	/**
	 * Creates a Subscription with the given action to be executed
	 * on unsubscription.
	 *
	 * @param action the action to call when this is unsubscribed.
	 */
	public static ActionSubscription create(Action0 action) {
		return new ActionSubscription(action);
	}
	/**
	 * Marks this subscription as unsubscribed and runs the action, only on the first call.
	 */
	@Override
	public final void unsubscribe() {
		// Only the one caller that moves the flag from 0 to 1 runs the action, so concurrent or
		// repeated unsubscribe() calls run it at most once.
		if (UNSUBSCRIBED_UPDATER.compareAndSet(this, 0, 1)) {
			if (action != null) {
				action.call();
			}
		}
	}
	/**
	 * returns the state of this subscription.
	 */
	@Override
	public boolean isUnsubscribed() {
		// Reports true as soon as the flag flips, which can be before the action has finished.
		return a != 0;
	}
}

/*
 * Main-thread receiver of the issue count: a positive count stops the count query and has
 * SplashScreen route the launch intent, while zero waits for another emission.
 */
package fm.pause.activity;

import rx.functions.Action1;

class IssueCountListener implements Action1<Integer> {

	final SplashScreen activity;

	IssueCountListener(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public void call(Integer issueCount) {
		if (issueCount > 0) {
			util.log.AppLog.d("Issue Count: %d", issueCount);
			// unsubscribe() is called on the count subscription before navigating.
			activity.subscription.unsubscribe();
			activity.handleIntent();
		}
	}
}

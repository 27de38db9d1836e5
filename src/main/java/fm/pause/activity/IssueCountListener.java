package fm.pause.activity;

import f.c.b_2;

class IssueCountListener implements b_2 {

	final SplashScreen activity;

	IssueCountListener(SplashScreen activity) {
		this.activity = activity;
	}

	public void call(Integer issueCount) {
		// A count of zero is ignored, so the splash stays up until the issue table has a row.
		if (issueCount > 0) {
			g.a.a_2.a("Issue Count: %d", issueCount);
			// b() is called on the count subscription before navigating.
			activity.subscription.b();
			activity.handleIntent();
		}
	}

	@Override
	public void call(Object o) {
		call((Integer) o);
	}
}

package fm.pause.activity;

import android.net.Uri;

import bolts.AppLink;
import bolts.Continuation;
import bolts.Task;

import java.util.List;

class AppLinkContinuation implements Continuation<AppLink, Object> {

	final SplashScreen activity;

	AppLinkContinuation(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public Object then(Task<AppLink> task) throws Exception {
		// A failed resolution (no network, say) has no result: its error is reported and, as with
		// an empty target list, no screen opens.
		if (task.isFaulted()) {
			util.log.AppLog.e(task.getError(), "App link not resolved");
			return null;
		}
		List<AppLink.Target> targets = task.getResult().getTargets();

		util.log.AppLog.d("target : " + targets);
		// An empty target list leads to no navigation. Only the first target is used.
		if (targets.size() > 0) {
			AppLink.Target target = targets.get(0);
			Uri schemeUri = target.getUrl();

			util.log.AppLog.d("schemeUri : " + schemeUri);
			// handleUri opens the matching screen and calls finish() again.
			activity.handleUri(schemeUri);
		}

		return null;
	}
}

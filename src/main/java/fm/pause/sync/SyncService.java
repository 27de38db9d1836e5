package fm.pause.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fm.pause.PauseApplication;

/**
 * This simple binder service provides our sync adapter to the framework.
 */
public class SyncService extends Service {

    /**
     * Starts as null. onBind dereferences it, so it has to be set before the first bind.
     */
    PauseSyncAdapter syncAdapter = null;

	/**
	 * Return an object that allows the system to invoke the sync adapter.
	 *
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return syncAdapter.getSyncAdapterBinder();
	}

    @Override
    public void onCreate() {
        // Under the Service lifecycle, onCreate runs before onBind.
        PauseApplication app = (PauseApplication) getApplication();
        app.getInjector().inject(this);
    }
}

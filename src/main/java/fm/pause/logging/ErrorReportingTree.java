/*
 * A logging tree that sends only ERROR-priority log calls to Parse Analytics, as a background
 * "Error" event. Calls at every other priority are dropped.
 */
package fm.pause.logging;

import android.util.Log;

import com.parse.ParseAnalytics;

import util.log.Tree;

public class ErrorReportingTree extends Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR) {
            ParseAnalytics.trackEventInBackground("Error", new ErrorParams(this, message, t));
        }
    }
}

package fm.pause.logging;

import android.util.Log;

import com.parse.fv;

import util.log.c_2;

public class ErrorReportingTree extends c_2 {

    @Override
    protected void a(int priority, String tag, String message, Throwable t) {
        // Only error-priority entries are reported; every lower priority is dropped.
        if (priority == Log.ERROR) {
            fv.a("Error", new ErrorParams(this, message, t));
        }
    }
}

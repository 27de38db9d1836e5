/*
 * Event parameters for an error report. The map holds the log message under "message", or, when
 * there is no message, the throwable's stack trace under "stack trace".
 */
package fm.pause.logging;

import android.util.Log;

import java.util.HashMap;

class ErrorParams extends HashMap<String, String> {

    final ErrorReportingTree tree;
    final String message;
    final Throwable throwable;

    ErrorParams(ErrorReportingTree errorReportingTree, String message, Throwable throwable) {
        tree = errorReportingTree;
        this.message = message;
        this.throwable = throwable;
        if (this.message != null) {
            put("message", this.message);
        } else {
            put("stack trace", Log.getStackTraceString(this.throwable));
        }
    }
}

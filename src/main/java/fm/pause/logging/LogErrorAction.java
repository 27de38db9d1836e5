/*
 * An Rx error callback that logs any throwable at error level. The tag is put into the message, so
 * tag "feed" gives "feed observable returned onError.".
 */
package fm.pause.logging;

import rx.functions.Action1;

import util.log.AppLog;

public class LogErrorAction implements Action1<Throwable> {
    private final String tag;

    public LogErrorAction(String tag) {
        this.tag = tag;
    }

    public void logError(Throwable error) {
        AppLog.e(error, "%s observable returned onError.", tag);
    }

    @Override
    public void call(Throwable throwable) {
        logError(throwable);
    }
}

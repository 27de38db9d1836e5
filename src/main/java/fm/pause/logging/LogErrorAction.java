package fm.pause.logging;

import f.c.b_2;

import util.log.a_2;

/**
 * Passes an error on to the logger together with the tag given at construction.
 */
public class LogErrorAction implements b_2 {
    private final String tag;

    public LogErrorAction(String tag) {
        this.tag = tag;
    }

    public void logError(Throwable error) {
        a_2.a(error, "%s observable returned onError.", tag);
    }

    @Override
    public void call(Object throwable) {
        // The cast throws ClassCastException when the argument is not a Throwable.
        logError((Throwable) throwable);
    }
}

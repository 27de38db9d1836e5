package util.log;

import android.util.Log;

/**
 * A destination for log messages.
 * <p>
 * Messages are first {@linkplain #isLoggable(int) checked} for loggability. They are then
 * formatted with their arguments and, if there is an exception, its stack trace from
 * {@link Log#getStackTraceString(Throwable)} is appended before the result is passed to
 * {@link #log(int, String, String, Throwable)}.
 */
public abstract class Tree {
  /** Explicit tag for the next message logged on the current thread. */
  private final ThreadLocal<String> explicitTag = new ThreadLocal<>();

  /**
   * An empty message is treated like null; with no throwable, nothing is logged.
   */
  private void log(int priority, Throwable t, String message, Object... args) {
    if (!isLoggable(priority)) {
      return;
    }

    if (message != null && message.length() == 0) {
      message = null;
    }
    if (message == null) {
      if (t == null) {
        return; // Swallow message if it's null and there's no throwable
      }
      // With no message, the stack trace alone becomes the message.
      message = Log.getStackTraceString(t);
    } else {
      if (args.length > 0) {
        // Formats only when args are given, so a bare message containing % is logged unchanged.
        message = String.format(message, args);
      }
      if (t != null) {
        // E.g. "failed" with an exception becomes "failed", a newline, then the trace; t is still
        // passed on as well.
        message += "\n" + Log.getStackTraceString(t);
      }
    }
    // The tag is consumed only here, so a skipped or empty message leaves the explicit tag for the
    // next one.
    log(priority, tag(), message, t);
  }

  /** Return and clear the explicit tag of the current thread, or {@code null} if none is set. */
  String tag() {
    String tag = explicitTag.get();
    if (tag != null) {
      // Cleared after one use so that a tag never carries over into the next message on this
      // thread.
      explicitTag.remove();
    }
    return tag;
  }

  /**
   * Write a log message to its destination. Called for all level-specific methods by default.
   *
   * @param priority Log level. See {@link android.util.Log} for constants.
   * @param tag Explicit tag. May be {@code null}.
   * @param message Formatted log message.
   * @param t Accompanying exception. May be {@code null}.
   */
  protected abstract void log(int priority, String tag, String message,

                              Throwable t);

  public void d(String message, Object... args) {
    log(Log.DEBUG, null, message, args);
  }

  public void e(
      Throwable t, String message, Object... args
  ) {
    log(Log.ERROR, t, message, args);
  }

  /**
   * Return whether a message at {@code priority} should be logged.
   */
  protected boolean isLoggable(int priority) {
    // Logs every level by default; override to filter before any formatting work is done.
    return true;
  }

  public void i(String message, Object... args) {
    log(Log.INFO, null, message, args);
  }

  public void w(String message, Object... args) {
    log(Log.WARN, null, message, args);
  }

  public void e(String message, Object... args) {
    log(Log.ERROR, null, message, args);
  }
}

package util.log;

/** A {@link Tree} that delegates to zero or more other trees. */
final class Forest extends Tree {
  /**
   * Never reached, since every level method is overridden to forward; Forest itself never formats
   * or writes.
   */
  @Override
  protected void log(
      int priority, String tag,
      String message,
      Throwable t
  ) {
    throw new AssertionError("Missing override for log method.");
  }

  /** Forward a debug message to every planted tree. */
  @Override public void d(String message, Object... args) {
    // Each tree applies its own isLoggable check, formatting and tag; with no planted trees, the
    // message is dropped.
    for (Tree tree : AppLog.trees) {
      tree.d(message, args);
    }
  }

  /** Forward an error message and throwable to every planted tree. */
  @Override
  public void e(Throwable t, String message, Object... args) {
    for (Tree tree : AppLog.trees) {
      tree.e(t, message, args);
    }
  }

  /** Forward an info message to every planted tree. */
  @Override public void i(String message, Object... args) {
    for (Tree tree : AppLog.trees) {
      tree.i(message, args);
    }
  }

  /** Forward a warning message to every planted tree. */
  @Override public void w(String message, Object... args) {
    for (Tree tree : AppLog.trees) {
      tree.w(message, args);
    }
  }

  /** Forward an error message to every planted tree. */
  @Override public void e(String message, Object... args) {
    for (Tree tree : AppLog.trees) {
      tree.e(message, args);
    }
  }
}

package util.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Static entry point that forwards log calls to every planted {@link Tree}.
 */
public final class AppLog {
  /**
   * Every static call goes through this single Forest, which forwards it to every tree in trees.
   */
  private static final Tree forest = new Forest();

  /** All planted trees. */
  static final List<Tree> trees = new CopyOnWriteArrayList<>();

  /** Add a new logging tree. */
  public static void plant(Tree tree) {
    if (tree == null) {
      throw new NullPointerException("tree == null");
    }
    // Planting the forest would make it forward every call to itself without end.
    if (tree == forest) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }
    trees.add(tree);
  }

  /** Log a debug message with optional format args. */
  public static void d(String message, Object... args) {
    forest.d(message, args);
  }

  /** Log an error message and throwable with optional format args. */
  public static void e(Throwable t, String message, Object... args) {
    forest.e(t, message, args);
  }

  /** Log an info message with optional format args. */
  public static void i(String message, Object... args) {
    forest.i(message, args);
  }

  /** Log a warning message with optional format args. */
  public static void w(String message, Object... args) {
    forest.w(message, args);
  }

  /** Log an error message with optional format args. */
  public static void e(String message, Object... args) {
    forest.e(message, args);
  }
}

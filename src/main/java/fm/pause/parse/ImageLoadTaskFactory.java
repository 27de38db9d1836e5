package fm.pause.parse;

import com.squareup.b.am;

public final class ImageLoadTaskFactory implements a.a.a_2 {
  private final a.a_2<ImageLoadTask> taskInjector;
  private final c.a.a_2<am> picassoProvider;

  public ImageLoadTaskFactory(
      a.a_2<ImageLoadTask> taskInjector, c.a.a_2<am> picassoProvider) {
    assert taskInjector != null;
    this.taskInjector = taskInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Each call creates a new task and injects its members before returning it, so every caller gets
   * its own single-use instance.
   */
  public ImageLoadTask get() {
    ImageLoadTask instance = new ImageLoadTask(picassoProvider.a());
    taskInjector.a(instance);
    return instance;
  }

  public static a.a.a_2<ImageLoadTask> create(
      a.a_2<ImageLoadTask> taskInjector, c.a.a_2<am> picassoProvider) {
    return new ImageLoadTaskFactory(taskInjector, picassoProvider);
  }
}

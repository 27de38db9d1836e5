/*
 * Supplies ImageLoadTask instances for dependency injection. Each get builds a new task with a
 * Picasso taken from the provider and then runs member injection on it. create is a static
 * shortcut to the constructor.
 */
package fm.pause.parse;

import com.squareup.picasso.Picasso;

public final class ImageLoadTaskFactory implements dagger.internal.Factory<ImageLoadTask> {
  private final dagger.MembersInjector<ImageLoadTask> taskInjector;
  private final javax.inject.Provider<Picasso> picassoProvider;

  public ImageLoadTaskFactory(
      dagger.MembersInjector<ImageLoadTask> taskInjector, javax.inject.Provider<Picasso> picassoProvider) {
    // These checks against null collaborators take effect only when the JVM runs with assertions
    // enabled.
    assert taskInjector != null;
    this.taskInjector = taskInjector;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoadTask get() {
    ImageLoadTask instance = new ImageLoadTask(picassoProvider.get());
    // Members are injected after construction, so the Picasso passed to the constructor is already
    // in place when injected fields are set.
    taskInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<ImageLoadTask> create(
      dagger.MembersInjector<ImageLoadTask> taskInjector, javax.inject.Provider<Picasso> picassoProvider) {
    return new ImageLoadTaskFactory(taskInjector, picassoProvider);
  }
}

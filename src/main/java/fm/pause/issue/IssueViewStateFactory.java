/*
 * Singleton enum factory whose get and createState each build a new IssueViewState, so every
 * injection gets its own.
 */
package fm.pause.issue;

import dagger.internal.Factory;

public enum IssueViewStateFactory implements Factory<IssueViewState> {
  INSTANCE;

  @Override
  public IssueViewState get() {
    return createState();
  }

  public static Factory<IssueViewState> instance() {
    return INSTANCE;
  }

  public IssueViewState createState() {
    return new IssueViewState();
  }
}

/*
 * Lifecycle listener that resumes the waiting continuation with Unit when onStop fires.
 */
package unnamed;

public final class ResumeOnCallback implements LifecycleEventListener {

  public final AwaitBase continuation;

  public ResumeOnCallback(AwaitBase continuation) {
    this.continuation = continuation;
  }

  @Override
  public final void onStop(BroadcastRegistry manager) {
    continuation.resumeWith(Unit.INSTANCE);
  }
}

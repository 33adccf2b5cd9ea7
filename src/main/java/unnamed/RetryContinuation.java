/*
 * Continuation for a suspended awaitWithTimeout call. Each resume stores the result, sets the sign
 * bit of stateBits and re-enters awaitWithTimeout with this as its continuation.
 */
package unnamed;

public final class RetryContinuation extends ContinuationBase {
  public Object result;
  public int stateBits;
  public Function1 callback;
  public DragDensityScope subscriber;

  public RetryContinuation(Continuation completion) {
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.stateBits |= Integer.MIN_VALUE;
    return PeopleIcons.awaitWithTimeout(null, 0L, null, this);
  }
}

/*
 * Suspend predicate over an int that completes at once, reporting whether the count is positive.
 */
package unnamed;

public final class PositiveCountPredicate extends SuspendLambda implements Function2 {

    public PositiveCountPredicate(int arity, Continuation completion) {
        super(arity, completion);
    }

    /**
     * Each call builds a fresh instance holding the unboxed count and runs that, so this
     * instance's count stays unchanged. For example, 3 gives true, while 0 and -1 give false.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;

        Continuation create = create((Integer) intValue, continuation);
        return ((PositiveCountPredicate) create).invokeSuspend(Unit.INSTANCE);
    }

    public int count;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        var predicate = new PositiveCountPredicate(2, completion);
        predicate.count = ((Number) value).intValue();
        return predicate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.count > 0;
    }
}

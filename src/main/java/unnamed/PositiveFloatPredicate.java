/*
 * Suspend-style predicate that reports whether a float is strictly positive. invoke unboxes the
 * Number, builds a fresh instance through create and runs invokeSuspend on it, which rethrows a
 * failed result before comparing. 0.0f, -0.0f and NaN all give false.
 */
package unnamed;

public final class PositiveFloatPredicate extends SuspendLambda implements Function2 {
    public float value;

    public PositiveFloatPredicate(final int n, final Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final float floatValue = ((Number) o).floatValue();
        final Continuation continuation = (Continuation) o2;
        return ((PositiveFloatPredicate) create(Float.valueOf(floatValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // A new instance per call keeps value from being shared between invocations.
        final PositiveFloatPredicate positiveFloatPredicate = new PositiveFloatPredicate(2, continuation);
        positiveFloatPredicate.value = ((Number) value).floatValue();
        return positiveFloatPredicate;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        return this.value > 0.0f;
    }
}

/*
 * Adapts ValueCollector.emit to a three-argument ComposableFunction. The single INSTANCE records
 * arity 3 and emit's JVM signature, and invoke casts the receiver and continuation before passing
 * the value to emit.
 */
package unnamed;

public final class EmitAdapter extends ReflectiveReference implements ComposableFunction {
    public static final EmitAdapter INSTANCE;

    static {
        INSTANCE = new EmitAdapter(3, ValueCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public EmitAdapter(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        return ((ValueCollector) receiver).emit(value, (CoroutineContinuation) continuation);
    }
}

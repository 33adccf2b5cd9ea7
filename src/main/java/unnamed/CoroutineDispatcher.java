/*
 * Base coroutine dispatcher that is also a context element keyed by NotificationHelper.KEY. get
 * and minusKey let a context find or remove this element either by that key directly or through a
 * ContextKeyHolder. A holder matches only if its base key fits and its safeCast accepts this
 * dispatcher. Dispatch goes to DispatcherHolder.DEFAULT, and limitedParallelism wraps this
 * dispatcher in a LimitedDispatcher.
 */
package unnamed;

public abstract class CoroutineDispatcher extends ContextElement implements ContextInterceptor {

    /**
     * Polymorphic key built over NotificationHelper.KEY; get and minusKey accept it when its
     * baseKey is this element's key.
     */
    public static final ContextKeyHolder Key = new ContextKeyHolder(NotificationHelper.KEY, new KeyMapper((byte) 26));

    public CoroutineDispatcher() {
        super(NotificationHelper.KEY);
    }

    public void dispatch(UiModifier ue, Runnable runnable) {
        // getClass() throws NullPointerException for a null argument before anything is handed
        // off.
        ue.getClass();
        runnable.getClass();
        DispatcherHolder.DEFAULT.dispatch(ue, runnable);
    }

    public void dispatchYield(UiModifier ue, Runnable runnable) {
        CoroutineDispatchUtils.dispatchSafely(this, ue, runnable);
    }

    public boolean isDispatchNeeded(UiModifier ue) {
        // Every subclass except Unconfined reports that dispatch is needed.
        return !(this instanceof Unconfined);
    }

    public CoroutineDispatcher limitedParallelism(int i) {
        // Rejects a non-positive count before building the wrapper.
        SearchIcons.requirePositive(i);
        return new LimitedDispatcher(this, i);
    }

    @Override
    public final ContextInterceptor get(ContextKey key) {
        key.getClass();
        if (key instanceof ContextKeyHolder) {
            ContextKeyHolder contextKeyHolder = (ContextKeyHolder) key;
            ContextKey d = this.key;
            // A holder matches when it is this element's key itself or its baseKey is; otherwise
            // the lookup finds nothing.
            if (d != contextKeyHolder && contextKeyHolder.baseKey != d) {
                return null;
            }
            // safeCast can still reject this instance, and then the lookup yields null.
            ContextInterceptor interceptor = (ContextInterceptor) contextKeyHolder.safeCast.invoke(this);
            if (interceptor != null) {
                return interceptor;
            }
            return null;
        }
        if (NotificationHelper.KEY == key) {
            return this;
        }
        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('@').append(CloseHelper.hexAddress(this)).toString();
    }

    @Override
    public final UiModifier minusKey(ContextKey key) {
        UiModifier ue = this;
        key.getClass();
        if (key instanceof ContextKeyHolder) {
            ContextKeyHolder contextKeyHolder = (ContextKeyHolder) key;
            ContextKey d = this.key;
            // Removal uses the same match as get; when it fails, the dispatcher itself is returned
            // unchanged.
            if ((d == contextKeyHolder || contextKeyHolder.baseKey == d) && (ContextInterceptor) contextKeyHolder.safeCast.invoke(this) != null) {
                return EmptyContext.INSTANCE;
            }
        } else if (NotificationHelper.KEY == key) {
            ue = EmptyContext.INSTANCE;
        }
        return ue;
    }
}

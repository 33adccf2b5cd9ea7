/*
 * Owns an ActionStore built from the given Environment and forwards each dispatch call to it with
 * the same three arguments.
 */
package unnamed;

public final class SessionHolder2 {

    public final ActionStore store;

    public SessionHolder2(final Environment env) {
        this.store = new ActionStore(env);
    }

    public final void dispatch(final ActionRecord action,
                  final ActionFunction handler,
                  final Action callback) {
        this.store.dispatchAction(action, handler, callback);
    }
}

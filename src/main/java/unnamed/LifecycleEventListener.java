package unnamed;

/**
 * Default no-op callbacks let implementers override only the events they handle.
 */
public interface LifecycleEventListener extends Listener {
    default void f(final jm1 owner) {}

    default void h(final jm1 owner) {}

    default void k(final jm1 owner) {}

    default void p(final jm1 owner) {}
}

/*
 * A no-argument function reference whose invoke builds a new ModelState on every call. The shared
 * CONSTRUCTOR_FUNCTION instance describes the ModelState constructor.
 */
package unnamed;

public final class NewInstanceFunction extends ReflectiveReference implements Action {
    public static final NewInstanceFunction CONSTRUCTOR_FUNCTION = new NewInstanceFunction(0, ModelState.class, "<init>",
            "<init>()V", 0);

    public NewInstanceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new ModelState();
    }
}

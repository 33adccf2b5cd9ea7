/*
 * Exposes ViewParent.getParent as a shared one-argument function object held in a static
 * singleton.
 */
package unnamed;

import android.view.ViewParent;

public final class ViewParentGetter extends ReflectiveReference implements Function1 {
    public static final ViewParentGetter instance = new ViewParentGetter(1, ViewParent.class, "getParent", "getParent()Landroid/view/ViewParent;", 0);

    @Override
    public final Object parentOf(Object view) {
        // Casts its argument to ViewParent, so any other type throws ClassCastException.
        return ((ViewParent) view).getParent();
    }

    public ViewParentGetter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

package unnamed;

import android.view.View;

/**
 * Singleton function reference to PreferenceDaoImpl's View constructor; c builds a new instance on
 * each call.
 */
public final class ViewHolderConstructor extends ReflectiveReference implements l11 {
    public static final ViewHolderConstructor INSTANCE = new ViewHolderConstructor(1, PreferenceDaoImpl.class, "<init>", "<init>(Landroid/view/View;)V", 0);

    @Override
    public final Object c(Object obj) {
        // An argument that is not a View throws ClassCastException.
        View view = (View) obj;
        return new PreferenceDaoImpl(view);
    }

    public ViewHolderConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}

/*
 * Abstract platform View base that also implements LayerHost, with a public constant DEFAULT_VALUE
 * of zero.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class ThemedView extends View implements LayerHost {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThemedView(Context context) {
        super(context);
    }
}

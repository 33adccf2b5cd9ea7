/*
 * Wraps an Android Bundle of extras in one immutable field.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {
    public final Bundle extras;

    public BundleWrapper(Bundle bundle) {
        this.extras = bundle;
    }
}

/*
 * Gives out one shared instance that passes drawable lookups to a ResourceCache. The first
 * getInstance call creates that instance and gives its cache a WorkCoordinator.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableManager {
    public static final PorterDuff.Mode TINT_MODE = PorterDuff.Mode.SRC_IN;
    public static DrawableManager INSTANCE = null;
    public ResourceCache resources;

    public static synchronized DrawableManager getInstance() {
        if (INSTANCE == null) {
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * Both static methods lock on the class, so concurrent first calls still create only one
     * instance; the coordinator is set under the cache's own lock.
     */
    public static synchronized void createInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DrawableManager();
            DrawableManager drawableManager = INSTANCE;
            drawableManager.resources = ResourceCache.create();
            ResourceCache resourceCache = INSTANCE.resources;
            WorkCoordinator workCoordinator = new WorkCoordinator();
            synchronized (resourceCache) {
                resourceCache.coordinator = workCoordinator;
            }
        }
    }

    /**
     * Locks on the instance, so lookups run one after another.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.resources.getDrawable(context, i);
    }
}

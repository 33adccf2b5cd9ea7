/*
 * Lifecycle callbacks that also receive each ScrollEvent through onScroll.
 */
package unnamed;

public interface ScrollListener extends LifecycleCallbacks {
    void onScroll(ScrollEvent scrollEvent);
}

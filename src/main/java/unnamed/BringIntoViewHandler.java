/*
 * Brings a rectangle of a layout node into view by handing it, in root coordinates, to the Android
 * container's requestRectangleOnScreen.
 */
package unnamed;

import android.view.ViewGroup;

public final class BringIntoViewHandler
    extends ModifierNodeBase
    implements ViewRevealer {

    public ViewGroup container;

    @Override
    public final Object bringIntoView(LayoutCoords layoutCoords, RectProvider rectProvider, SuspendContinuation continuation) {
        // Offset of the node's origin in root coordinates, used to shift the locally measured
        // rect.
        long l = layoutCoords.toRootOffset(0L);
        Bounds bounds = (Bounds) rectProvider.invoke();
        Bounds translated;
        if (bounds != null) {
            translated = bounds.translate(l);
        } else {
            translated = null;
        }
        // A null rect skips the request; either way the call returns Unit without suspending.
        if (translated != null) {
            this.container.requestRectangleOnScreen(CommonUtils.toAndroidRect(translated), false);
        }
        return UnitValue.INSTANCE;
    }
}

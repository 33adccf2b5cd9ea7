/*
 * Plain mutable holder with no logic. Every field keeps its Java default (null, 0 or false) until
 * assigned, and savedState may stay null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {
    public StateAnimator animator;
    public StateInterpolator interpolator;
    public PopupContentFrame listener;
    public int pendingState;
    public View view;
    public View contentView;
    public SizeSpec sizeSpec;
    public byte layoutState;
    public boolean isAttached;
    public boolean isSelected;
    public boolean isDragging;
    public boolean isAnimating;
    public int topPosition;
    public int leftPosition;
    public boolean isDirty;
    public Bundle savedState;
}

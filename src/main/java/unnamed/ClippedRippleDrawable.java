/*
 * Ripple drawable built from a fixed single-color state list with no content layer, and a
 * ColorDrawable mask only when bounded. An unbounded instance reports isProjected true only while
 * it is inside getDirtyBounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ClippedRippleDrawable extends RippleDrawable {
  public final boolean bounded;
  public ColorValue rippleColor;
  public Integer radiusPx;
  public boolean projected;

  public ClippedRippleDrawable(boolean bounded) {
    super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
    this.bounded = bounded;
  }

  @Override
  public final Rect getDirtyBounds() {
    if (!bounded) {
      projected = true;
    }
    Rect dirtyBounds = super.getDirtyBounds();
    // Reset right after the superclass call returns, so isProjected answers false outside that
    // call.
    projected = false;
    return dirtyBounds;
  }

  @Override
  public final boolean isProjected() {
    return projected;
  }
}

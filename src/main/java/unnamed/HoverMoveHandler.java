/*
 * No-argument callback with two modes. Type 0 re-arms hover handling when the view's last hover
 * event was a move or an enter: it stamps lastHoverTime with uptimeMillis and posts hoverRunnable.
 * Any other type delegates to HoverView.resolveDefault. A null last event does nothing and still
 * returns Unit.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;

public final class HoverMoveHandler extends ComposableLambdaBase implements ActionCallback {
   public final byte type;
   public final HoverView view;

   public HoverMoveHandler(HoverView view, byte type) {
      super(0);
      this.type = type;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      byte type = this.type;
      HoverView view = this.view;
      switch (type) {
         case 0:
            MotionEvent event = view.lastHoverEvent;
            if (event != null) {
               int action = event.getActionMasked();
               // ACTION_HOVER_MOVE or ACTION_HOVER_ENTER
               if (action == 7 || action == 9) {
                  view.lastHoverTime = SystemClock.uptimeMillis();
                  view.post(view.hoverRunnable);
               }
            }

            return Unit.INSTANCE;
         default:
            return HoverView.resolveDefault(view);
      }
   }
}

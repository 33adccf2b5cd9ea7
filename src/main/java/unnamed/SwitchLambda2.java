/*
 * Composable body with two modes that differ only in the byte given to SwitchLambda. Each mode
 * reads the boolean from the MutableState and remembers a SwitchLambda callback keyed on that
 * state, the ChatViewModel and the long. It then passes the boolean and the callback to the
 * material3 call along with the composer. When shouldExecute returns false, the group is skipped
 * instead.
 */
package unnamed;

public final class SwitchLambda2 implements BinaryOperation {
   public final byte mode;
   public final MutableState view;
   public final ChatViewModel listState;
   public final long view2;

   public SwitchLambda2(byte mode, long view2, ChatViewModel listState, MutableState view) {
      this.mode = mode;
      this.view = view;
      this.listState = listState;
      this.view2 = view2;
   }

   @Override
   public final Object compose(Object p1, Object p2) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Sentinel empty = ComposerConstants.empty;
      switch(mode) {
      case 0: {
         Composer composer = (Composer) p1;
         int changed = (Integer) p2;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableState view = this.view;
            // The boolean is read on every executed pass, so a new state value shows up even when
            // the cached callback is kept.
            boolean checked = (Boolean) view.getValue();
            boolean viewChanged = composer.changed(view);
            ChatViewModel listState = this.listState;
            // The non-short-circuit | makes every change check run on each pass, so the same
            // sequence of checks is recorded every time.
            boolean listStateChanged = viewChanged | composer.changedInstance(listState);
            long view2 = this.view2;
            boolean invalid = listStateChanged | composer.changed(view2);
            Object callback = composer.rememberedValue();
            // The empty sentinel means nothing is remembered yet, which forces the callback to be
            // created on the first pass.
            if (invalid || callback == empty) {
               SwitchLambda lambda = new SwitchLambda((byte) 0, view2, listState, view);
               composer.updateRememberedValue(lambda);
               callback = lambda;
            }

            androidx.compose.material3.a.a(checked, (Function1) callback, null, false, null, composer, 0, 124);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         Composer composer = (Composer) p1;
         int changed = (Integer) p2;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            MutableState view = this.view;
            boolean checked = (Boolean) view.getValue();
            boolean viewChanged = composer.changed(view);
            ChatViewModel listState = this.listState;
            boolean listStateChanged = viewChanged | composer.changedInstance(listState);
            long view2 = this.view2;
            boolean invalid = listStateChanged | composer.changed(view2);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               // This is identical to mode 0 except that SwitchLambda receives byte 1.
               SwitchLambda lambda = new SwitchLambda((byte) 1, view2, listState, view);
               composer.updateRememberedValue(lambda);
               callback = lambda;
            }

            androidx.compose.material3.a.a(checked, (Function1) callback, null, false, null, composer, 0, 124);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}

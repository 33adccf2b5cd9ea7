/*
 * Reacts to a LockResult from an app-lock request. SUCCESS stores the enabled flag both in the
 * state holder and in the repository settings, SETUP_REQUIRED shows a long toast, and CANCELLED
 * changes nothing. Any other result calls zr0.d and returns null instead of the unit value.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.bravotro.messages.R;

public final class LockSetupResultHandler implements l11 {
   public final byte mode;
   public final boolean enabled;
   public final ChatRepository holder;
   public final Context context;
   public final iz1 state;

   public LockSetupResultHandler(final boolean enabled, final ChatRepository cs, Context context, iz1 state, final byte mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.holder = cs;
      this.context = context;
      this.state = state;
   }

   /**
    * Handled results return the unit value; the fallback branch returns null after zr0.d.
    */
   @Override
   public final Object c(Object input) {
      hd3 result = null;
      byte mode = this.mode;
      Object outcome;
      hd3 unit = hd3.a;
      iz1 state = this.state;
      Context context = this.context;
      ChatRepository cs = this.holder;
      boolean enabled = this.enabled;
      LockResult r = (LockResult)input;

      // Both mode values give identical outcomes, so mode only selects which copy of the logic
      // runs.
      done:
      switch (mode) {
         case 0:
            r.getClass();
            // The state holder and the persisted setting are set to the same flag, so they stay in
            // step.
            if (r.equals(LockResult.SUCCESS)) {
               state.setValue(enabled);
               cs.settings.setAppLockEnabled(enabled);
            } else {
               if (r.equals(LockResult.SETUP_REQUIRED)) {
                  Toast.makeText(context, context.getString(R.string.lock_setup_needed), Toast.LENGTH_LONG).show();
                  break done;
               }

               if (!r.equals(LockResult.CANCELLED)) {
                  zr0.d();
                  return result;
               }
            }

            outcome = unit;
            return outcome;
         default:
            r.getClass();
            if (r.equals(LockResult.SUCCESS)) {
               state.setValue(enabled);
               cs.settings.setAppLockEnabled(enabled);
            } else {
               if (r.equals(LockResult.SETUP_REQUIRED)) {
                  Toast.makeText(context, context.getString(R.string.lock_setup_needed), Toast.LENGTH_LONG).show();
                  return unit;
               }

               if (r.equals(LockResult.CANCELLED)) {
                  return unit;
               }

               zr0.d();
               return result;
            }

            return unit;
      }

      outcome = unit;
      return outcome;
   }
}

/*
 * Recomposition callback that re-invokes WidgetUiHelpers.ConversationContainer with every argument
 * captured at construction, plus the Composer it receives. The row settings, chat data, click
 * actions, modifier and flags therefore stay the same on each call.
 */
package unnamed;

import android.content.Context;

public final class ScreenContentLambda3 implements Function2 {
   public final Context context;
   public final RowSettings rowSettings;
   public final ChatInfo chatInfo;
   public final boolean highlighted;
   public final Action onClick;
   public final Action onLongClick;
   public final Action onAvatarClick;
   public final Action onMenuClick;
   public final ModifierHolder modifierHolder;
   public final boolean showDivider;
   public final boolean compact;
   /**
    * Change bitmask from the original call; it is ORed with 1 on each re-invocation.
    */
   public final int changed;
   public final int defaults;

   public ScreenContentLambda3(Context context, RowSettings rowSettings, ChatInfo chatInfo, boolean highlighted, Action onClick, Action onLongClick, Action onAvatarClick, Action onMenuClick, ModifierHolder modifierHolder, boolean showDivider, boolean compact, int changed, int defaults) {
      this.context = context;
      this.rowSettings = rowSettings;
      this.chatInfo = chatInfo;
      this.highlighted = highlighted;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onAvatarClick = onAvatarClick;
      this.onMenuClick = onMenuClick;
      this.modifierHolder = modifierHolder;
      this.showDivider = showDivider;
      this.compact = compact;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * The second argument is only checked for null by getClass; its value is not otherwise used.
    */
   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ((Integer) changedArg).getClass();
      // changed is ORed with 1 and defaults passed unchanged before both go through
      // updateChangedFlags; for example, changed 6 becomes 7.
      WidgetUiHelpers.ConversationContainer(this.context, this.rowSettings, this.chatInfo, this.highlighted, this.onClick, this.onLongClick, this.onAvatarClick, this.onMenuClick, this.modifierHolder, this.showDivider, this.compact, (Composer) composer, ComposerHelper.updateChangedFlags(this.changed | 1), ComposerHelper.updateChangedFlags(this.defaults));
      return Unit.INSTANCE;
   }
}

/*
 * Captures a conversation row's arguments once and replays them into
 * FloatFormatter.ConversationSwitch each time b is called with a composer. Each call to b returns
 * the unit value.
 */
package unnamed;

import android.content.Context;

public final class LayoutInvoker implements p11 {
    public final Context $context;
    public final ActionCallback $onArchive;
    public final ActionCallback $onDelete;
    public final ActionCallback $onOpen;
    public final ActionCallback $onPin;
    public final boolean $selectable;
    public final ConversationEntity $conversation;
    public final RowSettings $settings;
    public final boolean $expanded;
    public final boolean $archived;
    public final boolean $selected;
    public final Modifier2 $modifier;
    public final boolean $focused;

    /**
     * The changed parameter is not stored, so the flags passed on at render time do not come from
     * it.
     */
    public LayoutInvoker(Context context, RowSettings rowSettings, boolean selected, ConversationEntity conversationEntity, boolean expanded, boolean archived, ActionCallback onOpen, ActionCallback onDelete, ActionCallback onArchive, ActionCallback onPin, Modifier2 modifier2, boolean selectable, boolean focused, int changed) {
        this.$context = context;
        this.$settings = rowSettings;
        this.$selected = selected;
        this.$conversation = conversationEntity;
        this.$expanded = expanded;
        this.$archived = archived;
        this.$onOpen = onOpen;
        this.$onDelete = onDelete;
        this.$onArchive = onArchive;
        this.$onPin = onPin;
        this.$modifier = modifier2;
        this.$selectable = selectable;
        this.$focused = focused;
    }

    @Override
    public final Object b(Object composerObject, Object changedObject) {
        t70 composer = (t70) composerObject;
        ((Integer) changedObject).getClass();
        // The flags come from er0.T(1) on each call rather than from the incoming argument.
        int changedFlags = er0.T(1);
        // The captured values go in the same order the constructor took them.
        FloatFormatter.ConversationSwitch(this.$context, this.$settings, this.$selected, this.$conversation, this.$expanded, this.$archived, this.$onOpen, this.$onDelete, this.$onArchive, this.$onPin, this.$modifier, this.$selectable, this.$focused, composer, changedFlags);
        return hd3.a;
    }
}

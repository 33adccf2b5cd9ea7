/*
 * Settings toggle callback whose actionId picks which preference a new value updates. Most cases
 * take a Boolean, write it to the shared MutableState, then persist it through the owner's
 * preferences; case 18 and the default branch take an Integer and persist before updating the
 * state. Several cases persist by writing a SharedPreferences key directly and then incrementing a
 * counter held beside it, and a few add side effects such as starting a controller or launching a
 * maintenance job.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceToggleAction implements Function1 {
    /**
     * Selects the branch in invoke; 0 to 18 have their own cases and every other value falls to
     * the theme-mode branch.
     */
    public final byte actionId;
    /**
     * Supplies the preferences holder, controller and coroutine scope that the branches act on.
     */
    public final ChatRepository owner;
    /**
     * Receives each new value so the caller's state shows the toggle result.
     */
    public final MutableState stateValue;

    public PreferenceToggleAction(ChatRepository chatRepository, MutableState mutableState, byte b) {
        this.actionId = b;
        this.owner = chatRepository;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        // A p0 of the wrong boxed type throws ClassCastException before any state is changed; a
        // null throws NullPointerException on unboxing.
        switch (this.actionId) {
            case 0:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                // In every boolean case the state is updated before the preference write; the
                // integer cases at the end reverse this order.
                this.stateValue.setValue(p0);
                ChatRepository chatRepository = this.owner;
                chatRepository.preferences.setDarkThemeEnabled(booleanValue);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue2 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository2 = this.owner;
                chatRepository2.preferences.setBlackThemeEnabled(booleanValue2);
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue3 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository3 = this.owner;
                chatRepository3.preferences.setDynamicColorsEnabled(booleanValue3);
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue4 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository4 = this.owner;
                chatRepository4.preferences.setSystemFontEnabled(booleanValue4);
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue5 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository5 = this.owner;
                TripleHolder tripleHolder = chatRepository5.preferences;
                // Cases 4, 5, 9, 10, 13 and 14 share this shape: write the boolean under a fixed
                // key in the holder's first slot, then add 1 to the counter in its second slot.
                StringUtils.putBoolean((SharedPreferences) tripleHolder.first, "drafts_enabled", booleanValue5);
                CounterState counter = (CounterState) tripleHolder.second;
                // Incrementing by exactly 1 per toggle means the counter changes on every write,
                // even when the stored value was already the same.
                StringUtils.increment((Number) counter.getValue(), 1, counter, null);
                return Unit.INSTANCE;
            case 5:
                boolean booleanValue6 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository6 = this.owner;
                TripleHolder tripleHolder2 = chatRepository6.preferences;
                // This key is the one case 17 reads back when choosing swipe actions.
                StringUtils.putBoolean((SharedPreferences) tripleHolder2.first, "reverse_swipe_enabled", booleanValue6);
                CounterState counter2 = (CounterState) tripleHolder2.second;
                StringUtils.increment((Number) counter2.getValue(), 1, counter2, null);
                return Unit.INSTANCE;
            case 6:
                boolean booleanValue7 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository7 = this.owner;
                chatRepository7.preferences.setGroupMessagingEnabled(booleanValue7);
                // Turning group messaging off also forces individual sending on; turning it on
                // leaves that setting as it was.
                if (!booleanValue7) {
                    chatRepository7.preferences.setSendIndividually(true);
                }
                return Unit.INSTANCE;
            case 7:
                boolean booleanValue8 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                // Only enabling starts the controller; nothing is persisted here and disabling
                // only updates the state.
                if (booleanValue8) {
                    this.owner.controller.start();
                }
                return Unit.INSTANCE;
            case 8:
                boolean booleanValue9 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository8 = this.owner;
                chatRepository8.preferences.setSendOnEnterEnabled(booleanValue9);
                return Unit.INSTANCE;
            case 9:
                boolean booleanValue10 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository9 = this.owner;
                TripleHolder tripleHolder3 = chatRepository9.preferences;
                StringUtils.putBoolean((SharedPreferences) tripleHolder3.first, "notifications_enabled", booleanValue10);
                // Same write-then-increment pattern as case 4, for the notifications key.
                CounterState counter3 = (CounterState) tripleHolder3.second;
                StringUtils.increment((Number) counter3.getValue(), 1, counter3, null);
                return Unit.INSTANCE;
            case 10:
                boolean booleanValue11 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository10 = this.owner;
                TripleHolder tripleHolder4 = chatRepository10.preferences;
                StringUtils.putBoolean((SharedPreferences) tripleHolder4.first, "delivery_reports_enabled", booleanValue11);
                CounterState counter4 = (CounterState) tripleHolder4.second;
                StringUtils.increment((Number) counter4.getValue(), 1, counter4, null);
                return Unit.INSTANCE;
            case 11:
                boolean booleanValue12 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository11 = this.owner;
                chatRepository11.preferences.setAutoEmojiEnabled(booleanValue12);
                return Unit.INSTANCE;
            case 12:
                boolean booleanValue13 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository12 = this.owner;
                chatRepository12.preferences.setLinkPreviewsEnabled(booleanValue13);
                return Unit.INSTANCE;
            case 13:
                boolean booleanValue14 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository13 = this.owner;
                TripleHolder tripleHolder5 = chatRepository13.preferences;
                StringUtils.putBoolean((SharedPreferences) tripleHolder5.first, "blocking_enabled", booleanValue14);
                CounterState counter5 = (CounterState) tripleHolder5.second;
                StringUtils.increment((Number) counter5.getValue(), 1, counter5, null);
                return Unit.INSTANCE;
            case 14:
                boolean booleanValue15 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository14 = this.owner;
                TripleHolder tripleHolder6 = chatRepository14.preferences;
                StringUtils.putBoolean((SharedPreferences) tripleHolder6.first, "show_sim_indicator", booleanValue15);
                CounterState counter6 = (CounterState) tripleHolder6.second;
                StringUtils.increment((Number) counter6.getValue(), 1, counter6, null);
                return Unit.INSTANCE;
            case 15:
                boolean booleanValue16 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository15 = this.owner;
                chatRepository15.preferences.setTimestampsEnabled(booleanValue16);
                return Unit.INSTANCE;
            case 16:
                boolean booleanValue17 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository16 = this.owner;
                chatRepository16.preferences.setArchiveEnabled(booleanValue17);
                // Turning archiving off launches a MaintenanceJob on the owner's scope; turning it
                // on launches nothing.
                if (!booleanValue17) {
                    ColorKt.launch(chatRepository16.scope, null, null, new MaintenanceJob(chatRepository16, null, (byte) 11), 3);
                }
                return Unit.INSTANCE;
            case 17:
                boolean booleanValue18 = ((Boolean) p0).booleanValue();
                this.stateValue.setValue(p0);
                ChatRepository chatRepository17 = this.owner;
                TripleHolder tripleHolder7 = chatRepository17.preferences;
                tripleHolder7.getClass();
                // Reads the stored reverse-swipe flag, defaulting to false when the key was never
                // written, so case 5's latest value feeds the pairing.
                boolean z = ((SharedPreferences) tripleHolder7.first).getBoolean("reverse_swipe_enabled", false);
                SwipeAction.Companion.getClass();
                // The swipe pair depends on both the new value and the reverse flag; its first
                // element becomes the left action and its second the right.
                NamedValue pair = KeySlot.swipeActions(booleanValue18, z);
                SwipeAction leftAction = (SwipeAction) pair.first;
                SwipeAction rightAction = (SwipeAction) pair.second;
                tripleHolder7.setSwipeLeftAction(leftAction);
                tripleHolder7.setSwipeRightAction(rightAction);
                return Unit.INSTANCE;
            case 18:
                // Here the preference is written before the state, the reverse of the boolean
                // cases.
                int intValue = ((Integer) p0).intValue();
                ChatRepository chatRepository18 = this.owner;
                chatRepository18.preferences.setTextSize(intValue);
                this.stateValue.setValue(p0);
                return Unit.INSTANCE;
            default:
                // Catches every actionId other than 0 to 18 and stores the integer as the theme
                // mode.
                int intValue2 = ((Integer) p0).intValue();
                ChatRepository chatRepository19 = this.owner;
                chatRepository19.preferences.setThemeMode(intValue2);
                this.stateValue.setValue(p0);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A Function1 whose kind byte selects how its argument updates or uses one shared MutableState.
 * Most kinds cast the argument to String, Boolean, Long, Integer or another type and store it
 * directly. Kinds 19 and 20 map an integer to an enum value first. Kinds 21, 22 and every kind
 * from 29 upward store only strings of at most 16 digits. Kind 4 copies a title from the state
 * into the pane-title property. Kind 10 counts uses of the current chat's id in MessageCache and
 * returns a TextWrapper.
 */
package unnamed;

import com.bravotro.messages.MainActivity;

import java.util.concurrent.ConcurrentHashMap;

public final class StateSetter extends Object implements Function1 {
    /**
     * The state written by most kinds. Kinds 4 and 10 only read it.
     */
    public final MutableState state;
    /**
     * Kinds 0–28 have their own cases, and any other value uses the digit-only string rule in the
     * default branch.
     */
    public final byte kind;

    public StateSetter(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object One) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        String s;
        switch (kind) {
            case 0:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 1:
                Boolean b1 = (Boolean) One;
                state.setValue(b1);
                return unit;
            case 2:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 3:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 4:
                // The state must hold a BackupSettings. Its title becomes the pane title on the
                // given scope, and the state is left unchanged.
                ActionScope actionScope = (ActionScope) One;
                s = ((BackupSettings) state.getValue()).title;
                ActionKey[] k = ActionMenu.keys;
                ActionKey paneKey = ActionMenu.keys[2];
                actionScope.setValue(ActionProperties.paneTitle, s);
                return unit;
            case 5:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 6:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 7:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 8:
                Long time = (Long) One;
                state.setValue(time);
                return unit;
            case 9:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 10:
                ValueConsumer consumer = (ValueConsumer) One;
                // A null state or a chat without an id leaves the cache untouched, and the
                // returned wrapper then carries null.
                ChatInfo chatState = (ChatInfo) state.getValue();
                String chatId = chatState != null
                        ? chatState.id
                        : null;

                ConcurrentHashMap<String, Integer> cache = MessageCache.cache;
                if (chatId != null) {
                    ConcurrentHashMap<String, Integer> cache2 = MessageCache.cache;
                    KeyIncrement counter = KeyIncrement.DEFAULT;
                    // ConcurrentHashMap.merge stores 1 for an id not yet present. Otherwise it
                    // combines the old count with 1 using CountMerger, so a first call for "c1"
                    // stores 1.
                    cache2.merge(chatId, 1, new CountMerger());
                }

                return new TextWrapper(chatId, (byte) 6);
            case 11:
                AnnotatedSpanHolder value = (AnnotatedSpanHolder) One;
                state.setValue(value);
                return unit;
            case 12:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 13:
                ActionFunctionTarget action = (ActionFunctionTarget) One;
                state.setValue(action);
                return unit;
            case 14:
                state.setValue((String) One);
                return unit;
            case 15:
                Boolean newVal = (Boolean) One;
                state.setValue(newVal);
                return unit;
            case 16:
                state.setValue((String) One);
                return unit;
            case 17:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 18:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 19:
                Integer action9 = (Integer) One;
                // Zero selects MERGE and every other value selects REPLACE. A null Integer throws
                // NullPointerException on unboxing.
                state.setValue(action9 == 0
                                ? WriteMode.MERGE
                                : WriteMode.REPLACE);

                return unit;

            case 20:
                Integer action10 = (Integer) One;
                // Zero selects OWN_BACKUP and any other value SMS_IE, with the same null unboxing
                // failure as above.
                state.setValue(action10 == 0
                                ? BackupType.OWN_BACKUP
                                : BackupType.SMS_IE);

                return unit;
            case 21:
                s = (String) One;
                int length = s.length();

                // Accept only up to 16 digits.
                if (length <= 16) {
                    // A single non-digit character ends the call without storing anything. For
                    // example, "12a4" is ignored, "12345" is stored, and the empty string is
                    // stored because the loop never runs. Character.isDigit also accepts non-ASCII
                    // Unicode digits.
                    for (int i = 0; i < s.length(); i++) {
                        if (!Character.isDigit(s.charAt(i)))
                            return unit;
                    }

                    state.setValue(s);
                }

                return unit;
            case 22:
                s = (String) One;
                length = s.length();

                // Applies the same rule as kind 21: longer strings are ignored, and any non-digit
                // stops the call before the state changes.
                if (length <= 16) {
                    for (int i = 0; i < s.length(); i++) {
                        if (!Character.isDigit(s.charAt(i)))
                            return unit;
                    }

                    state.setValue(s);
                }

                return unit;
            case 23:
                state.setValue((String) One);
                return unit;
            case 24:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 25:
                Integer theme = (Integer) One;
                int flags = MainActivity.NO_FLAGS;
                state.setValue(theme);
                return unit;
            case 26:
                s = (String) One;
                state.setValue(s);
                return unit;
            case 27:
                Long timestamp = (Long) One;
                state.setValue(timestamp);
                return unit;
            case 28:
                s = (String) One;
                state.setValue(s);
                return unit;
            default:
                s = (String) One;
                length = s.length();

                // Kinds 29 and above follow this rule too. For example, a 17-digit string fails
                // the length test and leaves the state unchanged.
                if (length <= 16) {
                    for (int i = 0; i < s.length(); i++) {
                        if (!Character.isDigit(s.charAt(i)))
                            return unit;
                    }

                    state.setValue(s);
                }

                return unit;
        }
    }
}

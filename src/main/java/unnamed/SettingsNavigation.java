/*
 * Performs one navigation or reset step on MainActivity, chosen by kind when the action is
 * invoked. Most kinds pass a fixed screen name to setScreen. Kinds 8 to 10 reset state holders on
 * the activity instead. Any kind outside 0 to 15 opens a system settings screen. Every branch
 * returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.bravotro.messages.MainActivity;

public final class SettingsNavigation implements Action {
    /**
     * Several values share a target: 0, 2, 3 and 7 open "advanced", and 4 and 5 both open
     * "settings".
     */
    public final byte kind;
    public final MainActivity activity;

    public SettingsNavigation(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity;
        EmptyValues empty;
        UnitResult result;
        empty = EmptyValues.INSTANCE;
        result = UnitResult.INSTANCE;
        mainActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("advanced");
                return result;
            }
            case 1: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("trash");
                return result;
            }
            case 2: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("advanced");
                return result;
            }
            case 3: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("advanced");
                return result;
            }
            case 4: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("settings");
                return result;
            }
            case 5: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("settings");
                return result;
            }
            case 6: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("chat");
                return result;
            }
            case 7: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("advanced");
                return result;
            }
            // Kinds 8 to 10 clear state rather than navigate: the body becomes an empty string,
            // and attachments and staged URIs become EmptyValues.INSTANCE.
            case 8: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.bodyState.setValue("");
                return result;
            }
            case 9: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.attachmentsState.setValue(empty);
                return result;
            }
            case 10: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.stagedUrisState.setValue(empty);
                return result;
            }
            case 11: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("spam");
                return result;
            }
            case 12: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("inbox");
                return result;
            }
            case 13: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("scheduled");
                return result;
            }
            case 14: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("about");
                return result;
            }
            case 15: {
                int i = MainActivity.NO_FLAGS;
                mainActivity.setScreen("list");
                return result;
            }
            default: {
                int i = MainActivity.NO_FLAGS;
                String str = "android.settings.BIOMETRIC_ENROLL";
                Intent obj2 = new Intent(str).addFlags(268435456);
                str = "android.settings.SECURITY_SETTINGS";
                // The fallback intent carries the same flag value. An exception from that second
                // launch is not caught here and reaches the caller.
                try {
                    mainActivity.startActivity(obj2);
                } catch (ActivityNotFoundException unused) {
                    // No enrollment screen available; open the security settings instead.
                    mainActivity.startActivity(new Intent(str).addFlags(268435456));
                }
                return result;
            }
        }
    }
}

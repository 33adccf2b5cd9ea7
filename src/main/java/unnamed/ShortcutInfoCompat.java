/*
 * A mutable holder for launcher shortcut data that converts between platform ShortcutInfo objects
 * and this form. fromShortcutInfos builds one holder per platform shortcut through MmsProvider and
 * rejects the whole list if any entry lacks a label or an intent. toShortcutInfo copies the fields
 * onto a ShortcutInfo.Builder, sets optional ones only when present, and applies API 33 additions
 * on newer devices.
 */
package unnamed;

import android.app.Person;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ShortcutInfoCompat {

    public Context context;
    public ComponentName activity;
    public LocusIdCompat locusId;

    public CharSequence shortLabel;
    public IconCompat icon;
    public Intent[] intents;
    public int rank;

    public CharSequence longLabel;
    public PersonCompat[] persons;
    public boolean longLived;
    public CharSequence disabledMessage;
    public PersistableBundle extras;
    public String shortcutId;
    public Set categories;

    public ShortcutInfoCompat() {
    }

    public static ArrayList fromShortcutInfos(Context context, List list) {
        // The result is sized to the input, and an empty input returns an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ShortcutInfo shortcutInfo = (ShortcutInfo) it.next();
            // The holder is read from MmsProvider's target field; a target of any other type
            // throws ClassCastException.
            ShortcutInfoCompat builder = (ShortcutInfoCompat) new MmsProvider(context, shortcutInfo)
                    .target;

            // One shortcut with a null or empty label makes the whole call return null, discarding
            // any holders already built.
            if (TextUtils.isEmpty(builder.shortLabel)) {
                Logger3.warn("Shortcut must have a non-empty label");
                return null;
            }
            // A null or zero-length intents array also aborts the call with null, after the
            // warning below.
            if (builder.intents != null) {
                if (builder.intents.length != 0) {
                    arrayList.add(builder);
                    continue;
                }
            }
            Logger3.warn("Shortcut must have an intent");
            return null;
        }
        return arrayList;
    }

    public final ShortcutInfo toShortcutInfo() {
        // The id, short label and intents are always set; the other fields are set only when they
        // are non-null or non-empty.
        ShortcutInfo.Builder builder2 = new ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(shortLabel)
                .setIntents(intents);
        if (icon != null) {
            builder2.setIcon(CompatHelpers.toIcon(icon, context));
        }
        if (!TextUtils.isEmpty(longLabel)) {
            builder2.setLongLabel(longLabel);
        }
        if (!TextUtils.isEmpty(disabledMessage)) {
            builder2.setDisabledMessage(disabledMessage);
        }
        if (activity != null) {
            builder2.setActivity(activity);
        }
        if (categories != null) {
            builder2.setCategories(categories);
        }
        // rank and longLived are primitives, so they are always applied, with defaults of 0 and
        // false.
        builder2.setRank(rank);
        
        if (extras != null) {
            builder2.setExtras(extras);
        }

        if (persons != null && persons.length > 0) {
            int personsLength = persons.length;
            // This local array shadows the field, so the loop reads the source through
            // this.persons; a null element throws before setPersons is called.
            Person[] persons = new Person[personsLength];
            for (int i = 0; i < personsLength; i++) {
                PersonCompat person = this.persons[i];
                person.getClass();
                persons[i] = PersonConverter.toAndroidPerson(person);
            }

            builder2.setPersons(persons);
        }

        if (locusId != null) {
            builder2.setLocusId(locusId.id);
        }

        builder2.setLongLived(longLived);

        // Api33Helper runs only on API level 33 or higher.
        if (Build.VERSION.SDK_INT >= 33) {
            Api33Helper.apply(builder2);
        }

        return builder2.build();
    }
}

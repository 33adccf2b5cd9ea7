/*
 * Builds a SELECT over the messages table that lists fixed column names plus the values of default
 * options, and orders the rows by timestamp.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class MessageQuery {
    /**
     * Only each pair's value is used, appended as an extra select expression after the columns.
     */
    public static final List DEFAULT_OPTIONS = Objects2.listOf(new NamedValue[]{new NamedValue("locked", "0"), new NamedValue("sub_id", "-1"), new NamedValue("transport", "'sms'")});
    public static final List COLUMNS = Objects2.listOf(new String[]{"conversation_id", "body", "timestamp", "is_me", "status", "media_type", "media_uri", "reactions", "sys_id"});

    public static String buildSelectQuery(LinkedHashSet linkedHashSet) {
        List list = DEFAULT_OPTIONS;
        ArrayList arrayList = new ArrayList(Collections2.sizeOf(list));
        Iterator it = list.iterator();
        // Collects "0", "-1" and "'sms'" in list order.
        while (it.hasNext()) {
            arrayList.add(((NamedValue) it.next()).value);
        }
        // Columns are joined with commas, each passed through a TaggedFunction built over the set.
        // The WHERE deleted_at=0 filter appears only when the set contains "deleted_at".
        return "SELECT " + ListUtils.joinToString(ListUtils.plus(COLUMNS, arrayList), ",", null, null, new TaggedFunction(linkedHashSet, (byte) 7), 30) + " FROM messages " + (linkedHashSet.contains("deleted_at") ? "WHERE deleted_at=0" : "") + " ORDER BY timestamp";
    }
}

/*
 * Drains a zq2 sequence into a list: lq0.d when it has no elements, Objects2.singletonList for
 * exactly one, and an ArrayList only for two or more.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class br2 extends cr2 {
    public static List Z(zq2 sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return lq0.d;
        }
        Object obj = it.next();
        if (!it.hasNext()) {
            return Objects2.singletonList(obj);
        }
        ArrayList list = new ArrayList<>();
        list.add(obj);
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}

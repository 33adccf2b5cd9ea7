/*
 * Holds one insertion-ordered map, exposed as a public field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder {
    public final LinkedHashMap entries = new LinkedHashMap();
}

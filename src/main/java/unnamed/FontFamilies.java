/*
 * Fixed list of five font family keys, starting with "system".
 */
package unnamed;

import java.util.List;

public abstract class FontFamilies {
    public static final List FONT_FAMILIES = Objects2.toList(new String[]{"system", "dm_sans", "inter", "figtree", "poppins"});

}

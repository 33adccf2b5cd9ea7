/*
 * Fixed set of three import restore modes, with NONE first in ordinal order.
 */
package unnamed;

public enum ImportRestoreMode {
    NONE,
    PROMOTE_TEMP,
    RESTORE_PRE_IMPORT
}

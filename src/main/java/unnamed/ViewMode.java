/*
 * Enumerates two view modes, LIST and UNREAD, with no attached data.
 */
package unnamed;

public enum ViewMode {
    LIST,
    UNREAD
}

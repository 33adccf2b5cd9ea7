/*
 * Immutable set of row options with value equality. The constructor's last argument is a bitmask
 * that picks defaults for four parameters; equals, hashCode and toString all cover the same nine
 * fields.
 */
package unnamed;

public final class RowSettings {
    public final boolean archivingEnabled;
    public final boolean blockingEnabled;
    public final boolean draftsEnabled;
    public final boolean hideLinks;
    public final boolean pinnedEnabled;
    public final boolean reverseSwipe;
    public final boolean swipeEnabled;
    public final SwipeAction swipeLeftAction;
    public final SwipeAction swipeRightAction;

    /**
     * Each set bit replaces the passed value: 2 forces draftsEnabled true, 4 forces reverseSwipe
     * false, 64 sets the left action to ARCHIVE and 128 sets the right action to DELETE. Other
     * bits have no effect. For example, i = 66 keeps the passed values except draftsEnabled, which
     * becomes true, and swipeLeftAction, which becomes ARCHIVE.
     */
    public RowSettings(boolean pinnedEnabled, boolean draftsEnabled, boolean reverseSwipe, boolean archivingEnabled, boolean blockingEnabled, boolean swipeEnabled, SwipeAction swipeLeftAction, SwipeAction swipeRightAction, boolean hideLinks, int i) {
        if ((i & 2) != 0) {
            draftsEnabled = true;
        }
        if ((i & 4) != 0) {
            reverseSwipe = false;
        }
        if ((i & 64) != 0) {
            swipeLeftAction = SwipeAction.ARCHIVE;
        }
        if ((i & 128) != 0) {
            swipeRightAction = SwipeAction.DELETE;
        }
        this.pinnedEnabled = pinnedEnabled;
        this.draftsEnabled = draftsEnabled;
        this.reverseSwipe = reverseSwipe;
        this.archivingEnabled = archivingEnabled;
        this.blockingEnabled = blockingEnabled;
        this.swipeEnabled = swipeEnabled;
        this.swipeLeftAction = swipeLeftAction;
        this.swipeRightAction = swipeRightAction;
        this.hideLinks = hideLinks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowSettings)) {
            return false;
        }
        RowSettings rowSettings = (RowSettings) obj;
        return this.pinnedEnabled == rowSettings.pinnedEnabled && this.draftsEnabled == rowSettings.draftsEnabled && this.reverseSwipe == rowSettings.reverseSwipe && this.archivingEnabled == rowSettings.archivingEnabled && this.blockingEnabled == rowSettings.blockingEnabled && this.swipeEnabled == rowSettings.swipeEnabled && this.swipeLeftAction == rowSettings.swipeLeftAction && this.swipeRightAction == rowSettings.swipeRightAction && this.hideLinks == rowSettings.hideLinks;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on both swipe actions, so both must be non-null here. It folds in the
        // same fields equals compares, so equal objects hash equally.
        return Boolean.hashCode(this.hideLinks) + ((this.swipeRightAction.hashCode() + ((this.swipeLeftAction.hashCode() + HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(Boolean.hashCode(this.pinnedEnabled) * 31, 31, this.draftsEnabled), 31, this.reverseSwipe), 31, this.archivingEnabled), 31, this.blockingEnabled), 31, this.swipeEnabled)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RowSettings(pinnedEnabled=" + this.pinnedEnabled + ", draftsEnabled=" + this.draftsEnabled + ", reverseSwipe=" + this.reverseSwipe + ", archivingEnabled=" + this.archivingEnabled + ", blockingEnabled=" + this.blockingEnabled + ", swipeEnabled=" + this.swipeEnabled + ", swipeLeftAction=" + this.swipeLeftAction + ", swipeRightAction=" + this.swipeRightAction + ", hideLinks=" + this.hideLinks + ")";
    }
}

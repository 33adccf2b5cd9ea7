/*
 * Placement callback that positions up to three placeables in the scope it receives, then returns
 * Unit.
 */
package unnamed;

public final class CopyRegionsAction extends ComposeBase implements ActionFunction {

    public final Placeable base;
    public final int baseOffset;
    public final Placeable overlay;
    public final int overlayX;
    public final int overlayY;
    public final Placeable mask;
    public final int maskX;
    public final int maskY;

    /**
     * Each x and y pair positions the matching placeable, while base always goes at x 0 and y
     * baseOffset.
     */
    public CopyRegionsAction(Placeable base, int baseOffset, Placeable overlay, int overlayX, int overlayY, Placeable mask, int maskX, int maskY) {
        super(1);
        this.base = base;
        this.baseOffset = baseOffset;
        this.overlay = overlay;
        this.overlayX = overlayX;
        this.overlayY = overlayY;
        this.mask = mask;
        this.maskX = maskX;
        this.maskY = maskY;
    }

    @Override
    public final Object invoke(Object obj) {
        var obj2 = Unit.INSTANCE;
        var layout = (PlacementScope) obj;
        var offset = baseOffset;

        // Base is placed first, then overlay and mask, each only when non-null. A null overlay
        // does not stop mask from being placed.
        PlacementScope.placeRelative(layout, base, 0, offset);
        if (overlay != null) {
            PlacementScope.placeRelative(layout, overlay, overlayX, overlayY);
        }

        if (mask != null) {
            PlacementScope.placeRelative(layout, mask, maskX, maskY);
        }

        return obj2;
    }

}

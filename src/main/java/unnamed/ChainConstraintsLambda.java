/*
 * Placement callback that lays out two children and a divider, as a row when type is 0 and as a
 * column for any other type. The second child starts where the first one ends. The divider is
 * centred on that shared edge. references must hold at least two placeables, because indices 0 and
 * 1 are read.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainConstraintsLambda extends ComposableLambdaBase implements Function1 {
    public final byte type;
    public final ArrayList references;
    public final Placeable divider;

    public ChainConstraintsLambda(ArrayList arrayList, Placeable placeable, byte b) {
        super(1);
        this.type = b;
        this.references = arrayList;
        this.divider = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        Placeable divider = this.divider;
        ArrayList arrayList = this.references;
        switch (b) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                PlacementScope.placeDefault(placementScope, (Placeable) arrayList.get(0), 0, 0);
                placementScope.place((Placeable) arrayList.get(1), ((Placeable) arrayList.get(0)).width, 0, 0.0F);
                // the divider is centred on the edge of the first child
                placementScope.place(divider, ((Placeable) arrayList.get(0)).width - divider.width / 2, 0, 0.0F);
                break;
            default:
                PlacementScope placementScope2 = (PlacementScope) obj;
                PlacementScope.placeDefault(placementScope2, (Placeable) arrayList.get(0), 0, 0);
                placementScope2.place((Placeable) arrayList.get(1), 0, ((Placeable) arrayList.get(0)).height, 0.0F);
                // This is the vertical form of the same centring. A first child 300 high and a
                // divider 5 high give y = 300 - 5/2 = 298, and integer division leaves the extra
                // pixel below the edge.
                placementScope2.place(divider, 0, ((Placeable) arrayList.get(0)).height - divider.height / 2, 0.0F);
                break;
        }
        return unit;
    }
}

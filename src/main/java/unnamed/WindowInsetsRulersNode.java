/*
 * Measures its one child with the incoming constraints and reports the child's width and height
 * unchanged. It passes the ruler node built from the constructor's rulers along with a block that
 * places the child.
 */
package unnamed;

public final class WindowInsetsRulersNode extends xw1 implements re1, tb3 {
    public o91 rulers;
    public final pw1 rulerNode;

    public WindowInsetsRulersNode(o91 rulers) {
        this.rulers = rulers;
        this.rulerNode = new pw1(this, rulers, (byte) 7);
    }

    @Override
    public final Object o() {
        // Returns a fixed identifying string.
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    @Override
    public final xs1 e(ys1 measureScope, ss1 measurable, long constraints) {
        z92 placeable = measurable.e(constraints);
        int width = placeable.d;
        int height = placeable.e;
        hd placementBlock = new hd(placeable, (byte) 9);
        return measureScope.s(width, height, mq0.d, this.rulerNode, placementBlock);
    }
}

/*
 * An hn2 whose a(float) either forwards to a wrapped hn2 or runs one fling step against a
 * NetworkMonitor, throwing kv0 to cancel when the fling cannot proceed. When state is a
 * SelectionModel, getFirstIndex and lookupOffset read its layout's lines to find the first shown
 * index and an offset for any index, and offsets outside the shown range are estimated.
 */
package unnamed;

import java.util.List;

public final class FlingAnimationWrapper implements hn2 {
    /**
     * 0 forwards to target as an hn2; any other value treats target as a NetworkMonitor and state
     * as an xn2.
     */
    public final byte kind;
    public final Object state;
    public final Object target;
    @Override
    public final float a(float f) {
        Object target = this.target;
        switch (kind) {
            case 0:
                return ((hn2) target).a(f);
            default:
                NetworkMonitor mon = (NetworkMonitor)target;
                // A non-zero fling is cancelled when it cannot move in its direction or is no longer allowed
                if (Math.abs(f) != 0.0F
                        && (f > 0.0F && !mon.scrollable.c() || f < 0.0F && !mon.scrollable.a() || !(Boolean) mon.g.invoke())) {
                    throw new kv0("The fling animation was cancelled", (byte)0);
                }
                // f passes through mon.h and then mon.e, the xn2 state is asked with a(2, ...),
                // and the result is mapped back through mon.g and then mon.d.
                return mon.d(mon.g(((xn2)state).a(2, mon.e(mon.h(f)))));
        }
    }
    public int getFirstIndex()
    {
        oj1 line = (oj1)ListUtils.firstOrNull(((SelectionModel) this.state).i().lines);
        // With no lines the first index is 0.
        if (line != null) {
            return line.a;
        } else{
            return 0;
        }
    }


    public static int lookupOffset(FlingAnimationWrapper wrapper, int index) {
        SelectionModel model = (SelectionModel)wrapper.state;
        ShiftableLayout layout = model.i();
        boolean is = !layout.lines.isEmpty();
        if (!is) {
            return 0;
        } else {
            int start = model.g();
            // Inside the displayed range, use the offset of the displayed item with that index
            if (index <= ((oj1) layout.lines.get(layout.lines.size() - 1)).a && start <= index) {
                List lineList = layout.lines;
                int size = lineList.size();
                oj1 lineInfo = null;
                for (int i = 0; i < size; i++) {
                    oj1 candidate = (oj1) lineList.get(i);
                    if (candidate.a == index) {
                        lineInfo = candidate;
                        break;
                    }
                }
                // An index inside the range but absent from the lines gives offset 0.
                return lineInfo == null ? 0 : lineInfo.m;
            } else {
                // Outside it, scale the distance in items by the layout's per-item size
                int itemSize = SearchIcons.Y(layout);
                // Example: start 10, item size 50 and h() of 20 give index 14 the offset 4 * 50 -
                // 20 = 180.
                return (index - model.g()) * itemSize - model.h();
            }
        }
    }
    public FlingAnimationWrapper(Object target, Object state, byte kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }
}

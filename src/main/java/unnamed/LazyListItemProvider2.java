/*
 * Reports position and size figures of an sh1 through ItemProvider, recomputing each one from the
 * state's d and g() values on every call. Scrolls start through the state's e method.
 */
package unnamed;

public final class LazyListItemProvider2 implements ItemProvider {
    public final sh1 state;

    public LazyListItemProvider2(sh1 lazyListState) {
        this.state = lazyListState;
    }

    @Override // unnamed.ItemProvider
    public final Object scrollToItem(int i, ScrollContinuation continuation) {
        StateTag stateTag2 = sh1.w;
        sh1 lazyListState = this.state;
        Object runScroll = lazyListState.e(Properties2.Default, new ScrollAction(lazyListState, i, null, (byte) 0), continuation);
        hd3 unit = hd3.a;
        ff0 coroutineSingletons = ff0.COROUTINE_SUSPENDED;
        if (runScroll != coroutineSingletons) {
            runScroll = unit;
        }
        // The result is COROUTINE_SUSPENDED while the scroll is suspended, and hd3.a once it
        // completes.
        return runScroll == coroutineSingletons ? runScroll : unit;
    }

    @Override // unnamed.ItemProvider
    public final float getTotalSize() {
        sh1 lazyListState = this.state;
        // Example: with 2 and 30 from the state, 2 * 500 + 30 gives 1030.
        return lazyListState.d.b.h() * 500 + lazyListState.d.c.h();
    }

    @Override // unnamed.ItemProvider
    public final int getMainAxisSize() {
        sh1 lazyListState = this.state;
        // g().g() packs two ints in a long. Vertical takes the low 32 bits and any other
        // orientation the high 32 bits, so 0x438_0000_0780L gives 1920 or 1080.
        return (int) (lazyListState.g().p == Config.Vertical ? lazyListState.g().g() & 4294967295L : lazyListState.g().g() >> 32);
    }

    @Override // unnamed.ItemProvider
    public final int getMaxScrollOffset() {
        sh1 lazyListState = this.state;
        return (-lazyListState.g().m) + lazyListState.g().q;
    }

    @Override // unnamed.ItemProvider
    public final float getPosition() {
        sh1 lazyListState = this.state;
        int first = lazyListState.d.b.h();
        int offset = lazyListState.d.c.h();
        boolean canScroll = lazyListState.c();
        int position = first * 500 + offset;
        if (canScroll) {
            // Same base as getTotalSize: 2 and 30 give 1030, or 1130.0 when c() is true.
            return position + 100.0F;
        }
        return position;
    }

    @Override // unnamed.ItemProvider
    public final ItemConstraints getItemConstraints() {
        return new ItemConstraints(-1, -1);
    }
}

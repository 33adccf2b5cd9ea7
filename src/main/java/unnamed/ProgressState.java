/*
 * An ep0 that switches a shared qr1's e between states: b sets loading to true and stores a new
 * m71(true), while a resets e to ComposeUtils.X and leaves loading alone.
 */
package unnamed;

public final class ProgressState extends ep0 {
    public final qr1 stateHolder;
    public final m72 loading;
    public ProgressState(m72 loading, qr1 stateHolder) {
        this.loading = loading;
        this.stateHolder = stateHolder;
    }
    @Override
    public final void a() {
        stateHolder.e = ComposeUtils.X;
    }
    @Override
    public final void b() {
        loading.setValue(Boolean.TRUE);
        m71 m71 = new m71(true);
        stateHolder.e = m71;
    }
}

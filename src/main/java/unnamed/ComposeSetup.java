/*
 * Composable lambda that draws an action button from the key, label, path, seed and three actions
 * captured at construction, passing changed flags built from 1.
 */
package unnamed;

public final class ComposeSetup implements Function2 {
    public final Action first;
    public final String key;
    public final String label;
    public final String path;
    public final long seed;
    public final Action second;
    public final Action third;

    public ComposeSetup(String str, String str2, String str3, long j, Action action, Action action2, Action action3, int i) {
        this.key = str;
        this.label = str2;
        this.path = str3;
        this.seed = j;
        this.first = action;
        this.second = action2;
        this.third = action3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        WidgetUiHelpers.ActionButton(this.key, this.label, this.path, this.seed, this.first, this.second, this.third, composer, ResourceMapper.toChangedFlags(1));
        return Unit.INSTANCE;
    }
}

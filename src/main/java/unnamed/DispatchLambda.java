/*
 * Captures a collapsing-header scope, a model and changed flags, and on invocation forwards them
 * with the composer to one ContentComponents render method chosen by classId. Id 0 selects
 * renderHeader, 1 selects renderBody, and any other value selects renderFooter. Every branch sets
 * bit 0 of the stored flags before passing them through er0.T.
 */
package unnamed;

public final class DispatchLambda extends ae1 implements p11 {
    public final byte classId;
    public final CollapsingHeaderScope $this_CollapsingHeaderLayout;
    public final CollapsingHeaderModel $model;
    public final int $$changed;

    public DispatchLambda(CollapsingHeaderScope scope, CollapsingHeaderModel model, int changed, byte classId) {
        // The 2 matches the two arguments b takes.
        super(2);
        this.classId = classId;
        this.$this_CollapsingHeaderLayout = scope;
        this.$model = model;
        this.$$changed = changed;
    }

    @Override
    public final Object b(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                t70 composer = (t70) composerArg;
                ((Number) changedArg).intValue();
                // changedArg must be a non-null Number. Its value is discarded, and only the
                // captured $$changed reaches the render call.
                ContentComponents.renderHeader(this.$this_CollapsingHeaderLayout, this.$model, composer, er0.T(this.$$changed | 1));
                return hd3.a;
            case 1:
                t70 composer2 = (t70) composerArg;
                ((Number) changedArg).intValue();
                ContentComponents.renderBody(this.$this_CollapsingHeaderLayout, this.$model, composer2, er0.T(this.$$changed | 1));
                return hd3.a;
            default:
                t70 composer3 = (t70) composerArg;
                ((Number) changedArg).intValue();
                ContentComponents.renderFooter(this.$this_CollapsingHeaderLayout, this.$model, composer3, er0.T(this.$$changed | 1));
                return hd3.a;
        }
    }
}

/*
 * Runs a query with the value held by a QueryHolder: c receives a QueryExecutor and returns what
 * its execute gives for source.value.
 */
package unnamed;

public final class FieldAccessor extends ComposeBase implements l11 {
    public final byte kind;
    public final QueryHolder source;

    /**
     * Both kind values do the same; an argument of any other type throws ClassCastException.
     */
    public final Object c(Object it) {
        QueryExecutor executor;
        switch (this.kind) {
            case 0:
                executor = (QueryExecutor) it;
                return executor.execute(this.source.value);
            default:
                executor = (QueryExecutor) it;
                return executor.execute(this.source.value);
        }
    }

    public FieldAccessor(QueryHolder query, byte kind) {
        super(1);
        this.kind = kind;
        this.source = query;
    }
}

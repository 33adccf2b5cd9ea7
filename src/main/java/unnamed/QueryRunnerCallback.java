/*
 * Adapts a QueryRunner to yf2: callbacks d and g each run it, while c does nothing.
 */
package unnamed;

public final class QueryRunnerCallback implements yf2 {
    public final QueryRunner runner;

    public QueryRunnerCallback(QueryRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
        this.runner.run();
    }

    @Override
    public final void g() {
        this.runner.run();
    }
}

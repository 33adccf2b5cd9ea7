/*
 * Passes an Optional builder straight to ActionRequestBuilder and adds nothing.
 */
package unnamed;

public final class SourceHolder extends ActionRequestBuilder {
    public SourceHolder(Optional builder) {
        super(builder);
    }
}

/*
 * Passes its RequestSource straight to ActionRequestBuilder, adding no behavior of its own.
 */
package unnamed;

public final class DelegatingWrapper extends ActionRequestBuilder {
    public DelegatingWrapper(RequestSource source) {
        super(source);
    }
}

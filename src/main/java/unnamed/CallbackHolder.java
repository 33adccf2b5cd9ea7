/*
 * Holds one replaceable function in a public, non-final field.
 */
package unnamed;

public final class CallbackHolder extends xw1 {
    public Function1 callback;
}

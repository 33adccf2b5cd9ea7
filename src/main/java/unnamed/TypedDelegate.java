/*
 * A ww1 that only stores an un2 source and a kind byte.
 */
package unnamed;

public final class TypedDelegate implements ww1 {
    public final un2 source;
    public final byte kind;
    public TypedDelegate(un2 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }
}

/*
 * Wraps another ByteSource and forwards read and close to it; read is the only forwarding method
 * subclasses can override.
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource implements ByteSource {
    public final ByteSource delegate;

    public DelegatingSource(ByteSource delegate) {
        // getClass() makes a null delegate fail here instead of at the first read.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public long read(ReadBuffer ready, long toEnqueueLink) throws IOException {
        ready.getClass();
        return this.delegate.read(ready, toEnqueueLink);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}

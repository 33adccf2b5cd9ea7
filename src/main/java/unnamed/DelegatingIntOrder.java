/*
 * An IntGenerator with no state of its own: nextInt hands both bounds to IntGenerator.DEFAULT and
 * returns whatever that gives.
 */
package unnamed;

import java.io.Serializable;

public final class DelegatingIntOrder extends IntGenerator implements Serializable {
    @Override
    public final int nextInt(int i, int i2) {
        return IntGenerator.DEFAULT.nextInt(i, i2);
    }

    public DelegatingIntOrder() {
        super(0);
    }
}

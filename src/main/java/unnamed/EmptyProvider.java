/*
 * Measure outcome that reports zero width and height, an empty value map and a placement step that
 * does nothing. The kind byte is stored and switched on, but every branch of each switch gives the
 * same result, so all kinds behave alike.
 */
package unnamed;

import java.util.Map;

public final class EmptyProvider implements MeasureOutcome {

    public final byte kind;

    public EmptyProvider(byte kind) {
        this.kind = kind;
    }

    private void noOp() {}

    private void idle() {}

    @Override
    public int getWidth() {
        switch (kind) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public int getHeight() {
        switch (kind) {
            case 0: return 0;
            case 1: return 0;
            default: return 0;
        }
    }

    @Override
    public Map getValues() {
        switch (kind) {
            // Every kind gets the same shared EmptyMapValue instance.
            case 0: return EmptyMapValue.INSTANCE;
            case 1: return EmptyMapValue.INSTANCE;
            default: return EmptyMapValue.INSTANCE;
        }
    }

    @Override
    public void place() {
        switch (kind) {
            case 0: break;
            case 1: break;
            default: break;
        }
    }

}

/*
 * Immutable record of one rotary scroll: vertical and horizontal pixel deltas, an uptime timestamp
 * and a device id. equals compares all four fields, and hashCode folds all four together.
 */
package unnamed;

public final class RotaryScrollEvent {
    public final float verticalScrollPixels;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final int deviceId;

    /**
     * The argument order puts deviceId before uptimeMillis, the reverse of the field order.
     */
    public RotaryScrollEvent(float f, float f2, int i, long j) {
        this.verticalScrollPixels = f;
        this.horizontalScrollPixels = f2;
        this.uptimeMillis = j;
        this.deviceId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
            if (rotaryScrollEvent.verticalScrollPixels == this.verticalScrollPixels && rotaryScrollEvent.horizontalScrollPixels == this.horizontalScrollPixels && rotaryScrollEvent.uptimeMillis == this.uptimeMillis && rotaryScrollEvent.deviceId == this.deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Vertical's hash times 31 is folded with horizontal by combineFloat, that result is
        // folded with uptime by combineLong, and deviceId is added last.
        return Integer.hashCode(this.deviceId) + IntMath.combineLong(this.uptimeMillis, StringUtils.combineFloat(this.horizontalScrollPixels, Float.hashCode(this.verticalScrollPixels) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The text form puts commas between fields with no spaces.
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(this.verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(this.horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(",deviceId=");
        return StringUtils.appendField(sb, this.deviceId, ')');
    }
}

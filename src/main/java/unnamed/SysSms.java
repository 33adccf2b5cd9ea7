/*
 * Immutable value of five fields, with field-by-field equals, a matching hashCode and a toString
 * that lists every field.
 */
package unnamed;

public final class SysSms {
    public final long sysId;
    public final String body;
    public final long date;
    public final int type;
    public final int subId;

    public SysSms(long sysId, String body, long date, int type, int subId) {
        this.sysId = sysId;
        this.body = body;
        this.date = date;
        this.type = type;
        this.subId = subId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SysSms)) return false;
        SysSms other = (SysSms) obj;
        // Equality needs all five fields to match, with body compared by content rather than by
        // identity.
        return this.sysId == other.sysId
            && this.body.equals(other.body)
            && this.date == other.date
            && this.type == other.type
            && this.subId == other.subId;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, in declaration order with multiplier
        // 31, so equal instances always hash equally.
        int result = Long.hashCode(sysId);
        result = result * 31 + body.hashCode();
        result = result * 31 + Long.hashCode(date);
        result = result * 31 + type;
        result = result * 31 + subId;
        return result;
    }

    @Override
    public String toString() {
        return "SysSms(sysId=" + sysId + ", body=" + body + ", date=" + date
            + ", type=" + type + ", subId=" + subId + ")";
    }
}

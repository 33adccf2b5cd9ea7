/*
 * Immutable value for one message: its id, address, body, timestamp, conversation id and subId,
 * compared and hashed by all six fields.
 */
package unnamed;

public final class ScheduledMessage {
    public final long id;
    public final String address;
    public final String body;
    public final long timestamp;
    public final long conversationId;
    public final int subId;

    public ScheduledMessage(long id, String address, String body, long timestamp, long conversationId, int subId) {
        this.id = id;
        this.address = address;
        this.body = body;
        this.timestamp = timestamp;
        this.conversationId = conversationId;
        this.subId = subId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScheduledMessage) {
                ScheduledMessage other = (ScheduledMessage) o;
                // address and body are called on this instance directly, so both must be non-null
                // here. A null in the other instance only makes the comparison false.
                if (id == other.id && address.equals(other.address) && body.equals(other.body)
                        && timestamp == other.timestamp && conversationId == other.conversationId
                        && subId == other.subId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals through HashSupport with multiplier 31, adding
        // subId's hash last, so equal messages hash alike.
        int result = Long.hashCode(id) * 31;
        result = HashSupport.hashString(address, result, 31);
        result = HashSupport.hashString(body, result, 31);
        result = HashSupport.hashLong(timestamp, result, 31);
        result = HashSupport.hashLong(conversationId, result, 31);
        return Integer.hashCode(subId) + result;
    }

    @Override
    public final String toString() {
        return "ScheduledMessage(id=" + id + ", address=" + address + ", body=" + body + ", timestamp=" + timestamp
                + ", conversationId=" + conversationId + ", subId=" + subId + ")";
    }
}

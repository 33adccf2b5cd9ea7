/*
 * An immutable value for one incoming message: sender address, body, timestamp and an optional
 * image URI. It has value-based equals, hashCode and toString.
 */
package unnamed;

public final class InboundMms {

    public final String address;
    public final String body;
    public final long timestamp;
    public final String imageUri;

    public InboundMms(
        String address,
        String body,
        long timestamp,
        String imageUri
    ) {
        this.address = address;
        this.body = body;
        this.timestamp = timestamp;
        this.imageUri = imageUri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InboundMms)) return false;
        InboundMms that = (InboundMms) o;
        // address and body are dereferenced directly, so both must be non-null. Only imageUri is
        // compared null-safely.
        return address.equals(that.address)
            && body.equals(that.body)
            && timestamp == that.timestamp
            && Objects2.areEqual(imageUri, that.imageUri);
    }

    @Override
    public int hashCode() {
        // Folds each field into a running hash with factor 31, in declaration order; a null
        // imageUri contributes 0.
        int hash = address.hashCode() * 31;
        int withBody = HashCodes.mixString(body, hash, 31);
        int withTimestamp = HashCodes.mixLong(timestamp, withBody, 31);
        return withTimestamp + (imageUri == null ? 0 : imageUri.hashCode());
    }

    public String toString() {
        return "InboundMms(address=" + address + ", body=" + body + ", timestamp=" + timestamp + ", imageUri=" + imageUri + ")";
    }
}

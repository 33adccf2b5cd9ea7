/*
 * Wraps a possibly null NetworkRequest so that equality, hashing and text follow the wrapped
 * request. A null request hashes to 0.
 */
package unnamed;

import android.net.NetworkRequest;

public final class NetworkRequestCompat {
    /**
     * Log tag built once, when the class loads.
     */
    public static final String TAG;
    public final NetworkRequest networkRequest;

    public NetworkRequestCompat(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The other object must also be a wrapper, and the two requests are compared with
        // Objects2.equals.
        return (obj instanceof NetworkRequestCompat) && Objects2.equals(this.networkRequest, ((NetworkRequestCompat) obj).networkRequest);
    }

    @Override
    public final int hashCode() {
        NetworkRequest networkRequest = this.networkRequest;
        if (networkRequest == null) {
            return 0;
        }
        return networkRequest.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRequestCompat(wrapped=" + this.networkRequest + ')';
    }

    static {
        TAG = Logger2.tagWithPrefix("NetworkRequestCompat");
    }
}

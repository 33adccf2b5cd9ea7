/*
 * Builds one shared MmsProvider from a HandlerSpec at class initialisation, after reading
 * ProtoConfig.mode.
 */
package unnamed;

public abstract class ProtoDefaults {
    public static final MmsProvider DEFAULT_HANDLER;

    static {
        int mode = ProtoConfig.mode;
        HandlerSpec spec = new HandlerSpec((byte) 18);
        DEFAULT_HANDLER = new MmsProvider(spec, (byte) 2);
    }
}

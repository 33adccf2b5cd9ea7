/*
 * Exposes NodeSetters.INSTANCE as a shared Default constant, which NotificationSettingsLambda
 * calls getClass on before it reads NodeSetters.factory.
 */
package unnamed;

public interface ComposeDefaults {
    public static final NodeSetters Default = NodeSetters.INSTANCE;
}

/*
 * Holds one mutable ConfigStore reference that callers assign directly.
 */
package unnamed;

public final class ConfigHolder {

    public ConfigStore store;
}

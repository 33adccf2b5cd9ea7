/*
 * Empty abstract base that adds nothing to Configurable.
 */
package unnamed;

public abstract class ConfigurableBase implements Configurable {
}

/*
 * Exposes one shared DEFAULT holder, built from DefaultSource(0) when the class loads.
 */
package unnamed;

public abstract class SharedDefaults implements SharedSource {
    public static final Holder DEFAULT = Holders.create(new DefaultSource(0));
}

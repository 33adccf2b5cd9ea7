/*
 * Holds four shared DefaultValue constants wrapping an int, a fallback object, Boolean.TRUE and a
 * double.
 */
package unnamed;

public abstract class Defaults3 {
    public static final DefaultValue DEFAULT_INT = new DefaultValue(4);
    public static final DefaultValue DEFAULT_OBJECT = new DefaultValue(FallbackValue.DEFAULT);
    public static final DefaultValue DEFAULT_TRUE = new DefaultValue(Boolean.TRUE);
    public static final DefaultValue DEFAULT_DOUBLE = new DefaultValue(Double.valueOf(1.0d));
}

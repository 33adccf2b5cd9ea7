/*
 * Builds one shared ContentKey from StyleSource.DEFAULT and tag byte 0 when the class loads.
 */
package unnamed;

public abstract class TextStyleDefaults
{
    public static final ContentKey defaultStyle;

    static {
        StyleSource source = StyleSource.DEFAULT;
        defaultStyle = new ContentKey( source, (byte) 0 );
    }
}

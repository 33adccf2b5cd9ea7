/*
 * Wraps UrlHider.hideUrls as a one-argument function object; the shared INSTANCE carries the
 * method's reflective name and JVM signature.
 */
package unnamed;

public final class HideUrlsFunction extends ReflectiveReference implements Function1 {
    public static final HideUrlsFunction INSTANCE = new HideUrlsFunction(1, UrlHider.class, "hideUrls", "hideUrls(Ljava/lang/String;)Ljava/lang/String;", 1);

    public HideUrlsFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        String str = (String) p1;
        // A null argument throws NullPointerException before the call is delegated.
        str.getClass();
        return UrlHider.hideUrls(str);
    }
}

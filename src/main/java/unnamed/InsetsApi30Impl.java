/*
 * Builds window insets by converting each compat inset type and Insets value to its platform form
 * before storing it in the wrapped platform builder.
 */
package unnamed;

public final class InsetsApi30Impl extends BuilderImpl29 {
    public InsetsApi30Impl() {
    }

    @Override
    public void setInsets(int type, Insets insets) {
        // Converts the compat type index into the platform's type value.
        int insetType = TypeImpl30.toPlatformType(type);
        android.graphics.Insets platformInsets = insets.toPlatformInsets();
        InsetsApi30.setInsets(this.mPlatBuilder, insetType, platformInsets);
    }

    public InsetsApi30Impl(WindowInsetsCompat windowInsets) {
        super(windowInsets);
    }
}

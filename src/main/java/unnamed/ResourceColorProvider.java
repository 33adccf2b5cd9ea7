/*
 * ColorProvider that looks up a color resource id in the Context it is given and returns it as a
 * packed long color. Two providers are equal when their ids are equal.
 */
package unnamed;

import android.content.Context;

public final class ResourceColorProvider implements ColorProvider {
    public final int resId;

    public ResourceColorProvider(int i) {
        this.resId = i;
    }

    @Override
    public final long getColor(Context context) {
        // The color is resolved on every call, so the Context passed in decides which
        // configuration's value is used.
        return ColorKt.fromArgb(context.getColor(this.resId));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResourceColorProvider) && this.resId == ((ResourceColorProvider) obj).resId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ResourceColorProvider(resId=");
        return StringUtils.appendField(sb, this.resId, ')');
    }
}

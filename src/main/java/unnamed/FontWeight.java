/*
 * Font weight value object that holds an int weight within 1 to 1000. The static block creates the
 * nine hundred-step weights from 100 to 900 and exposes four of them under names. Equality,
 * hashing and ordering all depend only on the weight number.
 */
package unnamed;

public final class FontWeight implements Comparable {
    public static final FontWeight Bold;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public static final FontWeight Weight400;
    public static final FontWeight Weight500;
    public static final FontWeight Weight600;
    public final int weight;

    static {
        // The weights 100, 200, 300, 800 and 900 are created here but not kept in fields; they
        // only go into the frozen array below.
        FontWeight fontWeight = new FontWeight(100);
        FontWeight fontWeight2 = new FontWeight(200);
        FontWeight fontWeight3 = new FontWeight(300);
        Weight400 = new FontWeight(400);
        Weight500 = new FontWeight(500);
        Weight600 = new FontWeight(600);
        FontWeight fontWeight4 = new FontWeight(700);
        FontWeight fontWeight5 = new FontWeight(800);
        FontWeight fontWeight6 = new FontWeight(900);
        // Normal, Medium and SemiBold are aliases of the same instances as Weight400, Weight500
        // and Weight600, so == between them holds.
        Normal = Weight400;
        Medium = Weight500;
        SemiBold = Weight600;
        Bold = fontWeight4;
        Objects2.freezeArray(new FontWeight[]{fontWeight, fontWeight2, fontWeight3, Normal, Medium, SemiBold, Bold, fontWeight5, fontWeight6});
    }

    public FontWeight(int i) {
        boolean z;
        this.weight = i;
        // Accepts 1 through 1000. For example, 1000 passes the check, while 0 or 1001 sends the
        // range message to ArgumentChecks.check. The weight is already assigned at that point.
        if (1 <= i && i < 1001) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            ArgumentChecks.check("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    public final int compareWeight(FontWeight fontWeight) {
        return Objects2.compareInts(this.weight, fontWeight.weight);
    }

    @Override
    public final int compareTo(Object obj) {
        // Casts its argument, so comparing with anything that is not a FontWeight throws
        // ClassCastException.
        return compareWeight((FontWeight) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight) || this.weight != ((FontWeight) obj).weight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the weight itself keeps hashCode consistent with equals, which also compares
        // only the weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return StringUtils.appendValue(new StringBuilder("FontWeight(weight="), this.weight, ')');
    }
}

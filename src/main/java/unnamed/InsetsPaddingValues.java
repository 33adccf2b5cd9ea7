/*
 * Exposes the four sides of a ki3 as padding values by asking it for each side with the stored aj0
 * and converting the answer through the aj0's s0. a and b also pass the layout direction, so their
 * answers may depend on it, while c and d do not.
 */
package unnamed;

public final class InsetsPaddingValues implements u62 {
    public final ki3 calculator;
    public final aj0 density;

    public InsetsPaddingValues(ki3 calculator, aj0 density) {
        this.calculator = calculator;
        this.density = density;
    }

    public final float a(je1 layoutDirection) {
        ki3 windowInsets = this.calculator;
        aj0 density = this.density;
        return density.s0(windowInsets.d(density, layoutDirection));
    }

    public final float b(je1 layoutDirection) {
        ki3 windowInsets = this.calculator;
        aj0 density = this.density;
        return density.s0(windowInsets.c(density, layoutDirection));
    }

    public final float c() {
        ki3 windowInsets = this.calculator;
        aj0 density = this.density;
        return density.s0(windowInsets.a(density));
    }

    public final float d() {
        ki3 windowInsets = this.calculator;
        aj0 density = this.density;
        return density.s0(windowInsets.b(density));
    }

    /**
     * Equal when the calculators match by Objects2.equal and the densities by equals; hashCode
     * combines the same two fields as calculator * 31 + density, keeping it consistent with
     * equals.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues o = (InsetsPaddingValues) other;
        if (Objects2.equal(this.calculator, o.calculator) && this.density.equals(o.density)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.density.hashCode() + (this.calculator.hashCode() * 31);
    }

    public final String toString() {
        return "InsetsPaddingValues(insets=" + this.calculator + ", density=" + this.density + ")";
    }
}

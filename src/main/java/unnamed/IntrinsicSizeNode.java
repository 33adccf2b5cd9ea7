/*
 * Tracks the current insets and visibility of one insets type as observable state, which update
 * fills in from snapshots. Each getter reads the latest InsetValues from insetsState and ignores
 * its density and layout-direction arguments. Equality and hashing use only the type, so two nodes
 * with the same type but different names or values are equal.
 */
package unnamed;

public final class IntrinsicSizeNode implements EdgeInsets {
    /**
     * Stored as a short, so only the low 16 bits of the constructor argument are kept.
     */
    public final short type;
    public final String name;
    public final ValueState insetsState;
    public final ValueState visibleState;

    public IntrinsicSizeNode(int type, String name) {
        this.type = (short) type;
        this.name = name;
        InsetValues initial = InsetValues.EMPTY;
        // Insets start at InsetValues.EMPTY and visibility at TRUE until the first matching update
        // replaces them.
        this.insetsState = SearchIcons.stateOf(initial);
        this.visibleState = SearchIcons.stateOf(Boolean.TRUE);
    }

    @Override
    public final int getTop(DensityInfo density) {
        return this.sizes().top;
    }

    @Override
    public final int getLeft(DensityInfo density) {
        return this.sizes().left;
    }

    @Override
    public final int getRight(DensityInfo density, LayoutDirectionKind layoutDirection) {
        return this.sizes().right;
    }

    @Override
    public final int getBottom(DensityInfo density, LayoutDirectionKind layoutDirection) {
        return this.sizes().bottom;
    }

    public final InsetValues sizes() {
        return (InsetValues) this.insetsState.getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IntrinsicSizeNode) {
                short otherType = ((IntrinsicSizeNode) other).type;
                if (this.type == otherType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final void update(InsetsSnapshot snapshot, int typeMask) {
        short type = this.type;
        // a zero mask updates every type
        if (typeMask == 0 || (typeMask & type) != 0) {
            // A nonzero mask matches when it shares a bit with the type: type 8 with mask 12
            // updates, while type 8 with mask 4 is skipped and keeps its old values.
            InsetValues insets = snapshot.windowInsets.getInsets(type);
            this.insetsState.setValue(insets);
            boolean visible = snapshot.windowInsets.isVisible(type);
            this.visibleState.setValue(visible);
        }
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        // Sides are printed as bottom, left, right, then top, each read afresh from the state.
        StringBuilder builder = new StringBuilder();
        String name = this.name;
        builder.append(name);
        builder.append('(');
        builder.append(this.sizes().bottom);
        builder.append(", ");
        builder.append(this.sizes().left);
        builder.append(", ");
        builder.append(this.sizes().right);
        builder.append(", ");
        return StringUtils.appendLast(builder, this.sizes().top, ')');
    }
}

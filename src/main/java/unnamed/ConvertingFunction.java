/*
 * Maps a double through the held converter in one of two orders, chosen by direction.
 */
package unnamed;

public final class ConvertingFunction implements sl0 {
    public final byte direction;
    public final bj2 converter;

    @Override
    public final double c(double input) {
        double result;
        byte dir = this.direction;
        bj2 conv = this.converter;
        switch (dir) {
            // Direction 0 passes the input through k.c and then clamps the output into e..f. Any
            // other direction clamps the input into e..f first and then passes it through n.c.
            case 0:
                result = RangesKt.coerceIn(conv.k.c(input), conv.e, conv.f);
                break;
            default:
                result = conv.n.c(RangesKt.coerceIn(input, conv.e, conv.f));
                break;
        }
        return result;
    }

    public ConvertingFunction(bj2 converter, byte direction) {
        this.direction = direction;
        this.converter = converter;
    }
}

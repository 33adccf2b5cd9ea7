/*
 * When invoked, closes the held DialogController through CloseHelper.close and returns hd3.a.
 */
package unnamed;

public final class RetryAction extends ae1 implements a11 {
    public final byte kind;
    public final DialogController target;

    public RetryAction(DialogController target, byte kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        hd3 result = hd3.a;
        DialogController holder = this.target;
        // Both branches make the same close call, so the kind byte given to the constructor does
        // not change what happens.
        switch (kind) {
            case 0:
                CloseHelper.close(holder);
                result = hd3.a;
                break;
            default:
                CloseHelper.close(holder);
                result = hd3.a;
                break;
        }
        return result;
    }
}

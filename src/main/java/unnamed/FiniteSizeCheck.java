/*
 * An Action whose invoke reads the holder's long size value. It returns false when that value,
 * masked by one fixed constant, equals another fixed constant, and true otherwise; both kind
 * values run the same check.
 */
package unnamed;

public final class FiniteSizeCheck extends ComposeBase implements Action {
  public final byte kind;
  public final SizeHolder sizeSource;

  public FiniteSizeCheck(SizeHolder SizeSource, byte kind) {
    super(0);
    this.kind = kind;
    this.sizeSource = SizeSource;
  }

  @Override
  public final Object invoke() {
    byte kind = this.kind;
    boolean z = false;
    SizeHolder sizeSource = this.sizeSource;
    switch (kind) {
      case 0:
        long value = sizeSource.getValue();
        return (9223372034707292159L & value) == 9205357640488583168L ? false : true;
      default:
        long value2 = sizeSource.getValue();
        return (9223372034707292159L & value2) == 9205357640488583168L ? false : true;
    }
  }
}

/*
 * Modifier element whose kind changes only its weight. then, combinedWith and measure delegate to
 * ComposableLambdas with this element in both kinds. fold applies the function once, to the
 * initial value and this element.
 */
package unnamed;

public final class FloatValueSpec implements ModifierElement {
   /**
    * Shared kind-0 instance, whose weight is 0.0; any other kind reports 1.0.
    */
   public static final FloatValueSpec INSTANCE = new FloatValueSpec((byte) 0);
   public final byte kind;

   public FloatValueSpec(byte kind) {
      this.kind = kind;
   }

   @Override
   public final ue0 then(LayoutScope scope) {
      switch (kind) {
         case 0:
            return ComposableLambdas.thenOf(this, scope);
         default:
            return ComposableLambdas.thenOf(this, scope);
      }
   }

   @Override // unnamed.ModifierElement
   public final float getWeight() {
      switch (kind) {
         case 0:
            return 0.0f;
         default:
            return 1.0f;
      }
   }

   @Override // unnamed.ModifierElement
   public final ue0 combinedWith(ue0 other) {
      switch (kind) {
         case 0:
            return ComposableLambdas.combinedOf(this, other);
         default:
            return ComposableLambdas.combinedOf(this, other);
      }
   }

   @Override // unnamed.ModifierElement
   public final LayoutResult measure(LayoutScope scope) {
      switch (kind) {
         case 0:
            return ComposableLambdas.measureOf(this, scope);
         default:
            return ComposableLambdas.measureOf(this, scope);
      }
   }

   @Override
   public final Object fold(Function2 function, Object initial) {
      switch (kind) {
         case 0:
            // The accumulator is passed first and this element second.
            return function.invoke(initial, this);
         default:
            return function.invoke(initial, this);
      }
   }
}

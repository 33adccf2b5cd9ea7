/*
 * Converts packed colors from one color space to another through a single 3x3 matrix that is fixed
 * at construction. When the white points match, the matrix is the product of the destination's
 * inverse transform and the source transform. Otherwise each side whose white point is not D50 is
 * first adapted with the BRADFORD matrix, the adapted destination is inverted and multiplied by
 * the adapted source. convert linearises with the source transfer function, applies the matrix and
 * re-encodes with the destination's transfer function.
 */
package unnamed;

public final class ChromaticAdaptation extends ColorTransform {
   public final ColorSpace source;
   public final ColorSpace destination;
   public final float[] adaptationMatrix;

   public ChromaticAdaptation(ColorSpace source, ColorSpace destination) {
      super(destination, source, destination, null);
      this.source = source;
      this.destination = destination;
      float[] bradfordMatrix = Adaptation.BRADFORD.transform;
      WhitePoint sourceWhite = source.whitePoint;
      float[] sourceTransform = source.transform;
      WhitePoint destinationWhite = destination.whitePoint;
      float[] destinationInverse = destination.inverseTransform;
      if (AddCircleOutlineIconCache.isSameWhitePoint(sourceWhite, destinationWhite)) {
         this.adaptationMatrix = AddCircleOutlineIconCache.multiply(destinationInverse, sourceTransform);
      } else {
         float[] sourceWhitePoint = sourceWhite.toXyz();
         float[] destinationWhitePoint = destinationWhite.toXyz();
         // both sides are adapted to the D50 reference white first
         WhitePoint d50 = DeleteIconCache.whitePointD50;
         float[] adaptedSource;
         if (!AddCircleOutlineIconCache.isSameWhitePoint(sourceWhite, d50)) {
            // The literal triple is the adaptation target and is passed directly; d50 is used only
            // for the comparison.
            adaptedSource = AddCircleOutlineIconCache.multiply(AddCircleOutlineIconCache.chromaticAdaptMatrix(bradfordMatrix, sourceWhitePoint, new float[]{0.964212F, 1.0F, 0.825188F}), sourceTransform);
         } else {
            adaptedSource = sourceTransform;
         }

         float[] adaptedDestination;
         if (!AddCircleOutlineIconCache.isSameWhitePoint(destinationWhite, d50)) {
            adaptedDestination = AddCircleOutlineIconCache.multiply(AddCircleOutlineIconCache.chromaticAdaptMatrix(bradfordMatrix, destinationWhitePoint, new float[]{0.964212F, 1.0F, 0.825188F}), destination.transform);
            // Inverting here turns the adapted destination into a map back into destination
            // values, so the product takes adapted source values straight to the destination.
            adaptedDestination = AddCircleOutlineIconCache.invert(adaptedDestination);
            adaptedDestination = AddCircleOutlineIconCache.multiply(adaptedDestination, adaptedSource);
         } else {
            // A D50 destination needs no adaptation, so its stored inverse is used instead of
            // computing one.
            adaptedDestination = AddCircleOutlineIconCache.multiply(destinationInverse, adaptedSource);
         }

         this.adaptationMatrix = adaptedDestination;
      }

   }

   @Override
   public final long convert(long v) {
      float r = Color.red(v);
      float g = Color.green(v);
      float b = Color.blue(v);
      float a = Color.alpha(v);
      TransferFunction toLinear = this.source.toLinear;
      float linearR = (float) toLinear.apply(r);
      float linearG = (float) toLinear.apply(g);
      float linearB = (float) toLinear.apply(b);
      float[] matrix = this.adaptationMatrix;
      // The matrix is read column-major, with element col*3 + row, so output row 0 uses indices 0,
      // 3 and 6.
      float adaptedR = matrix[0] * linearR + matrix[3] * linearG + matrix[6] * linearB;
      float adaptedG = matrix[1] * linearR + matrix[4] * linearG + matrix[7] * linearB;
      float adaptedB = matrix[2] * linearR + matrix[5] * linearG + matrix[8] * linearB;
      ColorSpace destination = this.destination;
      TransferFunction fromLinear = destination.fromLinear;
      // Alpha passes through untouched; only the three color channels go through the matrix.
      return ColorOps.fromComponents((float) fromLinear.apply(adaptedR), (float) fromLinear.apply(adaptedG), (float) fromLinear.apply(adaptedB), a, destination);
   }
}

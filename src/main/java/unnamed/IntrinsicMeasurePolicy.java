/*
 * Derives the four intrinsic size queries from the single abstract measure method, so an
 * implementer supplies only measure. Each query wraps the measurable in an
 * IntrinsicMeasurableAdapter tagged with the dimension and a min or max bound. It builds
 * constraints from the given size with ConstraintsUtil.create and wraps the scope in a
 * DirectionalScope that carries the scope's layout direction. It then runs measure and reads one
 * component of the result.
 */
package unnamed;

public interface IntrinsicMeasurePolicy extends LifecycleCallbacks {
    default int minIntrinsicHeight(IntrinsicScope scope, MeasureContext measurable, int size) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicBound bound = IntrinsicBound.Min;
        IntrinsicMeasurableAdapter adapter = new IntrinsicMeasurableAdapter(measurable, bound, dimension, (byte) 2);
        // Height queries pass size as the first argument to ConstraintsUtil.create and read a() of
        // the result; width queries pass it as the second argument and read b().
        long constraints = ConstraintsUtil.create(size, 0, 13);
        LayoutDirectionKind layoutDirection = scope.getLayoutDirection();
        DirectionalScope directionalScope = new DirectionalScope(scope, layoutDirection);
        return this.measure(directionalScope, adapter, constraints).a();
    }

    default int minIntrinsicWidth(IntrinsicScope scope, MeasureContext measurable, int size) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicBound bound = IntrinsicBound.Min;
        IntrinsicMeasurableAdapter adapter = new IntrinsicMeasurableAdapter(measurable, bound, dimension, (byte) 2);
        long constraints = ConstraintsUtil.create(0, size, 7);
        LayoutDirectionKind layoutDirection = scope.getLayoutDirection();
        DirectionalScope directionalScope = new DirectionalScope(scope, layoutDirection);
        return this.measure(directionalScope, adapter, constraints).b();
    }

    /**
     * The max variants differ from the min ones only in the IntrinsicBound handed to the adapter;
     * constraints and the component read are the same.
     */
    default int maxIntrinsicWidth(IntrinsicScope scope, MeasureContext measurable, int size) {
        IntrinsicDimension dimension = IntrinsicDimension.Width;
        IntrinsicBound bound = IntrinsicBound.Max;
        IntrinsicMeasurableAdapter adapter = new IntrinsicMeasurableAdapter(measurable, bound, dimension, (byte) 2);
        long constraints = ConstraintsUtil.create(0, size, 7);
        LayoutDirectionKind layoutDirection = scope.getLayoutDirection();
        DirectionalScope directionalScope = new DirectionalScope(scope, layoutDirection);
        return this.measure(directionalScope, adapter, constraints).b();
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, MeasureContext measurable, int size) {
        IntrinsicDimension dimension = IntrinsicDimension.Height;
        IntrinsicBound bound = IntrinsicBound.Max;
        IntrinsicMeasurableAdapter adapter = new IntrinsicMeasurableAdapter(measurable, bound, dimension, (byte) 2);
        long constraints = ConstraintsUtil.create(size, 0, 13);
        LayoutDirectionKind layoutDirection = scope.getLayoutDirection();
        DirectionalScope directionalScope = new DirectionalScope(scope, layoutDirection);
        return this.measure(directionalScope, adapter, constraints).a();
    }

    /**
     * Every default query above routes through this method, so its result serves both direct
     * measurement and the intrinsic questions.
     */
    xs1 measure(ys1 scope, MeasureContext measurable, long constraints);
}

/*
 * Wraps an initial-value Action in a StateDelegate and decides, when a ProvidedValue is supplied
 * again, whether the previous holder can be kept. A DynamicHolder is kept for a dynamic spec, and
 * its state is set to the new effective value. A StaticHolder is kept only for a static spec with
 * an explicit null or a non-null value equal to the stored one. Any other case builds a new
 * holder.
 */
package unnamed;

public abstract class StateProducer {
  public final StateDelegate state;

  public StateProducer(Action init) {
    this.state = new StateDelegate(init);
  }

  public ProvidedValue newHolder(Object value) {
    // The third argument is true exactly when value is null.
    return new ProvidedValue(this, value, value == null, null, true);
  }

  public Factory getProducer() {
    return state;
  }

  public final Factory resolveState(ProvidedValue stateSpec, Factory oldFactory) {
    Factory reused = null;
    if (oldFactory instanceof DynamicHolder) {
      if (stateSpec.isDynamic) {
        DynamicHolder dynamicHolder = (DynamicHolder) oldFactory;
        reused = dynamicHolder;
        Object value = stateSpec.effectiveValue();
        dynamicHolder.state.setValue(value);
      }

    } else if (oldFactory instanceof StaticHolder) {
      if ((stateSpec.explicitNull || stateSpec.value != null) && !stateSpec.isDynamic) {
        Object value = stateSpec.effectiveValue();
        StaticHolder staticHolder = (StaticHolder) oldFactory;
        if (Objects2.areEqual(value, staticHolder.value)) {
            reused = staticHolder;
        }
      }
    }

    if (reused == null) {
      if (stateSpec.isDynamic) {
        Object obj = stateSpec.value;
        Object obj2 = stateSpec.policy;
        // A dynamic spec without a policy falls back to CalendarUtils.defaultPolicy.
        EqualityPolicy policy = obj2 == null ? CalendarUtils.defaultPolicy : (EqualityPolicy) obj2;
        SnapshotState newState = new SnapshotState(obj, policy);
        return new DynamicHolder(newState);
      } else {
        return new StaticHolder(stateSpec.effectiveValue());
      }
    }

    return reused;
  }
}

/*
 * Each create call returns the current value of a state flow that is built once from the given
 * action.
 */
package unnamed;

public final class StateDelegate implements Factory {
    public final StateFlowHolder state;

    public StateDelegate(Action action) {
        this.state = SearchIcons.stateFlow(action);
    }

    @Override
    public final Object create(ScopeOwner scopeOwner) {
        return this.state.getValue();
    }
}

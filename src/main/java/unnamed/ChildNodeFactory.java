/*
 * Node factory tied to one SuspendEmitter: getOwner returns that emitter, and createNode builds
 * each new node as another ChildNodeFactory that shares the same emitter.
 */
package unnamed;

public final class ChildNodeFactory extends NodeFactoryBase {

    public ChildNodeFactory(SuspendEmitter suspendEmitter, UiModifier uiModifier, int i, NodeKey nodeKey) {
        super(suspendEmitter, uiModifier, i, nodeKey);
    }

    @Override
    public final SuspendEmitter getOwner() {
        return this.emitter;
    }

    @Override
    public final TaskObserver createNode(UiModifier uiModifier, int i, NodeKey nodeKey) {
        return new ChildNodeFactory(this.emitter, uiModifier, i, nodeKey);
    }
}

/*
 * Builds a ConstraintController for a context by creating a builder, adding a ContextKeys.KEY
 * entry to its map and freezing that map into a ComponentRegistry. It copies the builder's loader
 * defaults with the new registry and wires them, with three state-flow holders and an empty
 * section state, into a ComponentImpl.
 */
package unnamed;

import android.content.Context;

public abstract class ComponentFactory {
    public static ConstraintController create(Context context) {
        TripleHolder builder = new TripleHolder(context, (byte) 8);
        ((MapHolder) builder.second).entries.put(ContextKeys.KEY, Unit.INSTANCE);
        // The key must be added before this line, because the registry gets a read-only view of
        // the map.
        ComponentRegistry registry = new ComponentRegistry(AppHelpers.toReadOnlyMap(((MapHolder) builder.second).entries));
        LoaderDefaults defaults = (LoaderDefaults) builder.first;
        LoaderDefaults options = new LoaderDefaults(defaults.fileSystem, defaults.interceptorContext, defaults.fetcherContext, defaults.sizeResolver, registry);
        return new ConstraintController(new ComponentImpl(
            (Context) builder.third,
            options,
            new StateFlowHolder(new Provider((byte) 16)),
            new StateFlowHolder(new ProviderHolder(builder, (byte) 6)),
            new StateFlowHolder(new Provider((byte) 17)),
            new SectionState(EmptyValues.EMPTY, EmptyValues.EMPTY, EmptyValues.EMPTY, EmptyValues.EMPTY, EmptyValues.EMPTY)
        ));
    }
}

/*
 * Builds a file-backed data store of one of two kinds, selected by the kind byte of the shared
 * PROTO_STORE (0) or PREFERENCES_STORE (1) instance. Both paths share the same scaffolding: a
 * StoreFileLocator for the context and name, and a scope combining DispatcherIo.IO with a job from
 * RoundedMoreVertIconCache.newJob. Each also gets a CoroutineScopeHolder and a one-element
 * migrations list. The two paths differ in their serializer and in how the file is supplied.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class StoreFactory {
    public static final StoreFactory PROTO_STORE;
    public static final StoreFactory PREFERENCES_STORE;
    public final byte kind;

    static {
        StoreFactory factory = new StoreFactory((byte) 0);
        PROTO_STORE = factory;
        factory = new StoreFactory((byte) 1);
        PREFERENCES_STORE = factory;
    }

    public StoreFactory(byte kind) {
        this.kind = kind;
    }

    public final Object create(Context context, String name) {
        byte kind = this.kind;
        EmptyValues empty = EmptyValues.EMPTY;
        switch (kind) {
            case 0: {
                ProtoSerializer serializer = ProtoSerializer.INSTANCE;
                StoreFileLocator locator = new StoreFileLocator(context, name, (byte) 3);
                DispatcherContext defaultDispatcher = DefaultSpecs.defaultShape;
                DispatcherIo io = DispatcherIo.IO;
                JobHandle job = RoundedMoreVertIconCache.newJob();
                StoreScope scope = DeleteIconCache.createScope(ComposeUtils.combine(io, job));
                CoroutineScopeHolder holder = new CoroutineScopeHolder((byte) 24);
                // Each create call builds a fresh scope and migrations list rather than reusing
                // ones from an earlier call.
                List migrations = Objects2.listOf(new CoroutineTask(empty, null, (byte) 16));
                return new FileStore(locator, serializer, migrations, holder, scope);
            }
            // Any kind other than 0 takes this path: the file reaches FileStore through a
            // PreferencesFileSupplier and the result is wrapped in PreferenceStore, so the
            // returned object's type differs by kind.
            default: {
                StoreFileLocator locator = new StoreFileLocator(context, name, (byte) 5);
                DispatcherContext defaultDispatcher = DefaultSpecs.defaultShape;
                DispatcherIo io = DispatcherIo.IO;
                JobHandle job = RoundedMoreVertIconCache.newJob();
                StoreScope scope = DeleteIconCache.createScope(ComposeUtils.combine(io, job));
                AlignmentNames serializer = AlignmentNames.STORE_SERIALIZER;
                PreferencesFileSupplier fileSupplier = new PreferencesFileSupplier(locator, (byte) 6);
                CoroutineScopeHolder holder = new CoroutineScopeHolder((byte) 24);
                List migrations = Objects2.listOf(new CoroutineTask(empty, null, (byte) 16));
                FileStore store = new FileStore(fileSupplier, serializer, migrations, holder, scope);
                return new PreferenceStore(store);
            }
        }
    }
}

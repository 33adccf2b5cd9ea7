/*
 * Runs one of two actions chosen by kind. Kind 0 can evict a named entry from a builder's cache
 * under a lock, and any other kind builds a hidden ContentSheet.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DeferredAction extends ComposeBase implements Action {
    public final byte kind;
    public final boolean flag;
    public final Object target;
    public final Object payload;

    public DeferredAction(byte kind, Object target, Object payload, boolean flag) {
        super(0);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            // Kind 0 does nothing unless flag is set, and returns Unit either way.
            if (this.flag) {
                ActionStore action = (ActionStore) this.target;
                String name = (String) this.payload;

                NotificationActionBuilder wrapper = (NotificationActionBuilder) action.builder;

                // The removal runs while holding wrapper.lock; a name not in the map leaves it
                // unchanged.
                synchronized ((KeySlot) wrapper.lock) {
                    CacheEntry existing = (CacheEntry) ((LinkedHashMap) wrapper.cache).remove(name);
                }
            }
            return Unit.INSTANCE;
            
        default:
            // For this kind, flag, target and payload become the sheet's flag, Density and
            // Function1.
            return new ContentSheet(this.flag, (Density) this.target, Visibility.Hidden, (Function1) this.payload);
        }
    }
}

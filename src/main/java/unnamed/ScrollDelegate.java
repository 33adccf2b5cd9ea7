/*
 * Nested-scroll connection that turns vertical drags into offset changes on the owner's work state
 * and reports the change as consumed. Fling velocities are forwarded to callback.
 */
package unnamed;

public final class ScrollDelegate implements ScrollConnection {

    public final ScrollOwner owner;
    public final ActionFunction callback;

    public ScrollDelegate(ScrollOwner owner, ActionFunction callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Only source 1 is handled, and other sources consume nothing. The converted drag becomes the
     * new offset, and the method returns the difference from the old offset, with NaN counted as
     * 0. For example, an old NaN and a new 40 give (0, 40).
     */
    @Override
    public final long onPreScroll(long consumed, long available, int source) {
        if (source != 1) {
            return 0L;
        }
        float dy = PackedOffset.getY(available);
        WorkDao provider = owner.workDao;
        var convertedScroll = provider.convert(dy);
        ChatContext chatState = (ChatContext) provider.chatState;
        float oldScroll = Float.isNaN(chatState.getOffset()) ? 0f : chatState.getOffset();
        float newScroll = convertedScroll;
        chatState.setOffset(newScroll);
        return Flow.pack(0f, newScroll - oldScroll);
    }

    @Override
    public final long onPostScroll(int source, long available) {
        float dy = PackedOffset.getY(available);
        // After the child has scrolled, only leftover upward (negative) drags from source 1 move
        // the offset.
        if (dy < 0.0f && source == 1) {
            WorkDao provider = owner.workDao;
            var convertedScroll = provider.convert(dy);
            ChatContext chatState = (ChatContext) provider.chatState;
            float oldScroll = Float.isNaN(chatState.getOffset()) ? 0f : chatState.getOffset();
            float newScroll = convertedScroll;
            chatState.setOffset(newScroll);
            return Flow.pack(0f, newScroll - oldScroll);
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation continuation) {
        float y = Velocity.getY(available);
        var velocity = y;
        // Hands the remaining vertical velocity to callback and reports all of available as
        // consumed.
        callback.invoke(Float.valueOf(velocity));
        return new Velocity(available);
    }

    @Override
    public final Object onPreFling(long available, Continuation continuation) {
        float velocity = Velocity.getY(available);
        var currentOffset = owner.workDao.requireOffset();
        var minOffset = owner.workDao.getAnchors().minPosition();
        // Negative velocity is forwarded only while the offset is above the lowest anchor.
        // Otherwise the method reports zero velocity consumed.
        if (velocity < 0.0f && currentOffset > minOffset) {
            callback.invoke(Float.valueOf(velocity));
        } else {
            available = 0L;
        }
        return new Velocity(available);
    }
}

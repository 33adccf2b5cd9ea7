/*
 * Deferred action that, when invoked, runs either a conversation edit or a conversation delete
 * with the arguments captured when it was built. Each constructor fixes kind and stores the
 * arguments that differ in the shared Object fields payload and state, and invoke casts them back
 * according to kind. Kind 0, set by the first constructor, holds a CompletionSignal and a
 * ReceiveChannel and calls EditIconCache.editConversation. Kind 1 holds a CoroutineScope and a
 * ConfirmState and calls WidgetUiHelpers.deleteConversation. Both paths return Unit.
 */
package unnamed;

import android.content.Context;

public final class DeferredInitTask implements Function0 {

    public final ChatInfo scope;

    public final ChatRepository dispatcher;

    public final Object payload;

    public final MutableState mutex;

    public final Object state;

    public final Context context;

    public final byte kind;

    public DeferredInitTask(ChatRepository dispatcher, ReceiveChannel channel, ChatInfo scope, MutableState mutex, CompletionSignal signal, Context context) {
        kind = (byte) 0;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.context = context;
        this.mutex = mutex;
        this.payload = signal;
        this.state = channel;
    }

    public DeferredInitTask(ChatRepository dispatcher, ChatInfo scope, CoroutineScope coroutineScope, MutableState mutex, ConfirmState confirmState, Context context) {
        kind = (byte) 1;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.payload = coroutineScope;
        this.mutex = mutex;
        this.state = confirmState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 takes the delete path, and its casts only succeed for objects
        // built by the second constructor.
        switch (kind) {
            case 0: {
                CompletionSignal signal = (CompletionSignal) payload;
                ReceiveChannel receiver = (ReceiveChannel) state;
                ChatInfo info = this.scope;
                EditIconCache.editConversation(this.dispatcher, receiver, info, this.mutex, signal, this.context);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) payload;
                ConfirmState confirmState = (ConfirmState) state;
                Context context = this.context;
                WidgetUiHelpers.deleteConversation(this.dispatcher, scope, coroutineScope, this.mutex, confirmState, context);
                return Unit.INSTANCE;
            }
        }
    }
}

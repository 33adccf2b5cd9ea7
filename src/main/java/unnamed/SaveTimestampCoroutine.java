/*
 * Coroutine body that records a timestamp value. It launches a ConversationActionCoroutine with
 * the value on the repository's scope, stores the value in preferences.lastSaveTimestamp, passes
 * it to NotificationHelper.postFailureBadge, and sets the given state to false. create copies the
 * four captured values with a new continuation, and b calls create, then invokeSuspend.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SaveTimestampCoroutine extends SuspendLambda implements p11 {
    public final Context context;
    public final iz1 useOwnerTimestamp;
    public final long value;
    public final ChatRepository viewModel;

    public SaveTimestampCoroutine(ChatRepository chatRepository, long j, Context context, iz1 mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatRepository;
        this.value = j;
        this.context = context;
        this.useOwnerTimestamp = mutableState;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        return ((SaveTimestampCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveTimestampCoroutine(this.viewModel, this.value, this.context, this.useOwnerTimestamp, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AddressItem.throwOnFailure(obj);
        ChatRepository chatRepository = this.viewModel;
        long j = this.value;
        ColorKt.launch(chatRepository.scope, null, null, new ConversationActionCoroutine(chatRepository, j, null, (byte) 7), 3);
        // The value stored here is the same one handed to the launched coroutine and to the badge
        // call.
        this.viewModel.preferences.lastSaveTimestamp = this.value;
        Context context = this.context;
        Long lValueOf = new Long(this.value);
        NotificationHelper.postFailureBadge(context, lValueOf, null);
        List set = SearchBarHelper.EMPTY_LIST;
        this.useOwnerTimestamp.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

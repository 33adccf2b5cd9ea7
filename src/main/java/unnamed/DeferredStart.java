/*
 * A no-argument action that launches a ConversationFlagTask in the repository's scope for the
 * stored conversation id and passes the negation of the stored boolean. Kind 0 gives the task byte
 * 3 and any other kind gives byte 4; nothing else differs between the branches. invoke returns
 * Unit right after the launch call.
 */
package unnamed;

public final class DeferredStart implements Action {
    public final boolean $allowMessagesFromStranger;
    public final ChatInfo $conversationInfo;
    public final ChatRepository $repository;
    public final byte kind;

    public DeferredStart(ChatRepository chatRepository, ChatInfo chatInfo, boolean z, byte b) {
        this.kind = b;
        this.$repository = chatRepository;
        this.$conversationInfo = chatInfo;
        this.$allowMessagesFromStranger = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is inverted, so a stored true reaches the task as false and a stored
                // false as true.
                SharedFunctions.launch(this.$repository.scope, null, null, new ConversationFlagTask(this.$repository, this.$conversationInfo.id, !this.$allowMessagesFromStranger, null, (byte) 3), 3);
                return Unit.INSTANCE;
            default:
                SharedFunctions.launch(this.$repository.scope, null, null, new ConversationFlagTask(this.$repository, this.$conversationInfo.id, !this.$allowMessagesFromStranger, null, (byte) 4), 3);
                return Unit.INSTANCE;
        }
    }
}

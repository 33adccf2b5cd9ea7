/*
 * Mutes the channel named by channelId through the repository and returns Unit. Every kind runs
 * the same call, so kind does not change the behaviour.
 */
package unnamed;

public final class StringAction implements Action {
    public final byte kind;
    public final ChatRepository repository;
    public final String channelId;

    public StringAction(ChatRepository repository, String channelId, byte kind) {
        this.kind = kind;
        this.repository = repository;
        this.channelId = channelId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.repository.muteChannel(this.channelId);
                return Unit.INSTANCE;
            case 1:
                this.repository.muteChannel(this.channelId);
                return Unit.INSTANCE;
            case 2:
                this.repository.muteChannel(this.channelId);
                return Unit.INSTANCE;
            default:
                this.repository.muteChannel(this.channelId);
                return Unit.INSTANCE;
        }
    }
}

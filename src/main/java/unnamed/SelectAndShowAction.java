/*
 * When invoked, copies the id of the held record into one state holder and then sets a second
 * holder to true; the kind byte fixed at construction tells which record type the source must be.
 */
package unnamed;

public final class SelectAndShowAction implements a11 {
    public final byte kind;
    public final Object source;
    public final iz1 valueState;
    public final iz1 flagState;

    public SelectAndShowAction(Object source, iz1 valueState, iz1 flagState, byte kind) {
        this.kind = kind;
        this.source = source;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        hd3 result = hd3.a;
        iz1 targetFlag = this.flagState;
        Object record = this.source;
        iz1 targetState = this.valueState;
        // Kind 0 casts the source to ConversationEntity and every other kind to
        // DeletedMessageRecord, so a source of the other type throws ClassCastException before
        // either holder is changed.
        switch (kind) {
            case 0:
                targetState.setValue(((ConversationEntity) record).id);
                targetFlag.setValue(true);
                result = hd3.a;
                break;
            default:
                targetState.setValue(((DeletedMessageRecord) record).id);
                targetFlag.setValue(true);
                result = hd3.a;
                break;
        }
        return result;
    }
}

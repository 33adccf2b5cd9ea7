/*
 * Holds paired state for one message's source and target. The source flag starts true and the
 * target flag false, the two float values start at 0 and 1, and the nanosecond counter starts at
 * 0.
 */
package unnamed;

public final class DualEndpointState {
    public final m72 sourceEnabled = is0.F(Boolean.TRUE);
    public final m72 targetEnabled = is0.F(Boolean.FALSE);
    public final i72 sourceAlpha = new i72(0.0f);
    public final k72 elapsedNanos = new k72(0L);
    public final i72 targetAlpha = new i72(1.0f);
    public final Label sourceLabel;
    public final Label targetLabel;
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;

    public DualEndpointState(String msgId) {
        // Labels are the message id with " source" or " target" appended.
        String sourceName = msgId.concat(" source");
        this.sourceLabel = new Label(sourceName);
        this.targetLabel = new Label(msgId.concat(" target"));
        // All four timestamps start at -1 until code assigns them.
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}

/*
 * Declares the receiving side of a channel: cancel, suspending or immediate receive, iteration,
 * select clauses and a shared companion.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveChannel extends ChannelBase {

    static final ChannelCompanion Companion = ChannelCompanion.INSTANCE;

    void cancelReceive(CancellationException cause);

    Object receiveSuspend(SuspendLambda continuation);

    ChannelIterator iterator();

    Object receiveNow();

    Object select(SelectClause clause);

}

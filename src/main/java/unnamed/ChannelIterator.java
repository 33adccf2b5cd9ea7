/*
 * Iterates over a BufferedChannel in two steps. awaitHasNext claims the next receive cell and
 * stores the outcome in state: an element, the closed marker, or a suspension until a sender fills
 * the cell. nextElement then hands out that stored element and resets state. The shared state
 * field ties the two calls together, so nextElement only returns an element after a hasNext that
 * reported true. While the caller is suspended, waiter holds the cancellable awaiter, and
 * registerSegment forwards the waiting cell to it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIterator implements SegmentWaiter {

    /**
     * Set just before the second receive attempt and cleared before the awaiter is resumed from
     * this code; it stays set while a cell holds this iterator as its waiter.
     */
    public AwaitBase waiter;

    public final BufferedChannel channel;

    /**
     * Holds NO_RECEIVE_RESULT when nothing is pending, CHANNEL_CLOSED after a closed channel was
     * seen, and otherwise the received element waiting for nextElement.
     */
    public Object state;

    public ChannelIterator(BufferedChannel channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    @Override
    public final void registerSegment(Segment segment, int i) {
        // Without a waiter there is nothing to attach the cell to, so the call is ignored.
        AwaitBase awaitBase = this.waiter;
        if (awaitBase != null) {
            awaitBase.registerSegment(segment, i);
        }
    }

    public final Object awaitHasNext(ContinuationBase continuationBase) {
        try {
            Object current = this.state;
            Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            boolean hasNext = true;
            // A receive starts only when state is empty or closed. An element already held lets
            // hasNext return true without claiming another cell, so repeated hasNext calls do not
            // consume elements.
            if (current == noResult || current == ChannelSymbols.CHANNEL_CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = BufferedChannel.RECEIVE_SEGMENT;
                BufferedChannel receiveChannel = this.channel;
                // The scan starts from the channel's current receive segment and moves forward as
                // cells fail.
                ChannelSegment segment = (ChannelSegment) segmentUpdater.get(receiveChannel);
                while (true) {
                    // This is checked before each index is claimed, so a closed channel ends
                    // iteration instead of using up more cells.
                    if (receiveChannel.isClosedForReceive()) {
                        this.state = ChannelSymbols.CHANNEL_CLOSED;
                        Throwable cause = receiveChannel.closeCause();
                        // A close with a cause rethrows that cause; a close without one just ends
                        // iteration with false.
                        if (cause != null) {
                            int flag = StackTraceConstants.stackTraceFlag;
                            throw cause;
                        }
                        hasNext = false;
                        break;
                    }
                    // Atomically claims a receive index that no other receiver gets. Every retry
                    // claims a fresh index and never reuses a failed cell.
                    long receiveIndex = BufferedChannel.RECEIVERS.getAndIncrement(receiveChannel);
                    long segmentSize = ChannelSymbols.SEGMENT_SIZE;
                    // The index splits into a segment id and a cell within it; for example, with a
                    // segment size of 32, index 70 maps to segment 2, cell 6.
                    long segmentId = receiveIndex / segmentSize;
                    int cellIndex = (int) (receiveIndex % segmentSize);
                    ChannelSegment cellSegment;
                    if (segment.id != segmentId) {
                        // When findSegment returns null, the claimed index is dropped and the loop
                        // starts over with a new one.
                        cellSegment = receiveChannel.findSegment(segmentId, segment);
                        if (cellSegment == null) {
                            continue;
                        }
                    } else {
                        cellSegment = segment;
                    }
                    // The first attempt passes no waiter. A plain SUSPEND is then not expected and
                    // ends at the failure below, while SUSPEND_NO_WAITER leads into the suspending
                    // path.
                    Object result = receiveChannel.updateCellReceive(cellSegment, cellIndex, receiveIndex, null);
                    Symbol suspend = ChannelSymbols.SUSPEND;
                    if (result != suspend) {
                        Symbol failed = ChannelSymbols.FAILED;
                        if (result == failed) {
                            // A failed cell below bufferEnd first has its segment's predecessors
                            // cleaned. In either case the loop retries from this segment with a
                            // new index.
                            if (receiveIndex < receiveChannel.bufferEnd()) {
                                cellSegment.cleanPrevious();
                            }
                            segment = cellSegment;
                            continue;
                        }
                        if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                            BufferedChannel suspendChannel = this.channel;
                            // Builds a cancellable awaiter on the intercepted caller continuation;
                            // its result is what this method returns on the suspending path.
                            AwaitBase awaiter = Awaits.cancellable(SettingsUiKt.intercepted(continuationBase));
                            suspended:
                            {
                                try {
                                    // The waiter is stored before the retry so that
                                    // registerSegment, called when the cell suspends, can hand the
                                    // cell to this awaiter.
                                    this.waiter = awaiter;
                                    // The second attempt passes this iterator as the waiter, so
                                    // the cell can keep it until a sender arrives.
                                    Object retry = suspendChannel.updateCellReceive(cellSegment, cellIndex, receiveIndex, this);
                                    if (retry == suspend) {
                                        registerSegment(cellSegment, cellIndex);
                                    } else {
                                        // The retry cell failed, so new indices are claimed with
                                        // this iterator as the waiter until one suspends, one
                                        // yields an element, or the channel turns out to be
                                        // closed.
                                        if (retry == failed) {
                                            if (receiveIndex < suspendChannel.bufferEnd()) {
                                                cellSegment.cleanPrevious();
                                            }
                                            ChannelSegment retrySegment = (ChannelSegment) BufferedChannel.RECEIVE_SEGMENT.get(suspendChannel);
                                            while (true) {
                                                if (suspendChannel.isClosedForReceive()) {
                                                    AwaitBase closedWaiter = this.waiter;
                                                    closedWaiter.getClass();
                                                    this.waiter = null;
                                                    this.state = ChannelSymbols.CHANNEL_CLOSED;
                                                    Throwable closeCause = receiveChannel.closeCause();
                                                    // A plain close resumes the awaiter with false; a
                                                    // close with a cause resumes it with a Failure that
                                                    // wraps the cause.
                                                    if (closeCause == null) {
                                                        closedWaiter.resumeWith(Boolean.FALSE);
                                                        break suspended;
                                                    }
                                                    closedWaiter.resumeWith(new Failure(closeCause));
                                                    break suspended;
                                                }
                                                long retryIndex = BufferedChannel.RECEIVERS.getAndIncrement(suspendChannel);
                                                long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                                long retrySegmentId = retryIndex / retrySegmentSize;
                                                int retryCell = (int) (retryIndex % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    ChannelSegment found = suspendChannel.findSegment(retrySegmentId, retrySegment);
                                                    if (found == null) {
                                                        continue;
                                                    }
                                                    retrySegment = found;
                                                }
                                                Object retryResult = suspendChannel.updateCellReceive(retrySegment, retryCell, retryIndex, this);
                                                if (retryResult == ChannelSymbols.SUSPEND) {
                                                    registerSegment(retrySegment, retryCell);
                                                    break suspended;
                                                }
                                                if (retryResult == ChannelSymbols.FAILED) {
                                                    if (retryIndex < suspendChannel.bufferEnd()) {
                                                        retrySegment.cleanPrevious();
                                                    }
                                                    continue;
                                                }
                                                // Once a waiter has been supplied, SUSPEND_NO_WAITER
                                                // is treated as impossible.
                                                if (retryResult == ChannelSymbols.SUSPEND_NO_WAITER) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                // An element arrived. It is stored, then the code
                                                // after the loop clears the waiter and resumes with
                                                // true.
                                                retrySegment.cleanPrevious();
                                                this.state = retryResult;
                                                break;
                                            }
                                        } else {
                                            cellSegment.cleanPrevious();
                                            this.state = retry;
                                        }
                                        // Clearing the waiter before resuming keeps
                                        // registerSegment from forwarding to an awaiter that has
                                        // already completed.
                                        this.waiter = null;
                                        awaiter.resumeValue(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // Any failure along this path releases the awaiter before the
                                    // exception propagates.
                                    awaiter.release();
                                    throw th;
                                }
                            }
                            return awaiter.getResult();
                        }
                        // The element was received without suspending, so it is stored for
                        // nextElement and the method reports true.
                        cellSegment.cleanPrevious();
                        this.state = result;
                        break;
                    }
                    // A bare SUSPEND on the attempt without a waiter is not expected here.
                    Logger3.fail("unreachable");
                    return null;
                }
            }
            return hasNext;
        } catch (Throwable thrown) {
            // Passes on any throwable unchanged, including a checked close cause.
            throw rethrow(thrown);
        }
    }

    public final Object nextElement() {
        try {
            // Reading the state resets it to NO_RECEIVE_RESULT, so the next hasNext claims a fresh
            // cell.
            Object current = this.state;
            Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
            if (current != noResult) {
                this.state = noResult;
                // A closed state raises the channel's receive exception instead of returning a
                // value.
                if (current == ChannelSymbols.CHANNEL_CLOSED) {
                    Throwable exception = this.channel.receiveException();
                    int flag = StackTraceConstants.stackTraceFlag;
                    throw exception;
                }
                return current;
            }
            // State still at NO_RECEIVE_RESULT means hasNext was not called first.
            Logger3.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as it is; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

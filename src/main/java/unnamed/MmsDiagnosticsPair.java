/*
 * Fans out each MMS diagnostics callback to two listeners, the primary MmsDiagnostics and then the
 * secondary MmsSendObserver, with identical arguments. Each method first checks its required
 * reference arguments and the primary for null with getClass. A null there therefore throws before
 * either listener sees the event. Some arguments are not checked and pass through as they are.
 */
package unnamed;

import com.bravotro.messages.mms.spi.FitOutcome;
import com.bravotro.messages.mms.spi.FitRequest;
import com.bravotro.messages.mms.spi.MmsDiagnostics;

public final class MmsDiagnosticsPair implements MmsDiagnostics {
    public final MmsDiagnostics primary;
    public final MmsSendObserver secondary;

    public MmsDiagnosticsPair(MmsDiagnostics primary, MmsSendObserver secondary) {
        // Only primary is checked here; secondary is stored as given.
        primary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void apnResolved(int subId, String apn, String proxy) {
        primary.getClass();
        // Order matters: primary receives every event before secondary, so if primary throws,
        // secondary is not notified.
        primary.apnResolved(subId, apn, proxy);
        secondary.apnResolved(subId, apn, proxy);
    }

    @Override
    public final void attachmentFitted(FitRequest request, FitOutcome.Fitted fitted) {
        // Both fitting arguments must be non-null; a null one throws before either listener is
        // called.
        request.getClass();
        fitted.getClass();
        primary.getClass();
        primary.attachmentFitted(request, fitted);
        secondary.attachmentFitted(request, fitted);
    }

    @Override
    public final void attachmentRejected(String slot, int attachmentIndex, long mime, String wireType) {
        // slot and wireType are required, while mime is a primitive long and needs no check.
        slot.getClass();
        wireType.getClass();
        primary.getClass();
        primary.attachmentRejected(slot, attachmentIndex, mime, wireType);
        secondary.attachmentRejected(slot, attachmentIndex, mime, wireType);
    }

    @Override
    public final void downloadCompleted(long messageId, int size, int transactionId) {
        primary.getClass();
        primary.downloadCompleted(messageId, size, transactionId);
        secondary.downloadCompleted(messageId, size, transactionId);
    }

    @Override
    public final void downloadRequested(long messageId, String contentLocation, int subId) {
        // contentLocation is not checked, so a null value reaches both listeners.
        primary.getClass();
        primary.downloadRequested(messageId, contentLocation, subId);
        secondary.downloadRequested(messageId, contentLocation, subId);
    }

    @Override
    public final void networkResolved(boolean success) {
        primary.getClass();
        primary.networkResolved(success);
        secondary.networkResolved(success);
    }

    @Override
    public final void noted(String stage, String note, String detail) {
        // All three strings are required here, whereas receiveCompleted checks only stage and lets
        // note be null.
        stage.getClass();
        note.getClass();
        detail.getClass();
        primary.getClass();
        primary.noted(stage, note, detail);
        secondary.noted(stage, note, detail);
    }

    @Override
    public final void pendingSwept(int responseStatus) {
        primary.getClass();
        primary.pendingSwept(responseStatus);
        secondary.pendingSwept(responseStatus);
    }

    @Override
    public final void receiveCompleted(String stage, String note) {
        stage.getClass();
        primary.getClass();
        primary.receiveCompleted(stage, note);
        secondary.receiveCompleted(stage, note);
    }

    @Override
    public final void receiveStarted(String stage, int lined) {
        stage.getClass();
        primary.getClass();
        primary.receiveStarted(stage, lined);
        secondary.receiveStarted(stage, lined);
    }

    @Override
    public final void sendBuilt(int masks, int tokens) {
        primary.getClass();
        primary.sendBuilt(masks, tokens);
        secondary.sendBuilt(masks, tokens);
    }

    @Override
    public final void sendCompleted(String statusCode, String messageId, Integer responsePdu, int subId) {
        // statusCode and messageId must be non-null; responsePdu is a boxed Integer that is passed
        // on as is, including null.
        statusCode.getClass();
        messageId.getClass();
        primary.getClass();
        primary.sendCompleted(statusCode, messageId, responsePdu, subId);
        secondary.sendCompleted(statusCode, messageId, responsePdu, subId);
    }

    @Override
    public final void sendStarted(String stage, int subId, String messageId) {
        // Only stage is checked; messageId may be null when it reaches the listeners.
        stage.getClass();
        primary.getClass();
        primary.sendStarted(stage, subId, messageId);
        secondary.sendStarted(stage, subId, messageId);
    }

    @Override
    public final void transportSelected(String stage, int subId, boolean responseStatus) {
        stage.getClass();
        primary.getClass();
        primary.transportSelected(stage, subId, responseStatus);
        secondary.transportSelected(stage, subId, responseStatus);
    }
}

/*
 * Builds the description text of a future from its completer's tag, read through the reference
 * held in completerRef.
 */
package unnamed;

public final class FutureTagDescription
    extends FutureBase {

    public final CompleterHolder completerRef;

    public FutureTagDescription(CompleterHolder completerHolder) {
        this.completerRef = completerHolder;
    }

    @Override
    public final String describe() {
        CompletionCallback completionCallback = (CompletionCallback)this.completerRef.completer.get();
        // Once get() returns null the completer is gone, so the text warns that the future will
        // fail instead of showing a tag.
        if (completionCallback == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completionCallback.tag + "]";
    }
}

/*
 * Passes edits in an EditText to EmojiManager so new text gets emoji processing. Once loading is
 * done, onTextChanged processes only the changed range. Otherwise it registers an
 * EmojiInitListener, created once, kept in spanHelper and reused. processEditable reprocesses the
 * whole text and keeps the selection, and the enabled flag switches the watcher off without
 * removing it.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public EmojiInitListener spanHelper;
    public final EditText view;
    public boolean enabled;

    public EmojiTextWatcher(EditText view) {
        this.view = view;
        enabled = true;
    }

    /**
     * Once emoji loading has succeeded, processes the whole text again and restores the selection.
     */
    public static void processEditable(EditText editText, int loadState) {
        // Acts only for load state 1 on an attached view. Selection bounds are read before
        // processing and restored afterwards. If both are non-negative the range is restored, if
        // only one is the caret goes there, and with neither, reported as -1, nothing is set.
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiManager manager = EmojiManager.get();
            int end;
            if (editable == null) {
                end = 0;
            } else {
                end = editable.length();
            }
            manager.process(0, end, 0, editable);
            if (selectionStart >= 0) {
                if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd);
                    return;
                }
                Selection.setSelection(editable, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        EditText view = this.view;
        // Skips the layout editor, a disabled watcher, an unconfigured manager and edits that
        // shrink the text. A pure deletion such as before 2 and count 0 is never processed.
        if (!view.isInEditMode() && enabled && EmojiManager.isConfigured() && before <= count
                && text instanceof Spannable) {
            int loadState = EmojiManager.get().getLoadState();
            if (loadState != 0) {
                if (loadState == 1) {
                    Spannable spannable = (Spannable) text;
                    // Only the inserted span is processed: replacing one character at 4 with two
                    // gives start 4, count 2 and the range 4 to 6.
                    EmojiManager.get().process(start, count + start, 0, spannable);
                    return;
                }
                // States 0 and 3 fall through to register the callback; any other state does
                // nothing.
                if (loadState != 3) {
                    return;
                }
            }
            // Not loaded yet: process the text once loading finishes.
            EmojiManager manager = EmojiManager.get();
            EmojiInitListener listener = this.spanHelper;
            if (listener == null) {
                listener = new EmojiInitListener(view);
                this.spanHelper = listener;
            }
            manager.registerInitCallback(listener);
        }
    }
}

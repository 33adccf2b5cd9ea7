/*
 * Single-method contract that turns a TextBuffer into a TransformedText.
 */
package unnamed;

public interface Provider {
    TransformedText create(TextBuffer buffer);
}

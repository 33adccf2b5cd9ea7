/*
 * Adds nothing of its own; all behaviour comes from MessageUtils.
 */
package unnamed;

public final class TextInputFilter extends MessageUtils {
}

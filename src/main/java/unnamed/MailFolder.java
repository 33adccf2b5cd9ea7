/*
 * Two folder values, INBOX and TRASH, with no extra state.
 */
package unnamed;

public enum MailFolder {
    INBOX,
    TRASH;

    private MailFolder() {
    }
}

/*
 * Edit command that clears a buffer by replacing the range from 0 to the text's current length
 * with an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {

    @Override
    public void execute(EditBuffer buffer) {
        buffer.replace("", 0, buffer.text.length());
    }

    @Override
    public boolean equals(Object o) {
        // The command holds no state, so any two instances are equal and share one class-derived
        // hash.
        return o instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        return TypeReflection.classOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }

}

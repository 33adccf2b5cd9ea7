/*
 * Abstract StateBase subtype that adds no members of its own.
 */
package unnamed;

public abstract class ViewStateBase extends StateBase {
}

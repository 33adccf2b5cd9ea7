/*
 * Empty abstract base that lets subclasses implement Owner without adding members.
 */
package unnamed;

public abstract class AbstractOwner implements Owner {
}

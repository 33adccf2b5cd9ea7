/*
 * Names the two write modes; ordinals follow declaration order, so reordering swaps REPLACE's 0
 * and MERGE's 1.
 */
package unnamed;

public enum WriteMode {
    REPLACE,
    MERGE
}

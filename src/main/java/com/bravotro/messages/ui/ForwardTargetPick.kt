/*
 * Binds one forward target to the pick callback, so it can be called with no arguments.
 */
package com.bravotro.messages.ui

internal class ForwardTargetPick(
    private val onPick: (ForwardTarget) -> Unit,
    private val target: ForwardTarget
) : () -> Unit {
    override fun invoke() = onPick(target)
}

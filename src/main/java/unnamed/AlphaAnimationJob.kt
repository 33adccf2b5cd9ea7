/*
 * Suspends while owner.animation springs to 0 (stiffness 400, visibility threshold 0.5), then
 * returns Unit.
 */
package unnamed

class AlphaAnimationJob(
    val owner: MmsProvider,
    val type: Byte
) {

    suspend fun run(): Any {
        animateState(
            owner.animation as AnimatedFloatState,
            0f,
            springSpec(
                stiffness = 400f,
                visibilityThreshold = 0.5f
            ),
            true
        )
        return Unit
    }
}

/*
 * Packs three unrelated suspend actions into one callable object: kind picks the action, and
 * first, value and second hold its arguments, which invoke casts back. Kind 0 collects snapshots
 * read from a scroll source and hands each one to the repository under the id. Kind 1 finds web
 * URLs in a text, maps each one's character range to its URL and renders the text through
 * StringMatch. Kind 2 animates an offset animation to a packed position.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * Only the public constructors set kind, so each kind gets exactly the argument types its branch
 * casts to.
 */
class LinkifyCoroutine private constructor(
    private val kind: Int,
    private val linkify: Boolean,
    private val first: Any?,
    private val value: Long,
    private val second: Any?
) {
    constructor(
        linkify: Boolean,
        text: String,
        timeoutMillis: Long,
        scope: () -> Unit
    ) : this(1, linkify, text, timeoutMillis, scope)

    constructor(
        animation: OffsetAnimation,
        target: Long,
        spec: AnimationTarget
    ) : this(2, false, animation, target, spec)

    constructor(
        source: ScrollSource,
        repository: ChatRepository,
        id: Long
    ) : this(0, false, source, id, repository)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val source = first as ScrollSource
                val repository = second as ChatRepository
                observeSnapshots { source.readSnapshot() }
                    .collectEach { snapshot -> repository.applySnapshot(value, snapshot) }
                Unit
            }
            1 -> {
                val text = first as String
                // With linkify off, the text is rendered with an empty link map.
                val links: Map<IntRange, String> = if (linkify) {
                    val builder = SpannableStringBuilder(text)
                    Linkify.addLinks(builder, Linkify.WEB_URLS)
                    val spans = builder.getSpans(0, builder.length, URLSpan::class.java)
                    spans.associateBy(
                        keySelector = { builder.getSpanStart(it)..(builder.getSpanEnd(it) - 1) },
                        valueTransform = { it.url }
                    )
                } else {
                    emptyMap()
                }
                StringMatch.render(
                    text,
                    value,
                    links,
                    second as () -> Unit
                )
            }
            else -> {
                val target = second as AnimationTarget
                val animation = first as OffsetAnimation
                animation.animator.animateTo(PackedPosition(value), target.spec)
                Unit
            }
        }
    }
}

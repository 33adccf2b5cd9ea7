/*
 * Plays one audio clip at a time through a single MediaPlayer, tracking the clip by its uri and
 * exposing it to Compose through playingState. toggle picks one of four paths: pause, release,
 * resume, or start a new clip. It requests transient audio focus before any playback and prepares
 * new clips asynchronously, so playback begins in the prepared listener. release tears down the
 * player and focus and clears all state. Each callback passes its own uri, so a late event from a
 * replaced clip is ignored.
 */
package com.bravotro.messages.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Single-instance audio playback.
 * Only one clip plays at a time; toggling another clip releases the previous one.
 */
internal object ClipPlayer {
    /**
     * Drives recomposition and holds the uri only while audio is actually playing, so a paused or
     * still-preparing clip reads as null.
     */
    private val playingState = mutableStateOf<Uri?>(null)
    private var player: MediaPlayer? = null
    private var current: Uri? = null
    /**
     * True from prepareAsync until the prepared listener runs; it blocks repeat toggles of the
     * same uri in that window.
     */
    private var preparing = false
    private var focus: AudioFocusRequest? = null
    private var manager: AudioManager? = null

    val playing: Uri? get() = playingState.value

    fun toggle(context: Context, uri: Uri, error: () -> Unit) {
        try {
            if (uri == current && preparing) return

            // Pause the current clip, or release it when it is not playing
            if (playing == uri) {
                val active = player ?: return
                if (active.isPlaying) {
                    active.pause()
                    playingState.value = null
                    focus?.let { manager?.abandonAudioFocusRequest(it) }
                } else {
                    release(uri)
                }
                return
            }
            // Release any different clip; a paused clip with the same uri resumes below.
            if (uri != current) release()
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
            val audioManager = context.getSystemService(AudioManager::class.java)
            // Any negative change is a loss of focus and releases this clip, but only while it is
            // still current.
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attrs)
                .setOnAudioFocusChangeListener { change ->
                    if (change < 0 && current == uri) {
                        release(uri)
                    }
                }
                .build()
            if (audioManager.requestAudioFocus(request) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                error(); return
            }
            focus = request
            manager = audioManager
            // Resuming a paused clip reuses its already prepared player; focus was requested again
            // just above.
            if (uri == current) {
                player?.start()
                playingState.value = uri
                return
            }
            current = uri
            val mp = MediaPlayer().also { player = it }
            mp.setAudioAttributes(attrs)
            preparing = true
            // The identity check drops callbacks from a player that has since been replaced by a
            // newer clip.
            mp.setOnPreparedListener { prepared ->
                if (player === prepared) {
                    preparing = false
                    prepared.start()
                    playingState.value = uri
                }
            }
            mp.setOnCompletionListener { if (player === it) release(uri) }
            mp.setOnErrorListener { mediaPlayer, _, _ ->
                if (player === mediaPlayer) {
                    release(uri)
                    error()
                }
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                true
            }
            mp.setDataSource(context, uri)
            // Playback starts in the prepared listener.
            mp.prepareAsync()
        } catch (_: Exception) {
            // Any playback failure releases the player and reports the error.
            release()
            error()
        }
    }

    fun release(uri: Uri? = current) {
        // A stale uri from an old clip's callback returns here and leaves the newer clip
        // untouched; with no argument the current clip is always released.
        if (uri != current) return
        preparing = false
        current = null
        playingState.value = null
        player?.release(); player = null
        focus?.let { manager?.abandonAudioFocusRequest(it) }
        focus = null
        manager = null
    }
}

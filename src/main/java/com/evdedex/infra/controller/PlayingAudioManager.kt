/*
 * Tracks the audio items that are currently playing, so a new one can stop every other one first.
 * State lives in a HashSet, so membership follows the playable's equals and hashCode. The set's
 * contents are logged after each change.
 */
package com.evdedex.infra.controller

import com.evdedex.infra.log.LPLog

import java.util.HashSet

class PlayingAudioManager {

    private val mCurrentlyPlayingList = HashSet<AudioPlayable>()

    /**
     * Private, so outside callers can add an item only through addPlayingAndStopOthers.
     */
    private fun addPlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "addPlaying: adding $audioPlayable")
        mCurrentlyPlayingList.add(audioPlayable)
        LPLog.d(TAG, toString())
    }

    fun addPlayingAndStopOthers(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "addPlayingAndStopOthers: adding $audioPlayable")
        stopAllCurrentlyPlaying()
        addPlaying(audioPlayable)
    }

    fun removePlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "removePlaying: removing $audioPlayable")
        // Removing an item that is not in the set does nothing.
        mCurrentlyPlayingList.remove(audioPlayable)
        LPLog.d(TAG, toString())
    }

    fun stopAllCurrentlyPlaying() {
        for (playable in mCurrentlyPlayingList) {
            stopPlaying(playable)
        }
        LPLog.d(TAG, toString())
    }

    fun stopPlaying(audioPlayable: AudioPlayable) {
        LPLog.d(TAG, "stopPlaying: stopping and removing $audioPlayable")
        // The item is told to stop before it leaves the tracked set.
        audioPlayable.stopPlaying()
        removePlaying(audioPlayable)
    }

    override fun toString(): String {
        return "Currently in list ${mCurrentlyPlayingList.size} items. $mCurrentlyPlayingList"
    }

    companion object {
        private const val TAG = "PlayingAudioManager"
    }
}

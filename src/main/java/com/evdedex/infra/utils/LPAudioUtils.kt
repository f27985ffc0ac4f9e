package com.evdedex.infra.utils

import com.evdedex.infra.controller.PlayingAudioManager

/** Holds the one PlayingAudioManager of the messaging session. */
class LPAudioUtils {
    val playingAudioManager = PlayingAudioManager()
}

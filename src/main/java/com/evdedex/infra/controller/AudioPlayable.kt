package com.evdedex.infra.controller

/** Something that plays audio (a voice message) and can be stopped. */
interface AudioPlayable {
    fun stopPlaying()
}

package com.evdedex.infra.model.types

/** The consumer's typing state as published to the agent. */
enum class ChatState { ACTIVE, INACTIVE, GONE, COMPOSING, PAUSE }

package com.evdedex.api.response.types

/** Why a conversation was closed. */
enum class CloseReason { AGENT, CONSUMER, SYSTEM }

enum class ConversationState { OPEN, CLOSE, LOCKED, PENDING }

enum class DialogState { OPEN, CLOSE, PENDING }

enum class DialogType { MAIN, POST_SURVEY, OTHER }

enum class TTRType { URGENT, NORMAL, PRIORITIZED }

/** Delivery states the consumer reports for an agent's message, and the failure state of its own. */
enum class DeliveryStatus { SENT, ACCEPT, READ, ACTION, ERROR }

package com.evdedex.infra.log

/** Groups error lines by the flow they belong to. */
enum class FlowTags { DIALOGS, LOGIN, MESSAGES }

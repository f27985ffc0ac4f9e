package com.sylatix.dis.mids.core.data.enumeration

/** Operations of the core manager on the local user profile and its PDS. */
enum class CoreOperation {
    CREATE_USER_PROFILE,
    REGISTER_USER_PROFILE,
    GET_USER_PROFILE_ID,
    DELETE_USER_PROFILE,
    UPDATE_USER_PDS,
    DELETE_USER_PDS,
    GET_USER_PDS,
    IS_USER_PROFILE_REGISTERED
}

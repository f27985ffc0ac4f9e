package com.sylatix.dis.mids.core.exception

/** A refused user profile operation; the message is a response code of SDKConstants.Response. */
class UserProfileException(code: String) : Exception(code)

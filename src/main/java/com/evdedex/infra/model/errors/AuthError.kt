package com.evdedex.infra.model.errors

/** A failed authentication: the HTTP status of the identity service (0 when none came back). */
class AuthError(val statusCode: Int, val message: String?) {
    override fun toString() = "AuthError(statusCode=$statusCode, message=$message)"
}

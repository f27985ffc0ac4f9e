/*
 * The sign-in modes; LPAuthenticationParams defaults to SIGN_UP.
 */
package com.evdedex.infra.auth

enum class LPAuthenticationType { SIGN_UP, UN_AUTH, AUTH }

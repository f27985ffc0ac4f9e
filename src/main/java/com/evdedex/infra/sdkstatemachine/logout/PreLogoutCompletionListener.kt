/*
 * Lets a module report whether its pre-logout step finished or failed, with the exception on
 * failure.
 */
package com.evdedex.infra.sdkstatemachine.logout

interface PreLogoutCompletionListener {
    fun preLogoutCompleted()
    fun preLogoutFailed(exception: Exception)
}

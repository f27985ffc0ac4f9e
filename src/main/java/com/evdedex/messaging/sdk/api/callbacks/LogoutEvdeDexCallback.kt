package com.evdedex.messaging.sdk.api.callbacks

import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack

/** The host app's logout callback: onLogoutSucceed or onLogoutFailed, on the main thread. */
interface LogoutEvdeDexCallback : LogoutEvdeDexCallBack

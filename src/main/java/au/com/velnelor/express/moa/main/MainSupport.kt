/*
 * Exposes prepare as a JVM static method, so Java callers reach it without an instance.
 */
package au.com.velnelor.express.moa.main

import kotlin.jvm.JvmStatic

object MainSupport {
    @JvmStatic
    fun prepare() {
    }
}

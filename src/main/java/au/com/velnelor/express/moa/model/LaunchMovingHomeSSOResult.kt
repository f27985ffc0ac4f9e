/*
 * Carries a target URL; the success flag is private and unreadable outside.
 */
package au.com.velnelor.express.moa.model

import java.io.Serializable

class LaunchMovingHomeSSOResult(
  private val success: Boolean,
  val targetUrl: String?
) : Serializable

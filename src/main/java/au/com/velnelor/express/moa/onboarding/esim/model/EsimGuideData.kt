/*
 * Serializable data bundle where only screenName must be given; every other field has a default.
 */
package au.com.velnelor.express.moa.onboarding.esim.model

import java.io.Serializable

data class EsimGuideData(
  val animFile: Int = 0,
  val title: Int = 0,
  val body: Int = 0,
  val linkText: String? = null,
  val type: Int = 1,
  val showBack: Boolean = true,
  val buttonColor: Int = 2131100578,
  val nextText: Int = 2131952491,
  val nextAnalyticLabel: Int = 2131953656,
  val screenName: String,
  val bottomColour: Int = 2131099718,
  val subTitleRes: Int = 0,
  val moreInfoText: Int = 0,
  var linkAction: (() -> Unit)? = null
) : Serializable

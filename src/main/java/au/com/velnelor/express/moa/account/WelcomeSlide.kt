/*
 * Pairs one slide's icon resource id with its label resource id.
 */
package au.com.velnelor.express.moa.account

data class WelcomeSlide(val iconResId: Int, val labelResId: Int)

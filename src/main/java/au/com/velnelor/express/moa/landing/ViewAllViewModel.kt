/*
 * Declares a view model for Serializable data with no added behaviour.
 */
package au.com.velnelor.express.moa.landing

import au.com.velnelor.express.general.ui.BaseViewModel
import java.io.Serializable

class ViewAllViewModel : BaseViewModel<Serializable>()

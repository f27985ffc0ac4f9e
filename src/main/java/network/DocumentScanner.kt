package network

import android.content.Context
import alert.AlertHelper
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.activation.model.DriversLicence

/**
 * Shows where a field of a drivers licence is found on the card: the licence number or the card
 * number, as the licence's own descriptions tell it.
 */
object DocumentScanner {

    @JvmStatic
    fun showLicenceHelp(context: Context, licence: DriversLicence, isLicenceNumber: Boolean) {
        AlertHelper.AlertBuilder(context)
            .setTitle(licence.name)
            .setMessage(if (isLicenceNumber) licence.licenceDesc else licence.cardDesc)
            .setPositiveButton(R.string.ok)
            .show()
    }
}

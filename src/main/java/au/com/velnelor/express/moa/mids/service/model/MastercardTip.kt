/*
 * Pairs a string resource with a drawable resource to form one tip, and supplies the fixed list of
 * tips for scanning a document.
 */
package au.com.velnelor.express.moa.mids.service.model

import au.com.velnelor.express.R

import java.io.Serializable

data class MastercardTip(
    val text: Int,
    val icon: Int
) : Serializable {

    companion object {
        /**
         * Builds a new list on each call, so a caller can change it without touching anyone else's
         * copy. The four tips keep a fixed order, with tip 1 first.
         */
        fun getDocumentTips(): ArrayList<MastercardTip> {
            return arrayListOf(
                MastercardTip(
                    R.string.scan_tip_1, R.drawable.ic_private_space
                ),
                MastercardTip(
                    R.string.scan_tip_2, R.drawable.ic_light_bulb
                ),
                MastercardTip(
                    R.string.scan_tip_3, R.drawable.ic_face_scan
                ),
                MastercardTip(
                    R.string.scan_tip_4, R.drawable.ic_device
                )
            )
        }
    }
}

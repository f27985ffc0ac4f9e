/*
 * Offers one troubleshooting type with a label resolved on each read, empty when missing, and an
 * icon resource.
 */
package au.com.velnelor.express.moa.setupguide.troubleshooting

import au.com.velnelor.express.general.util.AppUtils

enum class TroubleshootType(private val typeRes: Int, private var iconRes: Int) {
    INTERNET_CONNECTION(2131954237, 2131231356);

    val icon: Int
        get() = iconRes
    val label: String
        get() = AppUtils.getStringRes(typeRes)?:""
}

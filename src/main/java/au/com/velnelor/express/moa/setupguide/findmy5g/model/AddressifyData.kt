/*
 * Holds either a list of address strings or one parsed address; each secondary constructor sets
 * one field and leaves the other null.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g.model

import java.io.Serializable

data class AddressifyData(
    var addressesList: ArrayList<String>?,
    var addressInfo: AddressifyModel?
) : Serializable {
     constructor(addressInfo: AddressifyModel?) : this(
         addressesList = null,
         addressInfo = addressInfo
     )

     constructor(addressesList: ArrayList<String>?) : this(
         addressesList = addressesList,
         addressInfo = null
     )
}

/*
 * Mutable holder of pack count, country count and price, whose toString labels it NewTotal.
 */
package au.com.velnelor.express.moa.entertainment.intltalktext

data class PackCountryPrice(

    var pack: Int = 0,
    var countries: Int = 0,
    var price: Float = 0f

) {
    override fun toString(): String {
        return "NewTotal(pack=$pack, countries=$countries, price=$price)"
    }
}

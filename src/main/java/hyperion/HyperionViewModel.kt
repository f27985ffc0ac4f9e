/*
 * Exposes a Hyperion detail and its visibility as observable fields for data binding, and loads a
 * badge map stored in preferences when the view model is constructed.
 */
package hyperion

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import au.com.velnelor.express.general.ui.BaseViewModel
import au.com.velnelor.express.moa.model.HyperionDetail
import au.com.velnelor.express.moa.util.Pref
import com.google.gson.Gson
import java.io.Serializable
import java.util.HashMap
import reflect.GsonTypeToken

class HyperionViewModel: BaseViewModel<Serializable>() {
    /**
     * Declared before the init block so that it is already set when init deserializes the
     * preference.
     */
    private val gson: Gson = Gson()

    /**
     * Subclassing keeps the HashMap<String, Boolean> type arguments available to Gson at runtime.
     */
    class BadgeMapTypeToken : GsonTypeToken<HashMap<String, Boolean>>()

    fun getDetail(): ObservableField<HyperionDetail> {
        return detail
    }

    fun getDetailsVisible(): ObservableBoolean {
        return detailsVisible
    }

    private val detailsVisible = ObservableBoolean(false)

    private val detail = ObservableField<HyperionDetail>()

    private val badgeMap: HashMap<String, Boolean>

    init {
        val pref = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.HYPERION_BADGE)
        val map: HashMap<String, Boolean>? =  if (pref == null ) null else gson.fromJson<HashMap<String, Boolean>>(pref, BadgeMapTypeToken().getType())

        // A missing preference, or JSON that decodes to null, leaves an empty map; malformed JSON
        // throws from the constructor.
        badgeMap = map ?: HashMap()
    }


}

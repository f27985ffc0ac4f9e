/*
 * Lets the user search for an address, geocodes the chosen one, picks the closest site from the
 * map controller's list, and shows the distance and both points on a map that turns with the
 * compass. Typing goes through ValidationTextWatcher to viewModel.searchAddresses, and suggestions
 * come back into showData as an address list that fills the slide-up list. Picking one runs
 * applyAddress and lookupStreetGeoCode, and the geocoded position comes back into showData and
 * flows through findNearestTower, updateTowerDistance and showTowerOnMap. updateTowerDistance
 * reads both customerPosition and towerSite, so both must be set before it runs. Compass updates
 * arrive in onCompassChanged between onResume and onPause.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.util.getInteger
import au.com.velnelor.express.general.util.getStringRes
import au.com.velnelor.express.general.util.hideSoftKeyboard
import au.com.velnelor.express.general.util.toggleKeyboard
import au.com.velnelor.express.moa.setupguide.findmy5g.model.AddressifyData
import au.com.velnelor.express.moa.setupguide.findmy5g.model.FiveGTowersModel
import au.com.velnelor.express.moa.setupguide.findmy5g.model.Site
import au.com.velnelor.express.moa.util.Pref
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.databinding.AlignmentStatusBinding
import app.featureflags.FeatureFlags
import fragments.BaseFragment
import app.session.Common.mainHandler
import kotlin.math.abs

class FindMy5GFragment : BaseFragment<AddressifyData, AddressSearch, AlignmentStatusBinding>() {
    private lateinit var map5GHelper: FiveGMapController
    private lateinit var compass5GHelper: CompassTracker
    private lateinit var customerPosition: LatLng
    private var lastAddress: String? = null
    /**
     * Zero means no reading yet, so the first compass angle is stored as the baseline.
     */
    private var lastCompassAngle: Float = 0f
    /**
     * Initial bearing in degrees from the customer to the site, as given by
     * Location.distanceBetween, so it lies in -180..180.
     */
    private var towerBearing: Double = 0.0
    private var towerDistanceKm: Double = 0.0
    private var listExpanded: Boolean = false
    private lateinit var towerSite: Site
    private lateinit var fiveGSites: FiveGTowersModel
    /**
     * Screen height in pixels, used as the offset that pushes the list below the visible area.
     */
    private var collapsedY: Float = 0f
    /**
     * Lets the haptic pulse fire once each time the heading comes within 5 degrees of the site,
     * and re-arms only after it moves away again.
     */
    private var hapticReady: Boolean = true
    /**
     * Counts searches started since the last address was applied; applyAddress logs it and then
     * resets it.
     */
    private var searchCount : Long = 0L

    override fun getLayoutResId(): Int = R.layout.find_my_5g_fragment

    override fun getSubtitleResId(): Int = R.string.find_my_5g_subtitle

    override fun getTitleResId(): Int = R.string.find_my_5g_title


    override fun onDestroy() {
        super.onDestroy()
        // map5GHelper is only assigned if the map fragment was found in onViewCreated.
        map5GHelper.release()
        compass5GHelper.release()
    }

    override fun onPause() {
        super.onPause()
        compass5GHelper.stop()
    }

    override fun onResume() {
        super.onResume()
        compass5GHelper.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here and used only as the field's hint; the click handler reads the preference
        // again so that it gets the latest value.
        val addressCached = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PREVIOUS_ADDRESS)

        val size = Point()
        (safeContext as? Activity)?.windowManager?.defaultDisplay?.getSize(size)
        collapsedY = size.y.toFloat()

        // Init map
        (childFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)?.let { mapFragment ->
            map5GHelper = FiveGMapController(mapFragment, activity as TowerMapCallback)
            map5GHelper.loadMap()
        }
        // Compass
        compass5GHelper = CompassTracker(activity as OrientationCallback)
        // This sets y rather than translationY, so the list begins one screen height down;
        // expandList animates translationY to 0 and brings it back to its layout position.
        binding.listView.y = this.collapsedY // Hide list
        //Button
        binding.setEnabled(false)

        binding.actionButton.setOnClickListener {
            hideSoftKeyboard(activity)
            // The same button is told apart by its current label, so the compared strings must
            // match the texts set elsewhere, for example in showTowerOnMap.
            if (binding.actionButton.text.toString() == getStringRes(R.string.btn_see_5g_status)) {
                if (FeatureFlags.isFivegCtaInformationEnabled())
                    BaseAnalytics.logEventWithValues(R.string.click_events, R.string.cta_inform_me_status, R.string.inform_me_email_subject_android)
                else
                    BaseAnalytics.logEventWithLabel(R.string.click_events, R.string.cta_5g_status,
                        getStringRes(R.string.btn_towardbar_cta_label, binding.titleView.text))
            } else if (binding.actionButton.text.toString() == getStringRes(R.string.inform_me_title)) {
                BaseAnalytics.logEventWithValues(R.string.click_events, R.string.cta_5g_status, R.string.inform_me_title)
            }
        }

        binding.bodyLayout.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.click_events, R.string.cta_5g_status, R.string.cta_map_type)
            map5GHelper.toggleMapType()
            // The description names the view that the next tap switches to, so it shows map view
            // while satellite is active.
            binding.bodyLayout.contentDescription = getStringRes(R.string.label_to_switch_to, 
                if (map5GHelper.isSatelliteView())
                    getStringRes(R.string.map_view)
                else
                    getStringRes(R.string.satellite_view)
            )
        }

        binding.footerLayout.setOnClickListener {
            expandList()
        }

        binding.iconView.setOnClickListener {
            BaseAnalytics.logEventWithValues(R.string.click_events, R.string.cta_clear_typed_address, R.string.search_lower_case)
            binding.inputField.setText(R.string.clear_address_text)
        }

        // Tapping the field does not open the keyboard; the touch listener below decides whether
        // to slide the list in or toggle the keyboard.
        binding.inputField.showSoftInputOnFocus = false
        binding.inputField.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!listExpanded) {
                    expandList()
                } else {
                    toggleKeyboard(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
                }
                view.performClick()
            }
            // Returning false leaves the event to the EditText's own handling, so the cursor and
            // focus still work.
            false
        }

        binding.inputField.setOnClickListener {
            if (!listExpanded) {
                expandList()
            }
            val savedAddress = au.com.velnelor.express.general.util.Pref.getString(Pref.Key.PREVIOUS_ADDRESS)
            if (!savedAddress.isNullOrEmpty()) {
                // Repeats the search for the last applied address so that suggestions show up
                // before anything is typed.
                viewModel.searchAddresses(savedAddress)
                searchCount++
            }
        }
        binding.inputField.addTextChangedListener(ValidationTextWatcher{
            val enteredAddress = binding.inputField.text?.toString()
            if (!enteredAddress.isNullOrEmpty()) {
                viewModel.searchAddresses(enteredAddress)
                searchCount++
            }
        })

        if (!TextUtils.isEmpty(addressCached)) {
            binding.inputField.hint = addressCached
        }
    }
    /**
     * Marks the list as open before the slide starts, so a tap during the animation toggles the
     * keyboard instead of expanding again.
     */
    private fun expandList() {
        listExpanded = true
        val animator = ObjectAnimator.ofFloat(
            binding.listView,
            "translationY",
            0f
        ).setDuration(R.integer.duration_medium.getInteger().toLong())
        animator.start()

        // The listener is added after start() but still sees the end, because the animation
        // advances on later frames.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.inputField.requestFocus()
                toggleKeyboard(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // The hint holds the last applied address, so opening the list also searches for it again.
        if (!binding.inputField.hint.isNullOrEmpty()) {
            viewModel.searchAddresses(binding.inputField.hint.toString())
        }
    }

    /**
     * towerSite must already be set, or the lateinit read in updateTowerDistance throws.
     */
    fun updateCustomerPosition(newPosition: LatLng) {
        customerPosition = newPosition
        updateTowerDistance()
    }

    fun isListExpanded(): Boolean = listExpanded

    fun collapseList() {
        listExpanded = false
        hideSoftKeyboard(activity)

        ObjectAnimator
            .ofFloat(
                binding.listView,
                "translationY",
                collapsedY
            )
            .setDuration(R.integer.duration_medium.getInteger().toLong())
            .start()
    }

    fun onCompassChanged(angle: Float) {
        // The heading error is folded to 0..180 degrees. For example, angle 350 and bearing 10
        // give 340, which becomes 20; angle 170 and bearing -170 also give 20.
        val diff = abs(angle - towerBearing).let { if (it > 180.0) abs(it - 360) else it }
        binding.setPrice(diff)
        if(lastCompassAngle==0f){
            lastCompassAngle = angle
        }

        // The camera rotates only when the result card is showing, the list is closed, the marker
        // has not been moved, and the heading has changed by more than 1 degree since the last
        // rotation. This keeps small sensor jitter from moving the map.
        if (binding.contentLayout.visibility == View.VISIBLE &&
            !listExpanded && !markerMoved &&
            abs(angle - lastCompassAngle) > 1.0f
        ) {
            if (diff <= 5.0 && hapticReady) {
                activity?.window?.decorView?.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
                hapticReady = false
            }
            if (diff > 5.0) {
                hapticReady = true
            }
            map5GHelper.rotateCamera(angle)
            lastCompassAngle = angle
        }
    }

    fun setMarkerMoved(markerMoved: Boolean) {
        this.markerMoved = markerMoved
    }

    private var markerMoved = false

    /**
     * customerPosition must already be set for the same lateinit reason.
     */
    fun setTowerSite(newTowerSite: Site) {
        towerSite = newTowerSite
        updateTowerDistance()
    }

    private fun updateTowerDistance() {
        val p = customerPosition
        // distanceBetween writes the distance in metres to index 0, the initial bearing to index 1
        // and the final bearing to index 2.
        val out = FloatArray(3)
        Location.distanceBetween(p.latitude, p.longitude,
            towerSite.latitude.toDouble(), towerSite.longitude.toDouble(), out)
        towerBearing = out[1].toDouble()
        towerDistanceKm = out[0] / 1000.0
        val towerLoc = LatLng(towerSite.latitude.toDouble(), towerSite.longitude.toDouble())
        // The action is enabled only under 1 km. At 0.85 km it is enabled; at 1.2 km it is
        // disabled and the snackbar shows. At exactly 1.0 km it is disabled and no snackbar shows.
        binding.setEnabled(towerDistanceKm < 1.0)
        // For example, 1234 m becomes 1.234 km and is shown as "1.23".
        binding.subtitleView.text = getStringRes(R.string.distance_to_tower, String.format("%.2f", towerDistanceKm))
        BaseAnalytics.logEventWithLabel(R.string.click_events, R.string.cta_distance_custom, getStringRes(R.string.distance_custom, towerDistanceKm))
        if (towerDistanceKm > 1.0)
        {
            showSnackbarWithAction(R.drawable.ic_notification, 0, R.string.snack_bar_message)
            BaseAnalytics.logEventWithValues(R.string.click_events, R.string.cta_short_distance, R.string.snack_bar_message)
        }
        showTowerOnMap(towerLoc)
    }

    private fun showTowerOnMap(towerLoc: LatLng) {
        map5GHelper.moveToAddress(customerPosition)
        map5GHelper.showAddressAndTower(customerPosition, towerLoc)
        // Making the card visible is also what allows onCompassChanged to rotate the camera.
        binding.contentLayout.visibility = View.VISIBLE
        binding.actionButton.text = getStringRes(R.string.btn_see_5g_status)
    }

    private fun findNearestTower() {
        fiveGSites = map5GHelper.get5GTowers()

        // Takes the site with the smallest distance to the customer from the controller's list.
        val nearest = fiveGSites.data.minByOrNull {
            map5GHelper.distanceMeters(
                it.latitude.toDouble(), it.longitude.toDouble(),
                customerPosition.latitude, customerPosition.longitude
            )
        }!!

        towerSite = nearest
        updateTowerDistance()
    }


    private fun applyAddress(address: String) {
        // The steps run in this order: close the list, request the geocode, log searchCount, save
        // the address, then reset the counter.
        collapseList()
        lastAddress = address
        viewModel.lookupStreetGeoCode(address)
        BaseAnalytics.logEventWithValues(R.string.click_events, R.string.find_my_5G, R.string.typed_address)
        BaseAnalytics.logEventWithValueAndCategory(R.string.click_events, R.string.find_my_5G, R.string.searches_per_address ,searchCount)
        au.com.velnelor.express.general.util.Pref.setString(Pref.Key.PREVIOUS_ADDRESS, address)
        binding.inputField.hint = address
        // setText fires ValidationTextWatcher, which may start another suggestion search for the
        // applied address.
        binding.inputField.setText(address)
        binding.inputField.clearFocus()
        searchCount = 0L
    }

    override fun showData(addressifyData: AddressifyData) {
        super.showData(addressifyData)
        // The suggestion list takes precedence over a geocode result. Each field is set to null
        // once handled, so delivering the same object again does not apply it twice.
        addressifyData.addressesList?.let {
            binding.listView.adapter = safeContext?.let { it1 ->
                AddressAdapter(it1, it, { addrStr -> addrStr?.let { applyAddress(it) } }
                )
            }
            addressifyData.addressesList = null
        } ?: run {
            addressifyData.addressInfo?.let {
                // The geocoded point becomes the customer position before the nearest-site search,
                // which reads it.
                customerPosition = LatLng(it.latitude, it.longitude)
                findNearestTower()
                addressifyData.addressInfo = null
            }
        }
    }

    // Runs the validation right away for larger edits, otherwise after a delay since the last change
    private inner class ValidationTextWatcher(var performValidation: () -> Unit) : TextWatcher
    {
        // Delay in milliseconds before a small edit triggers the search.
        var validationDelay: Int = R.integer.address_validation_frequency.getInteger()
        var lastLength: Int = 0
        private val validationRunnable = Runnable { performValidation() }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            lastLength = s.length
        }

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Each change cancels any pending search, so a run of single keystrokes only searches
            // once the delay passes after the last one.
            mainHandler.removeCallbacks(validationRunnable)
        }

        override fun afterTextChanged(s: Editable) {

            // Compares the lengths before and after the edit. Pasting ten characters into an empty
            // field gives 10 and searches at once, while typing one character gives 1 and waits.
            // Deleting several characters gives a negative value, so it also waits.
            if (s.length - lastLength >= 2) //Perform validation for copy paste and case of deleting multiple digit
                performValidation()
            else
                mainHandler.postDelayed(validationRunnable, validationDelay.toLong())
        }
    }
}

/*
 * Hosts FindMy5GFragment and relays map and orientation callbacks to it: marker drags, tower
 * selection, position and compass heading are forwarded only while the current fragment is that
 * fragment. Back collapses the fragment's expanded list before leaving. onFragmentAttached with
 * that fragment opens the 5G modem guide and closes this screen. GPS accuracy changes drive a
 * single lazily built dialog that opens for levels other than 3 and is updated in place while
 * visible.
 */
package au.com.velnelor.express.moa.setupguide.findmy5g

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.setupguide.findmy5g.model.Site
import au.com.velnelor.express.moa.setupguide.guide.SetupGuideType
import au.com.velnelor.express.moa.setupguide.guide.modems.ModemGuideActivity

import com.google.android.gms.maps.model.LatLng

import fragments.BaseDataViewActivity

class FindMy5GActivity : BaseDataViewActivity<Void, BaseVoidPresenter, ViewDataBinding>(), Marker2, TowerMapCallback, OrientationCallback {

    private var alertDialog: AlertDialog? = null
    private var dialogView: View? = null

    override fun getDefaultMessage(): Int = R.string.T_SETTINGS_5G

    override fun getLayoutId(): Int = R.string.T_SETTINGS_5G

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.find_my_5g_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(FindMy5GFragment())
    }

    override fun onMarkerDragChanged(markerMoved: Boolean) {
        val currentFragment = currentFragment
        if (currentFragment is FindMy5GFragment) {
            currentFragment.setMarkerMoved(markerMoved)
        }
    }

    override fun onTowerSelected(newTowerSite: Site) {
        val currentFragment = currentFragment
        if (currentFragment is FindMy5GFragment) {
            currentFragment.setTowerSite(newTowerSite)
        }
    }

    /**
     * Null positions are dropped rather than passed on.
     */
    override fun onPositionChanged(newPosition: LatLng?) {
        val currentFragment = currentFragment
        if (currentFragment is FindMy5GFragment && newPosition != null) {
            currentFragment.updateCustomerPosition(newPosition)
        }
    }

    override fun onHeadingChanged(angle: Float) {
        val currentFragment = currentFragment
        if (currentFragment is FindMy5GFragment) {
            currentFragment.onCompassChanged(angle)
        }
    }

    /**
     * Back first collapses an expanded list; only a press made while the list is collapsed leaves
     * the screen.
     */
    override fun onBackPressed() {
        if (currentFragment.let {
                it is FindMy5GFragment && it.isListExpanded()
            }) {
            (currentFragment as FindMy5GFragment).collapseList()
        } else {
            super.onBackPressed()
        }
    }

    override fun scrollToTop() {
        // frameLayout is assigned in initBinding, which must have run first.
        frameLayout.scrollTo(0, 0)
    }

    /**
     * A FindMy5GFragment's primary action (notifyWindowAttached) hands off to the 5G modem guide
     * and closes this activity. Adding the fragment in onCreate does not call this.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        if (fragment is FindMy5GFragment) {
            startActivityWithArgs(ModemGuideActivity::class.java, SetupGuideType.FIVE_G)
            finish()
        }
    }

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        rootView = binding.root
        // The container is looked up by id from the bound root, so the layout must contain
        // frameL_container.
        frameLayout = rootView.findViewById<View>(R.id.frameL_container) as FrameLayout
    }

    override fun onAccuracyChanged(updatedAccuracy: Int) {
        // The dialog and its view are built once and kept, so later calls only change the text. It
        // is not cancelable, which leaves OK as the only way to close it.
        if (alertDialog == null) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.accuracy_dialog, null, false)
            alertDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .setPositiveButton(R.string.button_ok) { dialogInterface, which -> dismissDialog(dialogInterface, which) }
                .setCancelable(false)
                .create()
        }
        alertDialog?.let { dialog ->
            if (dialog.isShowing) {
                updateAccuracyText(updatedAccuracy)
            } else if (updatedAccuracy != 3) {
                updateAccuracyText(updatedAccuracy)
                dialog.show()
            }
        }
    }

    /**
     * The button index is ignored; any press just dismisses.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun updateAccuracyText(updatedAccuracy: Int) {
        dialogView?.let { view ->
            val accuracyText = view.findViewById<TextView>(R.id.tv_gps_accuracy_status)
            accuracyText?.let {
                // Example: 2 sets the level-2 text and orange. Values outside 1 to 3 return before
                // any text or colour change.
                @ColorRes val colorId: Int = when (updatedAccuracy) {
                    1 -> {
                        accuracyText.text = getString(R.string.accuracy_level_1)
                        R.color.grey_458
                    }
                    2 -> {
                        accuracyText.text = getString(R.string.accuracy_level_2)
                        R.color.orange
                    }
                    3 -> {
                        accuracyText.text = getString(R.string.accuracy_level_3)
                        R.color.green
                    }
                    else -> return
                }
                it.setTextColor(AppUtils.getColor(colorId))
            }
        }
    }
}

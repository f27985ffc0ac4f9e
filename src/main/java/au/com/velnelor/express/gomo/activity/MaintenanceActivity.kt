/*
 * Shows an outage screen: a refreshable fragment that inflates the maintenance layout and binds
 * the Outage passed as its first argument. The other overrides return fixed resource ids.
 */
package au.com.velnelor.express.gomo.activity

import android.os.Bundle
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import au.com.velnelor.express.general.ui.Marker2
import au.com.velnelor.express.general.ui.RefreshableFragment
import au.com.velnelor.express.general.ui.UiMarker
import au.com.velnelor.express.gomo.model.Outage
import app.databinding.OutageBinding
import au.com.velnelor.express.moa.R

class MaintenanceActivity : RefreshableFragment<Void, BaseVoidPresenter, OutageBinding>(), Marker2,
    UiMarker {

    override fun getLayoutResId(): Int {
        return R.layout.activity_maintenance;
    }

    override fun getLayoutId(): Int {
        return 2131957691;
    }

    override fun getDefaultMessage(): Int {
        return 2131956334;
    }

    override fun getMessageId(): Int {
        return 2131957691;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The cast is to a nullable Outage, so a missing first argument binds null instead of
        // failing, but a value of another type throws ClassCastException.
        binding.setOutage(getArgument(DataView.Arg.FIRST) as Outage?)
    }
}

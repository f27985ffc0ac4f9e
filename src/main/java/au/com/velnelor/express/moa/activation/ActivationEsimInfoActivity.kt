/*
 * A fragment built on RefreshableFragment with Void data and a BaseVoidPresenter, whose only
 * content is a ContactHelpFragment added in onCreate.
 */
package au.com.velnelor.express.moa.activation

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.RefreshableFragment

class ActivationEsimInfoActivity :
    RefreshableFragment<Void, BaseVoidPresenter, ViewDataBinding>() {

    /**
     * Both layout ids return 0, leaving addContent as the only content source.
     */
    override fun getLayoutResId(): Int = 0

    override fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContent(ContactHelpFragment())
    }

}

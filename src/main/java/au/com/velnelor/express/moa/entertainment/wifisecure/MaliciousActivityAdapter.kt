/*
 * Binds each malicious activity entry to the security alert layout and forwards taps, through a
 * DebouncedClickListener, to the callback given at construction. The binding receives both the
 * entry itself and an integer count taken from its percentage.
 */
package au.com.velnelor.express.moa.entertainment.wifisecure

import android.content.Context
import android.view.View
import app.databinding.SecurityAlertBinding
import au.com.velnelor.express.general.ui.DebouncedClickListener
import au.com.velnelor.express.moa.entertainment.wifisecure.model.MaliciousActivityList
import swipe.ActionListener

class MaliciousActivityAdapter(
        context: Context?,
        categories: List<MaliciousActivityList>,
        private val onClickListener: (MaliciousActivityList) -> Unit
) :
        ActionListener<MaliciousActivityList, SecurityAlertBinding>(context, categories) {


    private fun onCategoryClick(category: MaliciousActivityList, view: View)
    {
        onClickListener(category);
    }

    override fun getLayoutRes(): Int {
        return R.layout.security_alert
    }

    override fun bind(binding: SecurityAlertBinding, category: MaliciousActivityList, position: Int) {
        binding.activities = category
        binding.count = category.percentage.toInt()
        // A fresh listener is created on every bind, so a reused row reports its current entry.
        binding.setState(DebouncedClickListener { this.onCategoryClick(category, it) })
    }

}

/*
 * RecyclerView adapter whose page list is filled once in init, based on the slide type. It holds
 * five messaging slides, three manual-login steps, or three account panels for any other type.
 * Views are inflated through data binding in onCreateViewHolder. onBindViewHolder then reads the
 * binding back from each item view and sets that page's slide on it.
 */
package au.com.velnelor.express.moa.account

import app.databinding.AccountBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import au.com.velnelor.express.common.messaging.WelcomeSlideType
import au.com.velnelor.express.general.ui.ItemViewHolder
import au.com.velnelor.express.moa.R

class WelcomeSlideAdapter(type: WelcomeSlideType) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The item count follows the size of this list, so later changes to it only appear after the
     * adapter is notified.
     */
    val pages = arrayListOf<WelcomeSlide>()
    /**
     * A single field that is overwritten on every create and bind, so it holds only the last
     * binding used.
     */
    private lateinit var welcomePageItemBinding: AccountBinding


    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The binding is taken from the holder's own view rather than from the field, which may
        // belong to another holder. The !! throws if the view was not inflated through data
        // binding.
        welcomePageItemBinding = DataBindingUtil.getBinding(holder.itemView)!!
        welcomePageItemBinding.accountItem = pages[position]


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        welcomePageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.welcome_page_item, parent, false)

        return ItemViewHolder(welcomePageItemBinding.root)
    }

    init {
        when (type) {
            WelcomeSlideType.MESSAGING -> {
                pages.add(WelcomeSlide(R.mipmap.ic_account, R.string.slide_live_account))
                pages.add(WelcomeSlide(R.mipmap.ic_shopping, R.string.slide_live_shopping))
                pages.add(WelcomeSlide(R.mipmap.ic_bill, R.string.slide_live_billing))
                pages.add(WelcomeSlide(R.mipmap.ic_device, R.string.slide_live_device))
                pages.add(WelcomeSlide(R.mipmap.ic_other, R.string.slide_live_other))
            }
            WelcomeSlideType.MANUAL_LOGIN -> {
                pages.add(WelcomeSlide(R.drawable.ic_register_phone, R.string.login_desc_step1))
                pages.add(WelcomeSlide(R.drawable.ic_register_browser, R.string.login_desc_step2))
                pages.add(WelcomeSlide(R.mipmap.ic_account, R.string.login_desc_step3))
            }
            else -> {
                pages.add(WelcomeSlide(R.mipmap.ic_account, R.string.account_panel_title))
                pages.add(WelcomeSlide(R.mipmap.ic_messaging, R.string.account_panel_message))
                pages.add(WelcomeSlide(R.mipmap.ic_information, R.string.account_panel_info))
            }
        }
    }
}

/*
 * Renders a list of HeaderInfo rows with the messaging-queue item layout, passing taps to the
 * given PageClickListener. Each row's binding simply receives its HeaderInfo.
 */
package au.com.velnelor.express.common.messaging

import android.content.Context
import app.session.Layouts
import app.databinding2.BaseHeaderBinding
import model.HeaderInfo
import swipe.ActionListener
import swipe.PageClickListener

class QueueAdapter(
    context: Context?,
    list: List<HeaderInfo>,
    onClickListener: PageClickListener<HeaderInfo>
) : ActionListener<HeaderInfo, BaseHeaderBinding>(
    context,
    list,
    onClickListener
) {

    override fun getLayoutRes(): Int {
        return Layouts.itemMessagingQueue
    }

    /**
     * The position is not used. The whole HeaderInfo is handed to the row binding.
     */
    override fun bind(binding: BaseHeaderBinding, chatQueue: HeaderInfo, position: Int) {
        binding.setHeader(chatQueue)
    }
}

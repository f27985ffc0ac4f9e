/*
 * Lists the queue types that match the chosen messaging type and turns a tapped queue into an
 * EngagementAttribute for the host. newInstance packs the type, segment and velnelorOne flag as
 * ordered arguments, and onViewCreated reads them back. Queue rows carry the enum constant name,
 * so a tap recovers the MessagingQueueType with valueOf and builds the attribute from it. The
 * attribute is set before notifyWindowAttached, so the host can read engagementAttribute in its
 * callback.
 */
package au.com.velnelor.express.common.messaging

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.session.Layouts
import app.session.StringIds
import au.com.velnelor.express.common.messaging.model.EngagementAttribute
import au.com.velnelor.express.common.messaging.model.MessagingQueueType
import au.com.velnelor.express.common.messaging.model.MessagingSegment
import au.com.velnelor.express.common.messaging.model.MessagingType
import au.com.velnelor.express.common.messaging.util.MessagingUtil
import au.com.velnelor.express.general.ui.BaseDataFragment
import au.com.velnelor.express.general.ui.BaseVoidPresenter
import au.com.velnelor.express.general.ui.DataView
import app.databinding2.BaseMessageBinding
import model.HeaderInfo
import app.logging.CollectionUtils

class QueueSelectionFragment : BaseDataFragment<Void, BaseVoidPresenter, BaseMessageBinding>() {

    companion object {

        fun newInstance(
            messagingType: MessagingType?,
            segment: MessagingSegment,
            velnelorOne: Boolean
        ): QueueSelectionFragment {
            // Argument order must match the reads in onViewCreated: FIRST type, SECOND segment,
            // THIRD velnelorOne.
            return QueueSelectionFragment().withArguments(
                messagingType,
                segment,
                velnelorOne
            ) as QueueSelectionFragment
        }
    }

    /**
     * This is assigned only when the type argument is non-null. Reading it when no type was given
     * throws.
     */
    private lateinit var messagingType: MessagingType
    var engagementAttribute: EngagementAttribute? = null
        private set

    override fun getLayoutId(): Int {
        return StringIds.messagingQueueTitle
    }

    override fun getLayoutResId(): Int {
        return Layouts.fragmentMessagingQueue
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The segment is cast to a non-null type, so it must always be supplied. A missing segment
        // fails here.
        val messagingSegment = getSerializableArgument(DataView.Arg.SECOND) as MessagingSegment
        val type = getSerializableArgument(DataView.Arg.FIRST) as MessagingType?
        val isVelnelorOne = getSerializableArgument(DataView.Arg.THIRD) as Boolean?

        type?.let {
            this.messagingType = type
            // The match is by name prefix. For example, MOBILE keeps every queue constant whose
            // name starts with "MOBILE" and drops any whose name contains "FINANCIAL".
            val dropdownList = MessagingQueueType.values().filter {
                it.name.startsWith(type.name)
                        && !it.name.contains("FINANCIAL")
            }.map {
                HeaderInfo().also { header ->
                    header.header = it.header
                    // The enum constant name is stored so the click handler can recover it with
                    // MessagingQueueType.valueOf.
                    header.name = it.name
                }
            }

            binding.setMessage(
                QueueAdapter(
                    context,
                    ArrayList(CollectionUtils.filterCollection(dropdownList) {
                        // Queue types with an empty header are dropped here, after the enum
                        // filter.
                        !TextUtils.isEmpty(it.header)
                    }),
                    { item ->
                        engagementAttribute = EngagementAttribute(
                            MessagingUtil.getQueueTypeLabel(MessagingQueueType.valueOf(item.name)),
                            MessagingQueueType.valueOf(item.name),
                            messagingSegment,
                            isVelnelorOne ?: false
                        )
                        // engagementAttribute is set before notifying, so the host reads the new
                        // selection. A null velnelorOne argument counts as false.
                        notifyWindowAttached()
                    }
                ))
        }
    }
}

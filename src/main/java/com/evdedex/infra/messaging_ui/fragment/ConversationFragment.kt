/*
 * Shows one brand's conversation and drives it through the shared messaging controller. onCreate
 * reads the brand id from the arguments and, when the host gave no authentication params, takes
 * the ones the accounts controller holds. onViewCreated sets up the list and the send button.
 * Between onResume and onPause the fragment listens for message changes and connection broadcasts
 * and keeps the brand in the foreground. Each change runs reloadMessages, which rebuilds the rows
 * with date headers, shows quick replies and acknowledges reads. Structured-content actions and
 * the appointment scheduler send their messages through the same controller, and nested screens
 * sit on the child fragment manager's back stack.
 */
package com.evdedex.infra.messaging_ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdedex.api.EvdeDexIntents
import com.evdedex.api.response.model.DeliveryStatusUpdateInfo
import com.evdedex.infra.LocalBroadcastReceiver
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.messaging_ui.R
import com.evdedex.infra.messaging_ui.uicomponents.list.header.DateHeaderHelper
import com.evdedex.infra.network.http.HttpClient
import com.evdedex.lp_structured_content.data.model.actions.BaseAction
import com.evdedex.lp_structured_content.data.model.actions.LinkAction
import com.evdedex.lp_structured_content.data.model.actions.PublishTextAction
import com.evdedex.lp_structured_content.ui.OnSCActionClickListener
import com.evdedex.lp_structured_content.ui.QRActionClickListener
import com.evdedex.lp_structured_content.ui.visitor.StructuredContentContainerOperations
import com.evdedex.lpappointmentscheduler.AppointmentSchedulerFragment
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo
import com.evdedex.messaging.Messaging
import com.evdedex.messaging.MessagingFactory
import com.evdedex.messaging.model.FullMessageRow
import com.evdedex.lp_structured_content.LPStructuredContent
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat

/**
 * The conversation screen: the brand's messages (with day headers), structured content and quick
 * replies from the agent, and the consumer's input. While it is resumed the brand is connected.
 * Nested screens (appointment scheduler, co-browse) open inside it.
 */
class ConversationFragment : Fragment(), NestedFragmentsContainerCallbacks, OnSCActionClickListener,
    StructuredContentContainerOperations, QRActionClickListener {

    /**
     * Filled in onCreate from the arguments and passed as both of the first two arguments of every
     * sendMessage call here.
     */
    private lateinit var brandId: String
    /**
     * newInstance sets this field directly, and onCreate fills it only while it is still null, so
     * params from the host win over stored ones. A fragment the system recreates starts with null
     * here, so the params are looked up again.
     */
    private var authParams: LPAuthenticationParams? = null
    /**
     * Read from the factory on every access rather than cached, so each use gets whatever
     * controller the factory holds at that moment.
     */
    private val controller: Messaging get() = MessagingFactory.getInstance().controller
    private lateinit var adapter: ConversationAdapter
    private lateinit var dateHeaderHelper: DateHeaderHelper
    private var connectionReceiver: LocalBroadcastReceiver? = null
    /**
     * One Runnable kept in a field, so the same object given to addListener in onResume can be
     * removed in onPause.
     */
    private val reload = Runnable { reloadMessages() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! fails at once when the arguments lack a brand id, because every later call needs
        // one.
        brandId = requireArguments().getString(ARG_BRAND_ID)!!
        // Falls back to an empty LPAuthenticationParams when there is no accounts controller or it
        // has nothing for this brand.
        if (authParams == null) authParams = controller.mAccountsController?.getLPAuthenticationParams(brandId) ?: LPAuthenticationParams()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lpmessaging_ui_conversation_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dateHeaderHelper = DateHeaderHelper(requireContext())
        adapter = ConversationAdapter(this)
        view.requireViewById<RecyclerView>(R.id.lpui_conversation_list).apply {
            // stackFromEnd keeps a short conversation pinned to the bottom of the list, next to
            // the input.
            layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
            adapter = this@ConversationFragment.adapter
        }
        val input = view.requireViewById<EditText>(R.id.lpui_enter_message_text)
        view.requireViewById<Button>(R.id.lpui_send_button).setOnClickListener {
            // Trimmed, so input made only of whitespace sends nothing and stays in the field.
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                controller.sendMessage(brandId, brandId, text, null)
                // The field is cleared only after a message was actually sent.
                input.setText("")
            }
        }
        // The != true check treats missing view params as not read-only, so the input stays
        // enabled.
        input.isEnabled = controller.conversationViewParams?.isReadOnlyMode != true
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeListener in onPause, so changes reload the list only while the screen
        // is resumed.
        controller.amsMessages.addListener(reload)
        connectionReceiver = LocalBroadcastReceiver.Builder().addAction(EvdeDexIntents.ACTION_CONNECTION_CHANGED).build { _, intent ->
            showConnection(intent.getBooleanExtra(EvdeDexIntents.EXTRA_VALUE, false))
        }
        // The broadcast reports only changes, so the current socket state is shown straight away.
        showConnection(controller.mConnectionController.isSocketReady(brandId))
        controller.moveToForeground(brandId, authParams, controller.conversationViewParams)
        controller.updateWelcomeMessage(brandId)
        // Loads once on resume, without waiting for a message change.
        reloadMessages()
    }

    override fun onPause() {
        super.onPause()
        controller.amsMessages.removeListener(reload)
        connectionReceiver?.unregister()
        // The pause moment is passed as the time the conversation went to the background.
        controller.moveToBackground(brandId, System.currentTimeMillis())
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.onConversationDestroyed(brandId)
        controller.mEventsProxy.onConversationFragmentClosed()
    }

    private fun showConnection(connected: Boolean) {
        // The banner is hidden while connected and shown otherwise. It does nothing when the view
        // no longer exists.
        view?.findViewById<TextView>(R.id.lpui_connection_status)?.visibility = if (connected) View.GONE else View.VISIBLE
    }

    /** The rows now in the adapter (for the host and for tests of the screen). */
    fun getRows(): List<FullMessageRow> = adapter.rows

    private fun reloadMessages() {
        // The listener can fire when there is no view, and the adapter and header helper exist
        // only after onViewCreated.
        if (view == null) return
        // Copied into a new ArrayList so that date headers can be inserted without touching the
        // list that loadRows returned.
        val rows = ArrayList(controller.amsMessages.loadRows(brandId, controller.conversationViewParams))
        // Clearing first makes each reload work out the headers from scratch instead of adding to
        // the last result.
        dateHeaderHelper.clearDateHeaders()
        dateHeaderHelper.observeHeaderChanging(rows, object : DateHeaderHelper.OnDateHeaderChangedListener {
            override fun onDateHeaderAdded(position: Int, messageRow: FullMessageRow) = rows.add(position, messageRow)
            // A move removes the row and then inserts it into the shortened list. For example,
            // moving from 0 to 3 takes the first row out and puts it at index 3 of the new list.
            override fun onDateHeaderMoved(oldPosition: Int, newPosition: Int) = rows.add(newPosition, rows.removeAt(oldPosition))
        })
        adapter.submit(rows)
        // maxOf keeps the target at 0 for an empty list, where size - 1 would be -1.
        view?.findViewById<RecyclerView>(R.id.lpui_conversation_list)?.scrollToPosition(maxOf(0, rows.size - 1))
        showQuickReplies(controller.amsMessages.getQuickReplies(brandId))
        // Read acknowledgements are given the same rows the adapter shows, headers included.
        controller.amsReadController.sendReadAcknowledgements(brandId, rows)
    }

    private fun showQuickReplies(json: String?) {
        val container = view?.findViewById<ConstraintLayout>(R.id.lpui_quick_replies_container) ?: return
        // Old replies are always removed first, so a null json leaves the area empty.
        container.removeAllViews()
        if (json == null) return
        // The fragment serves as all three listeners: actions, quick-reply clicks and container
        // operations.
        LPStructuredContent(requireContext(), this, this, this).apply {
            setContainer(container)
            load(JSONObject(json))
        }
    }

    /** Opens the appointment scheduler of an "appointmentScheduler" content; the confirmed slot is sent to the agent. */
    fun openAppointmentScheduler(content: JSONObject) {
        val info = LPAppointmentInfo.fromJson(content) { imageView, url -> startImageLoading(imageView, url) }
        // On confirmation the text is the slot title, if it has one, and its start as a medium
        // date with a short time, joined by ", ". With no title only the date is sent. The
        // metadata carries the slot id, start and end.
        val scheduler = AppointmentSchedulerFragment.newInstance(info) { slot ->
            val text = listOfNotNull(slot.getTitle(), DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(slot.getStartTime()))
                .joinToString(", ")
            val metadata = JSONArray().put(JSONObject().put("type", "AppointmentSelection").put("id", slot.getId())
                .put("start", slot.getStartTime()).put("end", slot.getEndTime()))
            controller.sendMessage(brandId, brandId, text, DeliveryStatusUpdateInfo(metadata))
        }
        // Added to the nested container with a back-stack entry, so Back removes the scheduler.
        childFragmentManager.beginTransaction().add(R.id.lpui_nested_fragment_container, scheduler).addToBackStack("appointment").commit()
    }

    override fun onSCActionClicked(action: BaseAction, metadata: JSONArray?) {
        // Action types other than these two are ignored.
        when (action) {
            is PublishTextAction -> controller.sendMessage(brandId, brandId, action.text, metadata?.let { DeliveryStatusUpdateInfo(it) })
            is LinkAction -> {
                controller.mEventsProxy.onStructuredContentLinkClicked(action.uri)
                try {
                    // When no app can open the link, the error is only logged and the screen stays
                    // as it is.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
                } catch (e: ActivityNotFoundException) {
                    com.evdedex.infra.log.LPLog.w(TAG, "No app opens ${action.uri}")
                }
            }
        }
    }

    override fun onQuickReplyClicked(title: String) {
        // Only the stored quick replies are cleared and their area emptied; the title is not used
        // here.
        com.evdedex.messaging.model.QuickRepliesMessageHolder.deleteFromSharedPreferences(brandId)
        controller.amsMessages.resetQuickRepliesMessageHolder()
        showQuickReplies(null)
    }

    /**
     * Nothing is done when structured content, quick replies or a carousel page change.
     */
    override fun onStructuredContentLoaded() = Unit

    override fun onQuickRepliesLoaded() = Unit

    override fun onCarouselPageChanged(position: Int) = Unit

    /** Loads an image of structured content from its address, off the main thread. */
    override fun startImageLoading(imageView: ImageView, url: String?) {
        // No address means no request, and the view keeps its current image.
        if (url.isNullOrEmpty()) return
        // Each image gets its own thread, because HttpClient.getBytes blocks.
        Thread {
            try {
                val bytes = HttpClient.getBytes(url, null)
                // decodeByteArray gives null for data it cannot decode, and the view is then set
                // to no image.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // Posted back to the view's thread, since a view can only be changed there.
                imageView.post { imageView.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                com.evdedex.infra.log.LPLog.w(TAG, "image not loaded: $url")
            }
        }.start()
    }

    override fun setCobrowseMode(isCobrowseMode: Boolean) {
        // In co-browse mode the message input area is hidden.
        view?.findViewById<View>(R.id.lpui_enter_message_layout)?.visibility = if (isCobrowseMode) View.GONE else View.VISIBLE
    }

    override fun slideOutCobrowseFragment() {
        // Pops the top nested fragment and shows the input again.
        childFragmentManager.popBackStack()
        setCobrowseMode(false)
    }

    companion object {
        private const val TAG = "ConversationFragment"
        private const val ARG_BRAND_ID = "brand_id"

        @JvmStatic
        fun newInstance(brandId: String, authParams: LPAuthenticationParams?) = ConversationFragment().apply {
            // Only the brand id goes into the arguments, which survive recreation; authParams
            // stays in the field.
            arguments = Bundle().apply { putString(ARG_BRAND_ID, brandId) }
            this.authParams = authParams
        }
    }
}

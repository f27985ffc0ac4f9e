/*
 * Builds, styles and shows the custom Snackbar for a view, and remembers the last one shown so
 * other code can dismiss it. Builder collects the options. Its show() creates the snackbar only
 * when the view is attached, using the literal title if one was given and otherwise the title
 * resource. It then hands everything to configureSnackbar, which applies the styling, shows the
 * snackbar and records it as current. The shared callback is attached last. It clears that record
 * only when the snackbar being dismissed is still the current one.
 */
package au.com.velnelor.express.general.util

import android.view.View
import androidx.core.content.ContextCompat
import au.com.velnelor.express.general.analytics.BaseAnalytics
import au.com.velnelor.express.general.analytics.FAPAnalyticsParams
import au.com.velnelor.express.views.Snackbar
import res.Colors
import res.Strings

object SnackbarHelper {

    /**
     * Holds the snackbar last shown through configureSnackbar so dismissCurrent can reach it. It
     * is cleared when its own dismissal is reported to the shared callback.
     */
    private var currentSnackbar: Snackbar? = null

    /**
     * Every snackbar shown through Builder gets this one instance, so it must hold no per-snackbar
     * state beyond the shared currentSnackbar reference.
     */
    private val callback = object : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, event: Int) {
            // This is an identity check: if an older snackbar is dismissed after a newer one has
            // been shown, the newer one stays reachable by dismissCurrent.
            if (currentSnackbar === snackbar) {
                currentSnackbar = null
            }
        }

        override fun onShown(snackbar: Snackbar) {
            snackbar.view.requestFocus()
        }
    }

    @JvmStatic
    fun dismissCurrent() {
        // Does nothing when no snackbar is tracked, for example after the callback has cleared it
        // on dismissal.
        currentSnackbar?.dismiss()
    }

    fun isViewAttached(view: View): Boolean {
        return view.isAttachedToWindow
    }

    private fun makeSnackbar(view: View, duration: Int, titleId: Int, message: String): Snackbar {

        // A titleId of 0 means no title, so null is passed instead of resolving a resource.
        return Snackbar.make(
            view,
            if (titleId == 0) null else getStringRes(titleId),
            message,
            duration
        )
    }

    /**
     * Does nothing for a null snackbar. For drawable, primaryAction and secondaryAction, 0 means
     * unset. Each action is added only when both its id and its listener are present. textColor
     * and backgroundColor are colour resource ids, resolved against the snackbar view's context.
     */
    private fun configureSnackbar(
        snackbar: Snackbar?,
        drawable: Int,
        textColor: Int,
        backgroundColor: Int,
        primaryAction: Int,
        primaryActionListener: View.OnClickListener?,
        secondaryAction: Int,
        secondaryActionListener: View.OnClickListener?,
        eventCategory: Int?,
        eventLabel: String?
    ) {

        if (snackbar != null) {
            // Image
            if (drawable != 0) {
                snackbar.setImageResource(drawable)
            }

            // Custom colour
            snackbar.setTextColor(ContextCompat.getColor(snackbar.view.context, textColor))
            // The action buttons reuse the message text colour; there is no separate action
            // colour.
            snackbar.setActionTextColor(ContextCompat.getColor(snackbar.view.context, textColor))
            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    snackbar.view.context,
                    backgroundColor
                )
            )

            // Primary Action
            if (primaryAction != 0 && primaryActionListener != null) {
                snackbar.setPrimaryAction(primaryAction, primaryActionListener)
            }

            // Secondary Action
            if (secondaryAction != 0 && secondaryActionListener != null) {
                snackbar.setSecondaryAction(secondaryAction, secondaryActionListener)
            }

            // Indefinite duration
            if (snackbar.duration == -2) {
                // Only a duration of exactly -2 reaches this branch; Builder's default of 0 does
                // not.
                snackbar.makePersistent()
            }

            // Event Label
            if (eventCategory != null && !eventLabel.isNullOrEmpty()) {
                // The display is logged only when a category and a non-empty label are both set.
                // It is recorded twice, once as a labelled event and once as a displayed toaster
                // element.
                BaseAnalytics.logEventWithLabel(eventCategory, Strings.actionDisplayed, eventLabel)

                BaseAnalytics.logDisplayedActionWithText(
                    eventCategory,
                    FAPAnalyticsParams.DisplayedActionElement.DISPLAYED_TOASTER,
                    eventLabel
                )
            }

            // Show
            snackbar.show()

            // This is set after show(), so the previously tracked snackbar is simply replaced
            // without being dismissed here.
            currentSnackbar = snackbar
        }
    }

    /**
     * If title is non-null it takes precedence over titleId. Until the setters change them,
     * duration is 0, there is no image, actions or analytics, and the default snackbar colours
     * apply.
     */
    data class Builder(
        private val view: View,
        private val titleId: Int,
        private val title: String?,
        private val message: String
    ) {

        private var imageId: Int = 0
        private var primaryActionId: Int = 0
        private var primaryActionListener: View.OnClickListener? = null
        private var secondaryActionId: Int = 0
        private var secondaryActionListener: View.OnClickListener? = null
        private var duration: Int = 0
        private var eventCategory: Int? = null
        private var eventLabel: String? = null
        private var backgroundColor: Int = Colors.snackbarBackground
        private var textColor: Int = Colors.snackbarText

        constructor(view: View, titleId: Int, message: String) : this(view, titleId, null, message)

        /**
         * The message is resolved from messageId with formatArgs when the Builder is constructed,
         * not when it is shown.
         */
        constructor(view: View, titleId: Int, messageId: Int, vararg formatArgs: Any) : this(
            view,
            titleId,
            null,
            getStringRes(messageId, *formatArgs)
        )

        fun setEventLabelRes(eventCategory: Int, displayEventLabel: Int): Builder {
            this.eventCategory = eventCategory
            // The label resource is resolved immediately. A later setEventLabel call overwrites
            // both the category and the label.
            this.eventLabel = getStringRes(displayEventLabel)
            return this
        }

        fun setEventLabel(eventCategory: Int, displayEventLabel: String): Builder {
            this.eventCategory = eventCategory
            this.eventLabel = displayEventLabel
            return this
        }

        fun setDuration(duration: Int): Builder {
            this.duration = duration
            return this
        }

        fun setImage(imageId: Int): Builder {
            this.imageId = imageId
            return this
        }

        /**
         * Passing 0 or a null listener leaves the snackbar without a primary action, because
         * configureSnackbar checks both.
         */
        fun setPrimaryAction(primaryAction: Int, primaryListener: View.OnClickListener?): Builder {
            this.primaryActionId = primaryAction
            this.primaryActionListener = primaryListener
            return this
        }

        fun setSecondaryAction(secondaryAction: Int, secondaryListener: View.OnClickListener?): Builder {
            this.secondaryActionId = secondaryAction
            this.secondaryActionListener = secondaryListener
            return this
        }

        fun show() {
            // For a detached view nothing is created, shown, logged or tracked.
            if (isViewAttached(view)) {
                val snackbar = if (title != null) {
                    Snackbar.make(view, title, message, duration)
                } else {
                    makeSnackbar(view, duration, titleId, message)
                }

                configureSnackbar(
                    snackbar, imageId, textColor, backgroundColor,
                    primaryActionId, primaryActionListener,
                    secondaryActionId, secondaryActionListener,
                    eventCategory, eventLabel
                )

                // The callback is attached after configureSnackbar has already called show().
                snackbar.setCallback(callback)
            }
        }

    }
}

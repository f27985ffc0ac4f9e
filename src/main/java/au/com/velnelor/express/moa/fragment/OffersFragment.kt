/*
 * Shows an offers carousel, an entertainment carousel, a list of shop categories and an optional
 * cross-sell offer card. Menu data reaches showData, which fills two SectionsAdapter instances,
 * picks the cross-sell page and calls updateCrossSellCard to decide whether the card shows and to
 * wire its buttons. The card's dismissed, hidden and badge state is kept per offerCommonName as
 * JSON maps in preferences. Those maps are read by isDismissedOffer, isHiddenOffer and
 * shouldShowBadge and written by storeOfferFlag and markBadgeShown. A tap on a shop item either
 * launches SSO or shows a login dialog that repeats the tap once the login status becomes
 * LOGGED_IN.
 */
package au.com.velnelor.express.moa.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityCardFormBinding
import app.databinding.ButtonLayoutBinding2
import alert.AlertHelper
import app.featureflags.FeatureFlags
import app.logging.JsonUtils
import app.logging.Logger
import app.navigation.base.BaseNavFragment
import app.shop.ShopCategory
import app.request.TimedLiveData
import app.shop.ShopCategorySection
import app.session2.ProfileCache
import au.com.velnelor.express.common.auth.account.AutoAccountAuth
import au.com.velnelor.express.common.auth.account.MyAccountAuth
import au.com.velnelor.express.general.analytics.BaseAnalytics.logEventWithLabel
import au.com.velnelor.express.general.analytics.BaseAnalytics.logEventWithValues
import au.com.velnelor.express.general.ui.BaseViewActivity
import au.com.velnelor.express.general.util.AppUtils
import au.com.velnelor.express.general.util.AppUtils.getStringRes
import au.com.velnelor.express.general.util.CMS
import au.com.velnelor.express.general.util.Pref as Prefs
import au.com.velnelor.express.moa.R
import au.com.velnelor.express.moa.account.AccountTasks
import au.com.velnelor.express.moa.account.LoginFragmentArgs
import au.com.velnelor.express.moa.adapters.ParagraphAdapter
import au.com.velnelor.express.moa.adapters.ShopSectionAdapter
import au.com.velnelor.express.moa.adapters.SectionsAdapter
import au.com.velnelor.express.moa.analytics.TrackingManager
import au.com.velnelor.express.moa.landing.ForYouViewModel
import au.com.velnelor.express.moa.model.ForYouSections
import au.com.velnelor.express.moa.model.LaunchShopSSOResult
import au.com.velnelor.express.general.util.CmsKey
import au.com.velnelor.express.moa.util.Pref
import au.com.velnelor.express.moa.util.Service
import au.com.velnelor.express.moa.util.Service.getServiceId
import au.com.velnelor.express.views.layouts.ActivityCardView
import au.com.velnelor.portal.express.mobileapi.model.content.Page
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavAppResponse
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavDisplaySectionItem
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.UpdateActivityRequest
import com.google.gson.Gson
import fragments.CancellableScreen
import app.menu3.MarketingOptOutHandler
import app.menu3.PageActionHandler
import reflect.GsonTypeToken
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class OffersFragment : BaseNavFragment<Serializable, ForYouViewModel, ActivityCardFormBinding>(),
    CancellableScreen,
    MarketingOptOutHandler,
    PageActionHandler {
    override fun getLayoutResId(): Int =
        R.layout.fragment_offers
    /**
     * Both adapters are built once per fragment instance in setupCardLists, so they survive view
     * recreation and are reattached to the lists in showData.
     */
    private var offersAdapter: SectionsAdapter? = null
    private var entertainmentAdapter: SectionsAdapter? = null
    private var menuItems: List<MenuNavDisplaySectionItem>? = null
    /**
     * Stays null until showData finds a feature page; every stored flag, badge timestamp and
     * tracking call is keyed by its offerCommonName.
     */
    private var crossSellOffer: Page? = null
    /**
     * Mirrors the stored dismissed flag and makes the titleText click either dismiss the card
     * (false) or hide it for good (true).
     */
    private var offerDismissed: Boolean = false
    /**
     * Rebuilt by loadShopCategories and read by trackShopCategoryItems; the local val in
     * loadShopCategories shadows it, hence the explicit this there.
     */
    private val shopCategories = ArrayList<ShopCategorySection>()

    override fun usesBinding(): Boolean = true

    /**
     * onCancelled runs before a menu response has arrived, so its updateCrossSellCard call sees a
     * null crossSellOffer and only marks the card not selectable.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCancelled()
        setupCardLists()
        loadShopCategories()

        binding.icon.setOnClickListener { onNavigateClicked() }

        // Only a change to LOGGED_IN re-evaluates the card; other statuses leave it as it is.
        AccountTasks.loginStatusLiveData.observe(viewLifecycleOwner) { status ->
            onLoginStatusChanged(status)
        }
    }

    /**
     * Re-requests the menu data with false, rebuilds the shop categories and re-evaluates the card
     * from the current crossSellOffer.
     */
    override fun onCancelled() {
        viewModel.forYouData(getServiceId(), false)
        loadShopCategories()
        updateCrossSellCard()
    }

    @SuppressLint("MissingSuperCall")
    override fun onError(throwable: Throwable) {
        // The ERROR status is what lets the card's click listener from setupCardLists start a
        // retry.
        binding.cardStatus = ActivityCardView.CardStatus.ERROR
        logEventWithValues(R.string.analytics_error, R.string.shop_failed_to_load, R.string.offers)
    }

    private fun onLoginStatusChanged(status: AccountTasks.LoginStatus) {
        if (status == AccountTasks.LoginStatus.LOGGED_IN) {
            updateCrossSellCard()
        }
    }

    /**
     * Handles two payloads: a menu response that fills the lists and the card, and an SSO launch
     * result that is logged and then opened as a URL.
     */
    override fun showData(data: Serializable) {
        if (data is MenuNavAppResponse) {
            binding.cardStatus = ActivityCardView.CardStatus.SUCCESS
            menuItems = data.items
            // The type match is case sensitive here, while the feature lookup below ignores case.
            // The page removal changes the response's own pages list in place.
            offersAdapter?.setItems(menuItems?.filter { it.type.equals("OFFERS") }?.also {
                // drop the first page of the first offers section
                it.firstOrNull()?.pages?.removeFirstOrNull()
            })
            binding.bottomList.adapter = offersAdapter
            entertainmentAdapter?.setItems(menuItems?.filter { it.type.equals("ENTERTAINMENT") })
            binding.topList.adapter = entertainmentAdapter
            // Example: sections typed "OFFERS", "FEATURE" and "ENTERTAINMENT" give the FEATURE
            // section, then its first page whose displaySection is exactly "Feature". If no
            // section or page matches, the value is null and the card stays hidden.
            crossSellOffer = menuItems?.firstOrNull {
                it.type.equals("Feature", true)
            }?.pages?.firstOrNull {
                it.displaySection == "Feature"
            }
            updateCrossSellCard()
        } else if (data is LaunchShopSSOResult) {
            // The label records whether SSO succeeded ("SSO" or "NO SSO"), the item title and the
            // target URL. The page is then opened from data.param, not from targetUrl.
            logEventWithLabel(R.string.shop, R.string.shop_cta,
                    getStringRes(R.string.shop_cta_formatter,
                            if (data.success) "SSO" else "NO SSO",
                            data.shopItemTitle,
                            data.targetUrl
                    ))
            AppUtils.openUrl(context, data.param)
        }
    }

    /**
     * The null checks keep existing adapters, but the card is set back to LOADING on every call.
     */
    private fun setupCardLists() {
        if (offersAdapter == null) {
            offersAdapter = SectionsAdapter.SectionsAdapterBuilder()
                    .withCarouselEnabled(true)
                    .build()
            binding.bottomList.setHasFixedSize(true)
        }
        if (entertainmentAdapter == null) {
            entertainmentAdapter = SectionsAdapter.SectionsAdapterBuilder()
                    .withCarouselEnabled(true)
                    .build()
            binding.topList.setHasFixedSize(true)
        }
        binding.cardStatus = ActivityCardView.CardStatus.LOADING
        // A tap retries only from ERROR. It passes true, unlike the false used by onCancelled.
        binding.clickListener = View.OnClickListener {
            if (binding.cardStatus == ActivityCardView.CardStatus.ERROR) {
                binding.cardStatus = ActivityCardView.CardStatus.LOADING
                viewModel.forYouData(getServiceId(), true)
            }
        }
    }

    private fun updateCrossSellCard() {
        // All five conditions must hold. Short-circuiting means the hidden-offer preference is
        // parsed only when the others pass.
        val showCrossSellOffer = MyAccountAuth.isLoggedIn() &&
                !AutoAccountAuth.isAutoAccount() &&
                crossSellOffer != null &&
                FeatureFlags.isEnableShopCrossSellOfferOn() &&
                !isHiddenOffer()

        // When this is false, nothing below runs, so listeners set by an earlier successful call
        // stay attached.
        binding.setSelectable(showCrossSellOffer)

        if (showCrossSellOffer) {
            offerDismissed = isDismissedOffer()
            if (offerDismissed) showDismissedOffer() else showNotNowState()
            // The badge shows until markBadgeShown has stored a timestamp for this offer; it makes
            // tab 1 of the parent ForYouTabsFragment visible.
            if (shouldShowBadge()) {
                ((parentFragment as? ForYouTabsFragment))?.setTabVisibility(1, true)
            }
            // the description holds the title followed by the paragraphs, separated by |
            val texts = crossSellOffer!!.description.split("|").toMutableList()
            // Example: "Save more|Line one|Line two" gives the title "Save more" and the
            // paragraphs "Line one" and "Line two". An empty description gives an empty title and
            // no paragraphs.
            binding.title = texts[0]
            binding.subtitle = crossSellOffer!!.acceptButtonLabel
            binding.listAdapter = ParagraphAdapter(context, texts.apply { removeFirstOrNull() })
            // Logs the accept, tracks CLICKED status and opens the offer page in the hosting
            // activity.
            binding.primaryButton.setOnClickListener {
                logEventWithLabel(R.string.personalisation, R.string.shop_cta,
                        getStringRes(R.string.shop_message_card_confirm_formatter,
                                crossSellOffer!!.acceptButtonLabel,
                                crossSellOffer!!.offerCommonName)
                )
                TrackingManager.trackStatus(crossSellOffer, UpdateActivityRequest.NBAOfferStatusEnum.CLICKED)
                openPage(context as BaseViewActivity<Serializable, *, *>?, ForYouSections.OFFERS, crossSellOffer)
            }

            // This works in two steps. The first tap moves the card to its dismissed state and
            // stores the dismissed flag. The second tap hides the footer, stores the hidden flag
            // so isHiddenOffer keeps the card off on later updates, and tracks the offer as
            // archived.
            binding.titleText.setOnClickListener {
                logEventWithLabel(R.string.personalisation, R.string.button_click, binding.titleText.text.toString())
                if (!offerDismissed) {
                    offerDismissed = true
                    showDismissedOffer()
                    storeOfferFlag(Pref.Key.CROSS_SELL_OFFER_DISMISSED, true)
                } else {
                    binding.footerRow.visibility = View.GONE
                    storeOfferFlag(Pref.Key.CROSS_SELL_OFFER_HIDDEN, true)
                    TrackingManager.trackStatusCode(crossSellOffer, R.string.NBA_Offer_Status_Archived)
                }
            }

            // Reverses a dismissal, both on screen and in the stored dismissed flag.
            binding.secondaryButton.setOnClickListener {
                logEventWithLabel(R.string.personalisation, R.string.button_click, getStringRes(R.string.shop_message_card_confirm_formatter, binding.secondaryButton.text.toString(), crossSellOffer!!.offerCommonName))
                offerDismissed = false
                showNotNowState()
                storeOfferFlag(Pref.Key.CROSS_SELL_OFFER_DISMISSED, false)
            }

            // Define a string containing the user's name with a specific greeting based on the value of ProfileCache.getFirstName()
            val helloText = when {
                // If ProfileCache.getFirstName() is null or empty, display a generic greeting
                ProfileCache.getFirstName().isNullOrEmpty() -> getStringRes(R.string.shop_select_label_fallback, CMS.getValue(CmsKey.SHOP_CROSS_SELL_GREETING))

                // If ProfileCache.getFirstName() is "personal", display a generic greeting
                ProfileCache.getFirstName()?.lowercase(Locale.ENGLISH) == "personal" ->
                    getStringRes(R.string.shop_select_label_fallback, CMS.getValue(CmsKey.SHOP_CROSS_SELL_GREETING))

                // If ProfileCache.getFirstName() is not null or empty and not "personal", display a personalized greeting
                else -> getStringRes(R.string.shop_select_label, ProfileCache.getFirstName(), CMS.getValue(CmsKey.SHOP_CROSS_SELL_GREETING))
            }

            binding.subtitleText.text = helloText
        }
    }

    /**
     * This state and showDismissedOffer swap the visibility of actionRow and rightButtons and
     * relabel titleText. Both dereference crossSellOffer, so they are called only after
     * updateCrossSellCard has checked it is not null.
     */
    private fun showNotNowState() {
        binding.apply {
            rightButtons.visibility = View.GONE
            titleText.text = CMS.getValue(CmsKey.SHOP_CROSS_SELL_NOT_NOW_BUTTON_LABEL)
            actionRow.visibility = View.VISIBLE
            logEventWithLabel(R.string.personalisation, R.string.shop_show_card, getStringRes(R.string.personalised_messages_card_show_formatter, crossSellOffer!!.offerCommonName))
        }
    }

    private fun showDismissedOffer() {
        binding.apply {
            titleText.text = CMS.getValue(CmsKey.SHOP_CROSS_SELL_DISMISS_BUTTON_LABEL)
            actionRow.visibility = View.GONE
            rightButtons.visibility = View.VISIBLE
            logEventWithLabel(R.string.personalisation, R.string.shop_show_card, getStringRes(R.string.personalised_messages_card_dismiss_button_show_formatter, crossSellOffer!!.offerCommonName))
        }
    }

    private fun isDismissedOffer(): Boolean {
        // A missing preference string makes Gson return null. The == true check then treats a null
        // map, or an offer with no entry, as not dismissed.
        val dismissedFlags = Gson().fromJson<HashMap<String, Boolean>>(Prefs.getString(Pref.Key.CROSS_SELL_OFFER_DISMISSED), DismissedFlagMapToken().type)
        return dismissedFlags?.get(crossSellOffer?.offerCommonName) == true
    }
    private fun isHiddenOffer(): Boolean {
        val hiddenFlags = Gson().fromJson<HashMap<String, Boolean>>(Prefs.getString(Pref.Key.CROSS_SELL_OFFER_HIDDEN), HiddenFlagMapToken().type)
        return hiddenFlags?.get(crossSellOffer?.offerCommonName) == true
    }

    private fun shouldShowBadge(): Boolean {
        // The != true check returns true when the map is null or holds no entry for this offer, so
        // a new offer name shows the badge again.
        val badgeTimestamps = Gson().fromJson<HashMap<String, Long>>(Prefs.getString(Pref.Key.CROSS_SELL_OFFER_BADGE), BadgeTimestampMapToken().type)
        return badgeTimestamps?.containsKey(crossSellOffer?.offerCommonName) != true
    }

    /**
     * Each subclass supplies the parameterised map type that Gson.fromJson needs to build the map.
     */
    class DismissedFlagMapToken : GsonTypeToken<HashMap<String, Boolean>>()
    class HiddenFlagMapToken : GsonTypeToken<HashMap<String, Boolean>>()
    class BadgeTimestampMapToken : GsonTypeToken<HashMap<String, Long>>()
    class OfferFlagMapToken : GsonTypeToken<HashMap<String, Boolean>>()


    private fun loadShopCategories() {
        shopCategories.clear()
        val shopCategories = when {
            // Postpaid is checked before prepaid; any other service falls back to the fixed list.
            Service.isPostpaid() -> FeatureFlags.getShopCategoriesPostpaid()
            Service.isPrepaid() -> FeatureFlags.getShopCategoriesPrepaid()
            else -> FeatureFlags.getShopCategoriesFixed()
        }
        shopCategories.forEach { shopCategoryJson ->
            Logger.logInfo("Apptimize shop contents: " + shopCategoryJson)
            // Entries that fail to parse come back null and are skipped by return@forEach, so one
            // bad JSON string drops only its own section.
            this.shopCategories.add(JsonUtils.fromJsonOrNull(shopCategoryJson, ShopCategorySection::class.java) ?: return@forEach)
        }
        /**
         * A new adapter is bound on every call, with clicks routed to onShopCategoryItemClicked.
         */
        binding.adapterItem = ShopSectionAdapter(context, this.shopCategories, ::onShopCategoryItemClicked)
    }

    private fun onShopCategoryItemClicked(shopItem: ShopCategory) {
        // These are the same account checks the cross-sell card uses; any other account sees the
        // login dialog instead.
        if (MyAccountAuth.isLoggedIn() && !AutoAccountAuth.isAutoAccount()) {
            viewModel.launchShopSso(context, shopItem)
        } else {

            val binding = DataBindingUtil.inflate<ButtonLayoutBinding2>(layoutInflater, R.layout.shop_login_dialog, null, true)

            // If getSafeContext returns null, no dialog is shown, and the tap is not logged.
            getSafeContext()?.let { context ->
                val dialog = AlertHelper.AlertBuilder(context)
                    .setView(binding.root)
                    .show()

                logEventWithValues(R.string.shop, R.string.shop_show_card, R.string.shop_failed_login_open)

                binding.actionButton.setOnClickListener {
                    logEventWithValues(R.string.shop, R.string.button_click, R.string.shop_failed_login)
                    dialog.dismiss()
                    // Navigates to login with the builder's argument set to true.
                    navigateTo(R.id.action_global_login, LoginFragmentArgs.Builder(true).build().toBundle())

                    // Registered after navigation, so reaching LOGGED_IN repeats this tap, which
                    // then takes the SSO branch. Each press of the button adds another observer.
                    AccountTasks.loginStatusLiveData.observeNewer(viewLifecycleOwner, object : TimedLiveData.TimestampedObserver<AccountTasks.LoginStatus>() {
                        override fun onChanged(status: AccountTasks.LoginStatus) {
                            if (status == AccountTasks.LoginStatus.LOGGED_IN) {
                                onShopCategoryItemClicked(shopItem)
                            }
                        }
                    })
                }

                binding.subtitleView.setOnClickListener {
                    logEventWithValues(R.string.shop, R.string.button_click, R.string.shop_failed_open)
                    dialog.dismiss()
                    // Continues without logging in and still asks the view model to launch SSO for
                    // the item.
                    viewModel.launchShopSso(this@OffersFragment.context, shopItem)
                }
            }
        }
    }

    /**
     * Reads, updates and writes back the map under the given key. Example: a stored {"A":true}
     * with offer "B" and false becomes {"A":true,"B":false}. With no crossSellOffer, the map is
     * written back unchanged.
     */
    private fun storeOfferFlag(key: Pref.Key, value: Boolean) {
        val storedFlags: HashMap<String, Boolean>? = Prefs.getString(key)?.let {
            Gson().fromJson(it, OfferFlagMapToken().type)
        }
        val flags = storedFlags ?: HashMap()
        crossSellOffer?.let {
            flags.put(it.offerCommonName, value)
        }
        Prefs.setString(key, Gson().toJson(flags))
    }

    override fun dismissDialogs() {
        // While a refresh is running, this call only stops it; dialogs are dismissed on a later
        // call.
        if (isRefreshing()) {
            setRefreshing(false)
        } else {
            super.dismissDialogs()
        }
    }

    private fun onNavigateClicked() = showMarketingOptOutDialog(activity as BaseViewActivity<*, *, *>)

    fun trackBannerAboveFold() {
        // Passes crossSellOffer as it is, which may still be null before showData has run.
        TrackingManager.trackStatus(crossSellOffer, UpdateActivityRequest.NBAOfferStatusEnum.BANNERABOVEFOLD)
    }
    fun trackShopCategoryItems() {
        if (shopCategories.size > 0) {
            // Logs one show event per item across all sections; sections whose items are null add
            // nothing.
            shopCategories.forEach { section ->
                section.items?.forEach { shopCategory ->
                    logEventWithLabel(R.string.shop, R.string.shop_show_card, shopCategory.shopCategoryTitle)
                }
            }
        }
    }

    /**
     * Storing the current time under the offer's name makes shouldShowBadge return false for that
     * offer from then on.
     */
    fun markBadgeShown() {
        val badgeTimestamps: HashMap<String, Long>? = Prefs.getString(Pref.Key.CROSS_SELL_OFFER_BADGE)?.let {
            Gson().fromJson<HashMap<String, Long>>(it, BadgeTimestampMapToken2().type)
        }
        val timestamps = badgeTimestamps ?: HashMap()

        // If the crossSellOffer's name is already in the map, update the timestamp, otherwise add a new entry
        crossSellOffer?.let {
            timestamps.put(it.offerCommonName, System.currentTimeMillis())
        }

        // Store the updated map back to preferences
        Prefs.setString(Pref.Key.CROSS_SELL_OFFER_BADGE, Gson().toJson(timestamps))
    }


    // Define a class to hold the generic type information for badgeTimestamps
    class BadgeTimestampMapToken2 : GsonTypeToken<HashMap<String, Long>>()

}

package au.com.velnelor.express.moa;

import app.databinding.AccountInfoBinding;
import app.databinding.AddOnDetailsBinding2;
import app.databinding.AutoRechargeBinding;
import app.databinding.AutoRechargeBinding2;
import app.databinding.AutoRechargeBinding3;
import app.databinding.AutoRechargeBinding4;
import app.databinding.AutoRechargeBinding6;
import app.databinding.AutoRechargeCardDetailsBinding;
import app.databinding.AutoRechargeDetailBindingImpl;
import app.databinding.AutoRechargeSetupBinding;
import app.databinding.CardDetailsBindingImpl;
import app.databinding.CardFrameBindingImpl;
import app.databinding.ConsentCheckBinding;
import app.databinding.ContactBinding;
import app.databinding.ContentBinding;
import app.databinding.ContentRowBinding;
import app.databinding.ContentScrollBinding;
import app.databinding.EditFieldsBinding;
import app.databinding.EntertainmentItemBinding2;
import app.databinding.FixedRatioImageBinding2;
import app.databinding.FixedRatioImageBinding4;
import app.databinding.FrameBinding2;
import app.databinding.HeaderContentBinding10;
import app.databinding.HeaderContentTextBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.LabelBindingImpl;
import app.databinding.LinkedServiceItemBinding;
import app.databinding.LottieBinding;
import app.databinding.MessageStatusBinding;
import app.databinding.ModemStatusBinding2;
import app.databinding.NetworkOutageBinding3;
import app.databinding.OfflineModeMaintenanceBinding;
import app.databinding.OutageBinding2;
import app.databinding.PlanInclusionBinding6;
import app.databinding.PrepaidRechargeBinding4;
import app.databinding.RechargeBinding;
import app.databinding.RechargeDiscountBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.RecyclerListBinding4;
import app.databinding.RecyclerRowBinding;
import app.databinding.ScrollContentBinding2;
import app.databinding.SimpleTextBinding4;
import app.databinding.SwipeRefreshBinding;
import app.databinding.TabGroupBinding4;
import app.databinding.ToggleCardBinding;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarContainerBinding3;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.TopUpBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a local layout number plus the root view's tag to one concrete ViewDataBinding class. The
 * number picks the case, and the tag then confirms that the inflated view really is that layout
 * before a binding is built on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 50 in alphabetical order of the layout name. They
   * must stay compile-time constants and unique, because each is a case label in createBinding and
   * a duplicate value will not compile. No constant is 0, so a lookup that yields 0 reaches no
   * case.
   */
  private static final int LAYOUT_ACCOUNTDELEGATESITEM = 1;

  private static final int LAYOUT_ACCOUNTSERVICELISTROW = 2;

  private static final int LAYOUT_ACTIVATIONHEADERANIMATIONLAYOUT = 3;

  private static final int LAYOUT_ACTIVATIONHEADERLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYAEM = 5;

  private static final int LAYOUT_ACTIVITYCARDCALLTRANSLATE = 6;

  private static final int LAYOUT_ACTIVITYEDITLAUNCHPAD = 7;

  private static final int LAYOUT_ACTIVITYMAINTENANCE = 8;

  private static final int LAYOUT_ACTIVITYMESSAGESROW = 9;

  private static final int LAYOUT_ACTIVITYNOTIFYME = 10;

  private static final int LAYOUT_ACTIVITYOUTAGE = 11;

  private static final int LAYOUT_ACTIVITYRECHARGESELECTION = 12;

  private static final int LAYOUT_ACTIVITYSANDBOXCONFIG = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSPORTINFO = 15;

  private static final int LAYOUT_ACTIVITYVIEWALL = 16;

  private static final int LAYOUT_ADDONACTIONFRAGMENT = 17;

  private static final int LAYOUT_ADDONHEADER = 18;

  private static final int LAYOUT_ADDONPARTITIONLAYOUT = 19;

  private static final int LAYOUT_ADDONSITEM = 20;

  private static final int LAYOUT_ADDONSPARTITIONSDIALOG = 21;

  private static final int LAYOUT_ARANNIVERARYSETUP = 22;

  private static final int LAYOUT_ARLOWBALANCEWITHANNIVERSARYSETUP = 23;

  private static final int LAYOUT_ASSOCIATEDSERVICESDIALOGHEADER = 24;

  private static final int LAYOUT_ASSOCIATEDSERVICESDIALOGITEM = 25;

  private static final int LAYOUT_AUTOACCOUNTBOTTOMSHEETLIST = 26;

  private static final int LAYOUT_AUTORECHARGEACKNOWLEDGEMENT = 27;

  private static final int LAYOUT_AUTORECHARGEEDITAMOUNT = 28;

  private static final int LAYOUT_AUTORECHARGEEDITFREQUENCYDETAILS = 29;

  private static final int LAYOUT_AUTORECHARGEEDITSETTING = 30;

  private static final int LAYOUT_AUTORECHARGEEDITWITHNEWCC = 31;

  private static final int LAYOUT_AUTORECHARGEEDITWITHSTORECC = 32;

  private static final int LAYOUT_AUTORECHARGEEMAILVERIFICATION = 33;

  private static final int LAYOUT_AUTORECHARGELOWDATA = 34;

  private static final int LAYOUT_AUTORECHARGENEWCC = 35;

  private static final int LAYOUT_AUTORECHARGEPLANDETAIL = 36;

  private static final int LAYOUT_AUTORECHARGESETTINGSNONESETUP = 37;

  private static final int LAYOUT_AUTORECHARGESETUPOPTIONS = 38;

  private static final int LAYOUT_AUTORECHARGESTOREDCC = 39;

  private static final int LAYOUT_AUTORECHARGESUMMARY = 40;

  private static final int LAYOUT_BADGELAYOUT = 41;

  private static final int LAYOUT_BADGEMESSAGESLAYOUT = 42;

  private static final int LAYOUT_BASEACTIVITYCONTAINER = 43;

  private static final int LAYOUT_BASEACTIVITYCONTAINERNAVHOST = 44;

  private static final int LAYOUT_BASEACTIVITYCONTAINERNAVHOSTSCROLL = 45;

  private static final int LAYOUT_BASEACTIVITYCONTAINERSCROLL = 46;

  private static final int LAYOUT_BASEBOTTOMSHEET = 47;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERSCROLL = 48;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERSCROLLREFRESH = 49;

  private static final int LAYOUT_BILLBREAKDOWNITEM = 50;

  /**
   * Initial capacity only; a SparseIntArray grows past 664 entries on its own. Its get returns 0
   * for a missing key, and 0 matches no LAYOUT_ constant. Such a miss therefore ends in
   * createBinding's null return, not an exception.
   */
  private static final SparseIntArray OFFSET_LAYOUT_IDS = new SparseIntArray(664);

  static {
    // Runs once at class load, so the array is filled before any instance can read it. The two
    // calls fill the same array in sequence.
    fillLayoutIdsFirstHalf();
    fillLayoutIdsSecondHalf();
  }

  /**
   * Builds the binding for one inflated view. Returns null when localizedLayoutId is not one of
   * the 50 constants. Throws IllegalArgumentException when the number is known but the tag does
   * not match, so a wrong view is rejected instead of bound.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    // Every case either returns a binding or throws, so none falls through to the next layout. The
    // braces give each case its own scope.
    switch(localizedLayoutId) {
      case  LAYOUT_ACCOUNTDELEGATESITEM: {
        // Equality is tested on the string literal, so a null tag gives false and the descriptive
        // exception rather than a NullPointerException. Each layout accepts exactly one tag,
        // "layout/<name>_0"; any other suffix is rejected.
        if ("layout/account_delegates_item_0".equals(tag)) {
          return new ContactBinding(bindingComponent, view);
        }
        // String concatenation prints a null tag as "null", so the message still shows what
        // arrived.
        throw new IllegalArgumentException("The tag for account_delegates_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTSERVICELISTROW: {
        if ("layout/account_service_list_row_0".equals(tag)) {
          return new LinkedServiceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for account_service_list_row is invalid. Received: " + tag);
      }
      // Two different layouts map to two different fixed-ratio image binding classes. The constant
      // decides which class is built, not the similarity of the names.
      case  LAYOUT_ACTIVATIONHEADERANIMATIONLAYOUT: {
        if ("layout/activation_header_animation_layout_0".equals(tag)) {
          return new FixedRatioImageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activation_header_animation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVATIONHEADERLAYOUT: {
        if ("layout/activation_header_layout_0".equals(tag)) {
          return new FixedRatioImageBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activation_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEM: {
        if ("layout/activity_aem_0".equals(tag)) {
          return new EntertainmentItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_aem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDCALLTRANSLATE: {
        if ("layout/activity_card_call_translate_0".equals(tag)) {
          return new ToggleCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_call_translate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITLAUNCHPAD: {
        if ("layout/activity_edit_launchpad_0".equals(tag)) {
          return new RecyclerListBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_launchpad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINTENANCE: {
        if ("layout/activity_maintenance_0".equals(tag)) {
          return new OutageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGESROW: {
        if ("layout/activity_messages_row_0".equals(tag)) {
          return new MessageStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_messages_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFYME: {
        if ("layout/activity_notify_me_0".equals(tag)) {
          return new OfflineModeMaintenanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notify_me is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOUTAGE: {
        if ("layout/activity_outage_0".equals(tag)) {
          return new NetworkOutageBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_outage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGESELECTION: {
        if ("layout/activity_recharge_selection_0".equals(tag)) {
          return new TabGroupBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSANDBOXCONFIG: {
        if ("layout/activity_sandbox_config_0".equals(tag)) {
          return new EditFieldsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sandbox_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LottieBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPORTINFO: {
        if ("layout/activity_sport_info_0".equals(tag)) {
          return new AccountInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sport_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWALL: {
        if ("layout/activity_view_all_0".equals(tag)) {
          return new RecyclerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONACTIONFRAGMENT: {
        if ("layout/addon_action_fragment_0".equals(tag)) {
          return new AddOnDetailsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_action_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONHEADER: {
        if ("layout/addon_header_0".equals(tag)) {
          return new ModemStatusBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONPARTITIONLAYOUT: {
        if ("layout/addon_partition_layout_0".equals(tag)) {
          return new PlanInclusionBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addon_partition_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONSITEM: {
        if ("layout/addons_item_0".equals(tag)) {
          return new ContentRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addons_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDONSPARTITIONSDIALOG: {
        if ("layout/addons_partitions_dialog_0".equals(tag)) {
          return new PrepaidRechargeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for addons_partitions_dialog is invalid. Received: " + tag);
      }
      // Tag strings are compared character for character. Spelling here, in the case name and in
      // the error text must stay as it is unless the layout's own tag changes with it.
      case  LAYOUT_ARANNIVERARYSETUP: {
        if ("layout/ar_anniverary_setup_0".equals(tag)) {
          return new AutoRechargeSetupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ar_anniverary_setup is invalid. Received: " + tag);
      }
      // The class built for a case need not resemble the layout name. Renaming or swapping a
      // binding class must keep the same case, or the view is bound by a class that expects other
      // child views.
      case  LAYOUT_ARLOWBALANCEWITHANNIVERSARYSETUP: {
        if ("layout/ar_low_balance_with_anniversary_setup_0".equals(tag)) {
          return new AutoRechargeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ar_low_balance_with_anniversary_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSOCIATEDSERVICESDIALOGHEADER: {
        if ("layout/associated_services_dialog_header_0".equals(tag)) {
          return new ImageTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for associated_services_dialog_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSOCIATEDSERVICESDIALOGITEM: {
        if ("layout/associated_services_dialog_item_0".equals(tag)) {
          return new SimpleTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for associated_services_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOACCOUNTBOTTOMSHEETLIST: {
        if ("layout/auto_account_bottom_sheet_list_0".equals(tag)) {
          return new RecyclerRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_account_bottom_sheet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEACKNOWLEDGEMENT: {
        if ("layout/auto_recharge_acknowledgement_0".equals(tag)) {
          return new ContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_acknowledgement is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITAMOUNT: {
        if ("layout/auto_recharge_edit_amount_0".equals(tag)) {
          return new HeaderContentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_amount is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITFREQUENCYDETAILS: {
        if ("layout/auto_recharge_edit_frequency_details_0".equals(tag)) {
          return new HeaderContentBinding10(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_frequency_details is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITSETTING: {
        if ("layout/auto_recharge_edit_setting_0".equals(tag)) {
          return new AutoRechargeBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_setting is invalid. Received: " + tag);
      }
      // auto_recharge_edit_with_newcc and auto_recharge_new_cc below are separate layouts with
      // separate tags and separate binding classes. Matching one name against the other's tag
      // throws.
      case  LAYOUT_AUTORECHARGEEDITWITHNEWCC: {
        if ("layout/auto_recharge_edit_with_newcc_0".equals(tag)) {
          return new CardDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_with_newcc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEDITWITHSTORECC: {
        if ("layout/auto_recharge_edit_with_storecc_0".equals(tag)) {
          return new AutoRechargeBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_edit_with_storecc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEEMAILVERIFICATION: {
        if ("layout/auto_recharge_email_verification_0".equals(tag)) {
          return new ConsentCheckBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_email_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGELOWDATA: {
        if ("layout/auto_recharge_low_data_0".equals(tag)) {
          return new TopUpBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_low_data is invalid. Received: " + tag);
      }
      // Compare with auto_recharge_edit_with_newcc above; the underscore placement differs, and
      // each tag must be matched exactly as written.
      case  LAYOUT_AUTORECHARGENEWCC: {
        if ("layout/auto_recharge_new_cc_0".equals(tag)) {
          return new AutoRechargeCardDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_new_cc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGEPLANDETAIL: {
        if ("layout/auto_recharge_plan_detail_0".equals(tag)) {
          return new AutoRechargeDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESETTINGSNONESETUP: {
        if ("layout/auto_recharge_settings_none_setup_0".equals(tag)) {
          return new RechargeDiscountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_settings_none_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESETUPOPTIONS: {
        if ("layout/auto_recharge_setup_options_0".equals(tag)) {
          return new AutoRechargeBinding6(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_setup_options is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESTOREDCC: {
        if ("layout/auto_recharge_stored_cc_0".equals(tag)) {
          return new AutoRechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_stored_cc is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTORECHARGESUMMARY: {
        if ("layout/auto_recharge_summary_0".equals(tag)) {
          return new RechargeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for auto_recharge_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGELAYOUT: {
        if ("layout/badge_layout_0".equals(tag)) {
          return new FrameBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for badge_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BADGEMESSAGESLAYOUT: {
        if ("layout/badge_messages_layout_0".equals(tag)) {
          return new CardFrameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for badge_messages_layout is invalid. Received: " + tag);
      }
      // The four base_activity_container variants each map to their own toolbar container binding.
      // They are not interchangeable, even though the binding names differ only by a trailing
      // number.
      case  LAYOUT_BASEACTIVITYCONTAINER: {
        if ("layout/base_activity_container_0".equals(tag)) {
          return new ToolbarLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERNAVHOST: {
        if ("layout/base_activity_container_nav_host_0".equals(tag)) {
          return new ToolbarContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_nav_host is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERNAVHOSTSCROLL: {
        if ("layout/base_activity_container_nav_host_scroll_0".equals(tag)) {
          return new ToolbarContainerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_nav_host_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEACTIVITYCONTAINERSCROLL: {
        if ("layout/base_activity_container_scroll_0".equals(tag)) {
          return new ToolbarContainerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_container_scroll is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEBOTTOMSHEET: {
        if ("layout/base_bottom_sheet_0".equals(tag)) {
          return new ScrollContentBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_BASEFRAGMENTCONTAINERSCROLL: {
        if ("layout/base_fragment_container_scroll_0".equals(tag)) {
          return new ContentScrollBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container_scroll is invalid. Received: " + tag);
      }
      // Only this container variant builds a swipe-refresh binding. The plain scroll variant above
      // builds a content-scroll binding.
      case  LAYOUT_BASEFRAGMENTCONTAINERSCROLLREFRESH: {
        if ("layout/base_fragment_container_scroll_refresh_0".equals(tag)) {
          return new SwipeRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_container_scroll_refresh is invalid. Received: " + tag);
      }
      // Highest local number in use. A further layout needs the next unused value, a matching
      // constant, and its own case here.
      case  LAYOUT_BILLBREAKDOWNITEM: {
        if ("layout/bill_breakdown_item_0".equals(tag)) {
          return new LabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bill_breakdown_item is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case, including 0. Callers must treat null as "not handled
    // by this mapper" rather than as a failed bind.
    return null;
  }

}

package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import databinding.RoamingBinding4;
import app.databinding.RoamingHeaderBindingImpl;
import app.databinding.RoamPassBinding;
import app.databinding.RoamingUsageItemBinding;
import app.databinding.CheckboxRowBinding;
import app.databinding.LabelValueBinding5;
import app.databinding.ImageContentBinding6;
import app.databinding.ItemAddonPacksBinding;
import app.databinding.AddonPackBinding;
import app.databinding.ReceiptItemBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ConstrainedTextBinding;
import app.databinding.PaymentHistoryItemBinding;
import app.databinding.IconLabelBinding2;
import app.databinding.TitleSubtitleBinding2;
import app.databinding.ConstraintTextBinding;
import app.databinding.LabelValueAppearanceBindingImpl;
import app.databinding.ContactInfoBinding2;
import app.databinding.ServiceBinding;
import app.databinding.ToggleTextBinding;
import app.databinding.ClickableLayoutBinding;
import app.databinding.TitleTextBinding;
import app.databinding.ImageCardBinding;
import app.databinding.UsageLabelBinding;
import app.databinding.AddOnBinding6;
import app.databinding.ServiceChargesBreakdownBinding2;
import app.databinding.ServiceChargesBinding2;
import app.databinding.ProgressBindingImpl;
import app.databinding.SuspendedFlagBinding;
import app.databinding.BillingAccountCardBinding;
import app.databinding.SettingsBinding;
import app.databinding.LabelValueLayoutBinding;
import app.databinding.SettingsToggleBindingImpl;
import app.databinding.RoamPassUsageBindingImpl;
import app.databinding.ToggleSettingsBinding;
import app.databinding.PinItemBinding;
import app.databinding.ShopCategoryBinding;
import app.databinding.SectionListBinding;
import app.databinding.ButtonLayoutBinding3;
import app.databinding.DataValueBinding2;
import app.databinding.BillDetailBinding;
import app.databinding.BillServiceBinding2;
import app.databinding.AddOnBindingImpl;
import app.databinding.AddOnConfirmationBinding;
import app.databinding.AddOnItemBinding;
import app.databinding.SportBannerBindingImpl;
import app.databinding.TitleRowBinding;
import app.databinding.MaskedCreditCardBinding;
import app.databinding.UsageChargeBinding3;
import app.databinding.UsageBarBinding2;

/**
 * Maps internal layout ids to binding classes for the ids 551..600. Each id pairs with exactly one
 * expected tag string and one binding class. The class names do not follow the layout names
 * (roaming_warning builds CheckboxRowBinding), so the pairing can only be read from the switch in
 * createBinding4.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids run contiguously from 551 to 600, one per layout, with no gaps. They are used as switch
   * labels, so two constants with the same value would not compile. The range stated on
   * createBinding4 assumes every constant stays between 551 and 600.
   */
  private static final int LAYOUT_ROAMINGTRAVELPACKINFORMATION = 551;

  private static final int LAYOUT_ROAMINGUSAGEPAYG = 552;

  private static final int LAYOUT_ROAMINGUSAGEROAMPASS = 553;

  private static final int LAYOUT_ROAMINGUSAGETRAVELPACK = 554;

  private static final int LAYOUT_ROAMINGWARNING = 555;

  private static final int LAYOUT_ROWADDONDETAIL = 556;

  private static final int LAYOUT_ROWINFODETAIL = 557;

  private static final int LAYOUT_ROWINTLTALKTEXTCOUNTRYSELECTOR = 558;

  private static final int LAYOUT_ROWINTLTALKTEXTPACKSELECTOR = 559;

  private static final int LAYOUT_ROWPAYMENTDETAIL = 560;

  private static final int LAYOUT_ROWPAYMENTDETAILHEADER = 561;

  private static final int LAYOUT_ROWPAYMENTDETAILTOTAL = 562;

  private static final int LAYOUT_ROWPAYMENTHISTORY = 563;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDHEADER = 564;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDITEM = 565;

  private static final int LAYOUT_ROWPAYMENTNEXTESTIMATEDTOTAL = 566;

  private static final int LAYOUT_ROWPURCHASEHISTORY = 567;

  private static final int LAYOUT_SECONDARYACCESSITEM = 568;

  private static final int LAYOUT_SECTIONDONATEDATA = 569;

  private static final int LAYOUT_SECTIONEMAIL = 570;

  private static final int LAYOUT_SECTIONOPTUSPAUSE = 571;

  private static final int LAYOUT_SECTIONPAYMENTVIA = 572;

  private static final int LAYOUT_SECTIONRETRY = 573;

  private static final int LAYOUT_SECTIONSUBSCRIPTIONWARNING = 574;

  private static final int LAYOUT_SERVICEACTIVITY = 575;

  private static final int LAYOUT_SERVICECHARGEBREAKDOWNITEM = 576;

  private static final int LAYOUT_SERVICECHARGESBREAKDOWNFRAGMENT = 577;

  private static final int LAYOUT_SERVICELISTFOOTER = 578;

  private static final int LAYOUT_SERVICELISTROW = 579;

  private static final int LAYOUT_SERVICESWITCHACCOUNTITEM = 580;

  private static final int LAYOUT_SETTING5GFRAGMENT = 581;

  private static final int LAYOUT_SETTINGSCALLDIVERSIONS = 582;

  private static final int LAYOUT_SETTINGSFRAGMENT = 583;

  private static final int LAYOUT_SETTINGSINTERNATIONALROAMING = 584;

  private static final int LAYOUT_SETTINGSINTERNATIONALROAMINGBCC = 585;

  private static final int LAYOUT_SETTINGSPIN = 586;

  private static final int LAYOUT_SHOPCATEGORIESITEM = 587;

  private static final int LAYOUT_SHOPCATEGORYSECTION = 588;

  private static final int LAYOUT_SHOPLOGINDIALOG = 589;

  private static final int LAYOUT_SINGLETEXTROW = 590;

  private static final int LAYOUT_SMBBILLINGDETAILFRAGMENT = 591;

  private static final int LAYOUT_SMBBILLINGDETAILITEM = 592;

  private static final int LAYOUT_SPORTACTIVATEBUYFRAGMENT = 593;

  private static final int LAYOUT_SPORTCONFIRMORDERFRAGMENT = 594;

  private static final int LAYOUT_SPORTREMOVEFRAGMENT = 595;

  private static final int LAYOUT_SPORTSUCCESSFRAGMENT = 596;

  private static final int LAYOUT_SUBMENUROW = 597;

  private static final int LAYOUT_SUBSCRIPTIONDIRECTDEBITCARD = 598;

  private static final int LAYOUT_USAGEADAPTEREXCESS = 599;

  /**
   * This is the last id handled here: 600 - 551 + 1 = 50 constants, matched by 50 cases. Adding a
   * layout means adding a constant, a case and its tag string together; a constant with no case
   * returns null from createBinding4 instead of a binding.
   */
  private static final int LAYOUT_USAGEADAPTERPARTITION = 600;

  // Builds the binding for layout ids 551..600 after checking the root tag; null for other ids.
  private final ViewDataBinding createBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case below either returns a new binding or throws, so none can fall through to the
    // next label even though there are no break statements. A new case must keep that shape, or a
    // matching id would drop into the following case's tag check and throw with the wrong layout
    // name.
    switch(internalId) {
      // Each case follows one pattern. It compares the root tag with "layout/<layout name>_0", and
      // on a match it builds that layout's binding from the given component and view. The layout
      // name in the error message is the same name without the "layout/" prefix and the suffix.
      case  LAYOUT_ROAMINGTRAVELPACKINFORMATION: {
        // The literal sits on the left of equals, so a null tag compares false instead of throwing
        // NullPointerException. A null or mismatched tag then reaches the throw below, and the
        // message shows "Received: null" or the tag that was actually found.
        if ("layout/roaming_travel_pack_information_0".equals(tag)) {
          return new RoamingBinding4(component, view);
        }
        // A known id with the wrong tag is a hard error, not a miss. A view inflated from another
        // layout, or a tag that differs in any character including the "_0" suffix, fails here
        // instead of being bound by a class built for a different view tree.
        throw new IllegalArgumentException("The tag for roaming_travel_pack_information is invalid. Received: " + tag);
      }
      // The tag says roaming_usage_payg but the class is RoamingHeaderBindingImpl. When either
      // side is renamed, the tag literal, the error message and the constructed class all have to
      // be checked here.
      case  LAYOUT_ROAMINGUSAGEPAYG: {
        if ("layout/roaming_usage_payg_0".equals(tag)) {
          return new RoamingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_payg is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGUSAGEROAMPASS: {
        if ("layout/roaming_usage_roam_pass_0".equals(tag)) {
          return new RoamPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_roam_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGUSAGETRAVELPACK: {
        if ("layout/roaming_usage_travel_pack_0".equals(tag)) {
          return new RoamingUsageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_usage_travel_pack is invalid. Received: " + tag);
      }
      case  LAYOUT_ROAMINGWARNING: {
        if ("layout/roaming_warning_0".equals(tag)) {
          return new CheckboxRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADDONDETAIL: {
        if ("layout/row_addon_detail_0".equals(tag)) {
          return new LabelValueBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for row_addon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINFODETAIL: {
        if ("layout/row_info_detail_0".equals(tag)) {
          return new ImageContentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for row_info_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTLTALKTEXTCOUNTRYSELECTOR: {
        if ("layout/row_intl_talk_text_country_selector_0".equals(tag)) {
          return new ItemAddonPacksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intl_talk_text_country_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWINTLTALKTEXTPACKSELECTOR: {
        if ("layout/row_intl_talk_text_pack_selector_0".equals(tag)) {
          return new AddonPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_intl_talk_text_pack_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAIL: {
        if ("layout/row_payment_detail_0".equals(tag)) {
          return new ReceiptItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAILHEADER: {
        if ("layout/row_payment_detail_header_0".equals(tag)) {
          return new ImageTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTDETAILTOTAL: {
        if ("layout/row_payment_detail_total_0".equals(tag)) {
          return new ConstrainedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_detail_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTHISTORY: {
        if ("layout/row_payment_history_0".equals(tag)) {
          return new PaymentHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDHEADER: {
        if ("layout/row_payment_next_estimated_header_0".equals(tag)) {
          return new IconLabelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDITEM: {
        if ("layout/row_payment_next_estimated_item_0".equals(tag)) {
          return new TitleSubtitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPAYMENTNEXTESTIMATEDTOTAL: {
        if ("layout/row_payment_next_estimated_total_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_payment_next_estimated_total is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPURCHASEHISTORY: {
        if ("layout/row_purchase_history_0".equals(tag)) {
          return new LabelValueAppearanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_purchase_history is invalid. Received: " + tag);
      }
      case  LAYOUT_SECONDARYACCESSITEM: {
        if ("layout/secondary_access_item_0".equals(tag)) {
          return new ContactInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for secondary_access_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONDONATEDATA: {
        if ("layout/section_donate_data_0".equals(tag)) {
          return new ServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_donate_data is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONEMAIL: {
        if ("layout/section_email_0".equals(tag)) {
          return new ToggleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_email is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONOPTUSPAUSE: {
        if ("layout/section_velnelor_pause_0".equals(tag)) {
          return new ClickableLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_velnelor_pause is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONPAYMENTVIA: {
        if ("layout/section_payment_via_0".equals(tag)) {
          return new TitleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_payment_via is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONRETRY: {
        if ("layout/section_retry_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_retry is invalid. Received: " + tag);
      }
      case  LAYOUT_SECTIONSUBSCRIPTIONWARNING: {
        if ("layout/section_subscription_warning_0".equals(tag)) {
          return new UsageLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for section_subscription_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICEACTIVITY: {
        if ("layout/service_activity_0".equals(tag)) {
          return new AddOnBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for service_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICECHARGEBREAKDOWNITEM: {
        if ("layout/service_charge_breakdown_item_0".equals(tag)) {
          return new ServiceChargesBreakdownBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for service_charge_breakdown_item is invalid. Received: " + tag);
      }
      // service_charges_breakdown_fragment and service_charge_breakdown_item differ only by "s"
      // and the last word. Swapping the two tags between cases would make each layout throw on its
      // own id.
      case  LAYOUT_SERVICECHARGESBREAKDOWNFRAGMENT: {
        if ("layout/service_charges_breakdown_fragment_0".equals(tag)) {
          return new ServiceChargesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for service_charges_breakdown_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICELISTFOOTER: {
        if ("layout/service_list_footer_0".equals(tag)) {
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_list_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICELISTROW: {
        if ("layout/service_list_row_0".equals(tag)) {
          return new SuspendedFlagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICESWITCHACCOUNTITEM: {
        if ("layout/service_switch_account_item_0".equals(tag)) {
          return new BillingAccountCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for service_switch_account_item is invalid. Received: " + tag);
      }
      // This tag starts with "setting_" with no s, unlike the settings_ layouts that follow. It is
      // compared exactly, so it must match the tag on the inflated root character for character.
      case  LAYOUT_SETTING5GFRAGMENT: {
        if ("layout/setting_5g_fragment_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_5g_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCALLDIVERSIONS: {
        if ("layout/settings_call_diversions_0".equals(tag)) {
          return new LabelValueLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_call_diversions is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSINTERNATIONALROAMING: {
        if ("layout/settings_international_roaming_0".equals(tag)) {
          return new ToggleSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_international_roaming is invalid. Received: " + tag);
      }
      // The "_bcc" tag is a different layout from settings_international_roaming just above and
      // builds a different class, RoamPassUsageBindingImpl. Neither tag is a prefix match, so each
      // id accepts only its own tag.
      case  LAYOUT_SETTINGSINTERNATIONALROAMINGBCC: {
        if ("layout/settings_international_roaming_bcc_0".equals(tag)) {
          return new RoamPassUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_international_roaming_bcc is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSPIN: {
        if ("layout/settings_pin_0".equals(tag)) {
          return new PinItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPCATEGORIESITEM: {
        if ("layout/shop_categories_item_0".equals(tag)) {
          return new ShopCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_categories_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPCATEGORYSECTION: {
        if ("layout/shop_category_section_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_category_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLOGINDIALOG: {
        if ("layout/shop_login_dialog_0".equals(tag)) {
          return new ButtonLayoutBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_login_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLETEXTROW: {
        if ("layout/single_text_row_0".equals(tag)) {
          return new DataValueBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for single_text_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBBILLINGDETAILFRAGMENT: {
        if ("layout/smb_billing_detail_fragment_0".equals(tag)) {
          return new BillDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smb_billing_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SMBBILLINGDETAILITEM: {
        if ("layout/smb_billing_detail_item_0".equals(tag)) {
          return new BillServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for smb_billing_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTACTIVATEBUYFRAGMENT: {
        if ("layout/sport_activate_buy_fragment_0".equals(tag)) {
          return new AddOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_activate_buy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTCONFIRMORDERFRAGMENT: {
        if ("layout/sport_confirm_order_fragment_0".equals(tag)) {
          return new AddOnConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_confirm_order_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTREMOVEFRAGMENT: {
        if ("layout/sport_remove_fragment_0".equals(tag)) {
          return new AddOnItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_remove_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPORTSUCCESSFRAGMENT: {
        if ("layout/sport_success_fragment_0".equals(tag)) {
          return new SportBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_success_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBMENUROW: {
        if ("layout/sub_menu_row_0".equals(tag)) {
          return new TitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_menu_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIPTIONDIRECTDEBITCARD: {
        if ("layout/subscription_direct_debit_card_0".equals(tag)) {
          return new MaskedCreditCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_direct_debit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEADAPTEREXCESS: {
        if ("layout/usage_adapter_excess_0".equals(tag)) {
          return new UsageChargeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_adapter_excess is invalid. Received: " + tag);
      }
      case  LAYOUT_USAGEADAPTERPARTITION: {
        if ("layout/usage_adapter_partition_0".equals(tag)) {
          return new UsageBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for usage_adapter_partition is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 551..600, because all fifty ids in that range have a case
    // above. Returning null means "not handled here", which differs from a wrong tag on a handled
    // id: that one always throws.
    return null;
  }

}

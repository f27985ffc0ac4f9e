package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionButtonsBinding;
import app.databinding.ActivityCardBinding21;
import app.databinding.ButtonListBinding;
import app.databinding.DataPackBinding;
import app.databinding.EmailFieldBinding;
import app.databinding.EmailInputBinding;
import app.databinding.FavouriteBinding2;
import app.databinding.FavouriteButtonsBinding;
import app.databinding.HeaderContentBinding6;
import app.databinding.ImageContentBinding;
import app.databinding.ImageContentBinding5;
import app.databinding.ImageTextBinding7;
import app.databinding.ListSectionBinding2;
import app.databinding.NameEditTextBinding;
import app.databinding.PaymentReceiptBindingImpl;
import app.databinding.PendingPermissionBinding;
import app.databinding.PendingPermissionsBinding2;
import app.databinding.PhoneInputBinding;
import app.databinding.PlanCardBinding;
import app.databinding.PlanTileBinding2;
import app.databinding.PrepaidBalanceBindingImpl;
import app.databinding.RateFinderItemBinding;
import app.databinding.ReceiptBinding4;
import app.databinding.ReceiptDetailsBindingImpl;
import app.databinding.RechargeAddOnBinding;
import app.databinding.RechargeCheckoutBinding;
import app.databinding.RechargeLevelBinding;
import app.databinding.RoamingRateBinding;
import app.databinding.RoamingRatesBinding2;
import app.databinding.RoamingRatesBindingImpl;
import app.databinding.RoamingBoltonBinding2;
import app.databinding.RoamingRowBinding2;
import app.databinding.RoamingRowBinding4;
import app.databinding.RoamingRowBinding6;
import app.databinding.SearchListBinding2;
import app.databinding.SimInfoItemBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SimpleTextBinding6;
import app.databinding.SpinnerPanelBinding;
import app.databinding.StepsBinding;
import app.databinding.StepsBinding3;
import app.databinding.SubscriptionLinkBinding;
import app.databinding.TextHeaderBinding;
import app.databinding.TextLabelBinding;
import app.databinding.TextScrollBinding;
import app.databinding.TextViewBinding2;
import app.databinding.TitleBinding;
import app.databinding.TravelPackBinding2;
import app.databinding.VoucherBinding2;
import app.databinding.VoucherEntryBinding2;

// Maps the layout tags for internal layout ids 501 to 550 to their binding classes,
// throwing when a tag is wrong.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for one layout id in the 501 to 550 range, given the tag stored on that
   * layout's root view. Each id accepts exactly one tag string and one binding class. A matching
   * tag always yields a new binding. A wrong or missing tag always throws. Only an id outside the
   * range returns null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id is tied to one tag and one binding class. The class name need not echo the layout
    // name, as with payment_history_header and TextViewBinding2 under 501. Move the id, tag and
    // class together when editing. Swapping only the class builds a binding for the wrong view
    // tree.
    switch (internalId) {
      // Every case returns or throws inside its own block, so no case falls through to the next
      // one. The braces keep each block's scope separate.
      case 501: {
        // Calling equals on the literal lets a null tag fall through to the throw below with
        // "Received: null" in the message, where calling it on the tag would raise a
        // NullPointerException. Matching is exact, so only the "_0" variant of the tag is
        // accepted. Any other suffix, a missing "layout/" prefix or different letter case all
        // throw.
        if ("layout/payment_history_header_0".equals(tag)) {
          return new TextViewBinding2(component, view);
        }
        // The message drops the "layout/" prefix and the "_0" suffix and names the layout alone.
        // The rejected tag is appended as given, so a wrong or null tag can be traced.
        throw new IllegalArgumentException("The tag for payment_history_header is invalid. Received: " + tag);
      }
      case 502: {
        if ("layout/pending_approval_item_0".equals(tag)) {
          return new PendingPermissionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_approval_item is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/permissions_list_0".equals(tag)) {
          return new ListSectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for permissions_list is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/placeholder_card_0".equals(tag)) {
          return new ActivityCardBinding21(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_card is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/plan_addon_item_0".equals(tag)) {
          return new ImageTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_addon_item is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/plan_family_sim_row_0".equals(tag)) {
          return new SimInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_family_sim_row is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/plan_row_0".equals(tag)) {
          return new PlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_row is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/plan_tile_item_0".equals(tag)) {
          return new PlanTileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for plan_tile_item is invalid. Received: " + tag);
      }
      case 509: {
        if ("layout/postpaid_usage_bottom_sheet_item_0".equals(tag)) {
          return new ImageContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for postpaid_usage_bottom_sheet_item is invalid. Received: " + tag);
      }
      case 510: {
        if ("layout/profile_address_row_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_address_row is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/profile_contact_email_edit_0".equals(tag)) {
          return new EmailInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_contact_email_edit is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/profile_contact_num_edit_0".equals(tag)) {
          return new PhoneInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_contact_num_edit is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/profile_login_email_edit_0".equals(tag)) {
          return new EmailFieldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_login_email_edit is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/profile_name_edit_0".equals(tag)) {
          return new NameEditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_name_edit is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/receipt_data_row_0".equals(tag)) {
          // Some classes here end in "Impl" and others do not (515, 521, 526, 538). The
          // constructor is called the same way for both, with the component and view passed
          // straight through.
          return new ReceiptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receipt_data_row is invalid. Received: " + tag);
      }
      case 516: {
        if ("layout/recharge_card_details_0".equals(tag)) {
          return new RechargeAddOnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_card_details is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/recharge_daily_levels_details_item_0".equals(tag)) {
          return new RechargeLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_daily_levels_details_item is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/recharge_discount_badge_0".equals(tag)) {
          return new TextLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_discount_badge is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/recharge_favourite_list_item_0".equals(tag)) {
          return new FavouriteBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_favourite_list_item is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/recharge_favourites_0".equals(tag)) {
          return new FavouriteButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_favourites is invalid. Received: " + tag);
      }
      case 521: {
        if ("layout/recharge_offer_receipt_0".equals(tag)) {
          return new PaymentReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_offer_receipt is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/recharge_payment_0".equals(tag)) {
          return new RechargeCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_payment is invalid. Received: " + tag);
      }
      case 523: {
        if ("layout/recharge_receipt_0".equals(tag)) {
          return new ReceiptBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_receipt is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/recharge_retail_voucher_0".equals(tag)) {
          return new VoucherEntryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_retail_voucher is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/recharge_save_favourite_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_save_favourite is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/recharge_summary_0".equals(tag)) {
          return new PrepaidBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_summary is invalid. Received: " + tag);
      }
      case 527: {
        if ("layout/recharge_universal_voucher_0".equals(tag)) {
          return new ButtonListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_universal_voucher is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/recharge_voucher_item_0".equals(tag)) {
          return new VoucherBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_voucher_item is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/recharge_voucher_payment_0".equals(tag)) {
          return new ImageContentBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for recharge_voucher_payment is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/requested_account_access_item_0".equals(tag)) {
          return new PendingPermissionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for requested_account_access_item is invalid. Received: " + tag);
      }
      case 531: {
        if ("layout/result_data_addon_added_0".equals(tag)) {
          // Ids 531 and 533 use two different classes with a shared name stem. The number is part
          // of the class name and must stay paired with result_data_addon_added.
          return new StepsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for result_data_addon_added is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/result_ic_connection_failure_0".equals(tag)) {
          return new TextHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for result_ic_connection_failure is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/result_roaming_inclusion_0".equals(tag)) {
          return new StepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for result_roaming_inclusion is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/roaming_inclusion_list_row_0".equals(tag)) {
          return new DataPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_inclusion_list_row is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/roaming_rate_finder_0".equals(tag)) {
          return new SearchListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/roaming_rate_finder_header_0".equals(tag)) {
          return new SimpleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder_header is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/roaming_rate_finder_item_0".equals(tag)) {
          return new RoamingRateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_finder_item is invalid. Received: " + tag);
      }
      case 538: {
        // This match is exact, not a prefix check. A view tagged "layout/roaming_rate_view_bcc_0"
        // under id 538 throws rather than being taken for this layout. The same holds for 539 to
        // 541, which share this stem.
        if ("layout/roaming_rate_view_0".equals(tag)) {
          return new RoamingRatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view is invalid. Received: " + tag);
      }
      case 539: {
        if ("layout/roaming_rate_view_bcc_0".equals(tag)) {
          return new RoamingRatesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/roaming_rate_view_bcc_header_0".equals(tag)) {
          return new RateFinderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc_header is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/roaming_rate_view_bcc_item_0".equals(tag)) {
          return new HeaderContentBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_rate_view_bcc_item is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/roaming_result_details_0".equals(tag)) {
          return new SubscriptionLinkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_result_details is invalid. Received: " + tag);
      }
      case 543: {
        if ("layout/roaming_table_content_0".equals(tag)) {
          // Ids 543, 544 and 545 map three different layouts to three distinct classes whose names
          // differ only by their number. Keep each number with its own layout.
          return new RoamingRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_content is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/roaming_table_footer_0".equals(tag)) {
          return new RoamingRowBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_footer is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/roaming_table_header_0".equals(tag)) {
          return new RoamingRowBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_table_header is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/roaming_tnc_dialog_0".equals(tag)) {
          return new TextScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_tnc_dialog is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/roaming_travel_pack_0".equals(tag)) {
          // roaming_travel_pack and its confirm, details and info variants are separate ids, 547
          // to 550. Each variant must carry its own full tag, because none of them share a match.
          return new SpinnerPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack is invalid. Received: " + tag);
      }
      case 548: {
        if ("layout/roaming_travel_pack_confirm_0".equals(tag)) {
          return new TravelPackBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_confirm is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/roaming_travel_pack_details_0".equals(tag)) {
          return new RoamingBoltonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_details is invalid. Received: " + tag);
      }
      case 550: {
        if ("layout/roaming_travel_pack_info_0".equals(tag)) {
          return new SimpleTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for roaming_travel_pack_info is invalid. Received: " + tag);
      }
    }
    // This is reached only when the id has no case here, meaning it is below 501 or above 550.
    // Callers must treat null as "not handled in this range", not as a bad tag, which throws
    // instead.
    return null;
  }

}

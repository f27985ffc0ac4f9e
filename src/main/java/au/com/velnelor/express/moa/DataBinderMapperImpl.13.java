package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionPanelBinding2;
import app.databinding.ButtonTextPairBinding;
import app.databinding.ModemGuideBinding;
import app.databinding.ConnectionTypeSetUpBinding;
import app.databinding.ToggleVisibilityBinding;
import app.databinding.ModemSetupBinding;
import app.databinding.ThreeImageBinding;
import app.databinding.AccessibleVisibilityBinding;
import app.databinding.CategoryTextBinding;
import app.databinding.ModemSetupItemBinding;
import app.databinding.StatusTextBinding;
import app.databinding.VisibilityBinding;
import app.databinding.VisibilityBinding2;
import app.databinding.ToggleBinding4;
import app.databinding.DetailsBinding;
import app.databinding.ContentDescriptionBinding;
import app.databinding.ToggleLabelBinding;
import app.databinding.TextPairBinding3;
import app.databinding.CardIconBinding;
import app.databinding.TextAttributesBinding;
import app.databinding.TroubleshootBinding2;
import app.databinding.ButtonDescriptionBinding;
import app.databinding.MenuItemBinding;
import app.databinding.DescriptionRowBinding;
import app.databinding.AddonUpgradeBinding2;
import app.databinding.ToggleTextBinding2;
import app.databinding.ToggleRelativeBinding;
import app.databinding.TroubleshootStepBindingImpl;
import app.databinding.OrderActivityBindingImpl;
import app.databinding.ImageContentBinding3;
import app.databinding.NetworkOutageBinding2;
import app.databinding.VerifiedDetailsBinding;
import app.databinding.TabsBinding;
import app.databinding.CardDrawableBinding;
import app.databinding.ContentScrollBinding2;
import app.databinding.ButtonRowBinding5;
import app.databinding.PlanCardBinding5;
import app.databinding.ModemTypeBindingImpl;
import app.databinding.RadioOptionsBindingImpl;
import app.databinding.PlanItemBinding7;
import app.databinding.TitledTextBinding;
import app.databinding.BottomLayoutBinding2;
import app.databinding.ClickableTextBinding;
import app.databinding.ContactFieldsBinding;
import app.databinding.SetUpStepsBinding;
import app.databinding.SandBoxEnvBinding;
import app.databinding.ModemTypeBinding2;
import app.databinding.ModemTypeBinding5;
import app.databinding.ModemStatusBinding3;
import app.databinding.StepIndicatorBinding2;

/**
 * Maps layout ids 451 through 500 to their binding classes. Each id is tied to exactly one tag
 * string and one binding class. The id, the tag and the class must change together, because the
 * tag comparison is the only cross-check made here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 451 to 500, checking the view's tag first.
  private final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Every case either returns a new binding or throws, so no case falls through to the next. An
    // id outside 451 to 500 matches no case and reaches the null return at the end.
    switch(layoutId) {
      // The binding class names do not follow the layout names; for example,
      // layout_fixi_connect_tn builds ActionPanelBinding2. This case table is the only link
      // between them, so don't move a class to another case because its name seems to fit better.
      case 451:{
        // The literal is the receiver of equals, so a null tag or a tag that is not a String
        // compares false instead of throwing NullPointerException. The match is exact and
        // case-sensitive, including the "layout/" prefix and the "_0" suffix.
        // "layout/layout_fixi_connect_tn" without the suffix would be rejected and lead to the
        // exception below.
        if ("layout/layout_fixi_connect_tn_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached, so two calls with the same
          // view give two separate binding objects.
          return new ActionPanelBinding2(component, view);
        }
        // A wrong tag for an id in this range is an error, not a "not found": it throws instead of
        // returning null. The message names the layout without the "layout/" prefix and "_0"
        // suffix, followed by the tag received, or the word null when there was none.
        throw new IllegalArgumentException("The tag for layout_fixi_connect_tn is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 452:{
        if ("layout/layout_fixi_connect_v3_0".equals(tag)) {
          return new ButtonTextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_connect_v3 is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 453:{
        if ("layout/layout_fixi_power_on_0".equals(tag)) {
          return new ModemGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_power_on is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 454:{
        if ("layout/layout_fixi_set_up_0".equals(tag)) {
          return new ConnectionTypeSetUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_set_up is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 455:{
        if ("layout/layout_fixi_test_0".equals(tag)) {
          return new ToggleVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fixi_test is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 456:{
        if ("layout/layout_header_steps_0".equals(tag)) {
          return new ThreeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_steps is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 457:{
        if ("layout/layout_ic_cabling_fixed_wireless_0".equals(tag)) {
          return new AccessibleVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fixed_wireless is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 458:{
        if ("layout/layout_ic_cabling_fttc_0".equals(tag)) {
          return new CategoryTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 459:{
        if ("layout/layout_ic_cabling_fttp_0".equals(tag)) {
          return new StatusTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttp is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 460:{
        if ("layout/layout_ic_cabling_fttp_reset_nbn_0".equals(tag)) {
          return new VisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_fttp_reset_nbn is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 461:{
        if ("layout/layout_ic_cabling_hfc_0".equals(tag)) {
          return new VisibilityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_hfc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 462:{
        if ("layout/layout_ic_cabling_hfc_lights_0".equals(tag)) {
          return new ToggleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_cabling_hfc_lights is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 463:{
        if ("layout/layout_ic_check_cable_0".equals(tag)) {
          return new ContentDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_cable is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 464:{
        if ("layout/layout_ic_check_ethernet_0".equals(tag)) {
          return new TextPairBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_ethernet is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 465:{
        if ("layout/layout_ic_check_status_0".equals(tag)) {
          return new TextAttributesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_status is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 466:{
        if ("layout/layout_ic_check_wifi_0".equals(tag)) {
          return new ButtonDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_check_wifi is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 467:{
        if ("layout/layout_ic_restart_device_0".equals(tag)) {
          return new DescriptionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_restart_device is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 468:{
        if ("layout/layout_ic_restart_modem_0".equals(tag)) {
          return new ToggleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_restart_modem is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 469:{
        if ("layout/layout_ic_troubleshoot_row_0".equals(tag)) {
          return new TroubleshootStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ic_troubleshoot_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 470:{
        if ("layout/layout_image_content_row_0".equals(tag)) {
          return new ImageContentBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_image_content_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 471:{
        if ("layout/layout_mastercard_manage_id_card_0".equals(tag)) {
          return new VerifiedDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mastercard_manage_id_card is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 472:{
        if ("layout/layout_mastercard_manage_id_tips_item_0".equals(tag)) {
          return new CardDrawableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mastercard_manage_id_tips_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 473:{
        if ("layout/layout_messaging_info_0".equals(tag)) {
          return new ButtonRowBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_messaging_info is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 474:{
        if ("layout/layout_modem_type_row_0".equals(tag)) {
          return new ModemTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_modem_type_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 475:{
        if ("layout/layout_plan_row_0".equals(tag)) {
          return new PlanItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 476:{
        if ("layout/layout_receipt_detail_0".equals(tag)) {
          return new TitledTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_receipt_detail is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 477:{
        if ("layout/layout_result_bill_detail_0".equals(tag)) {
          return new BottomLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_bill_detail is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 478:{
        if ("layout/layout_result_details_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_details is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 479:{
        if ("layout/layout_result_direct_debit_0".equals(tag)) {
          return new ContactFieldsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_direct_debit is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 480:{
        if ("layout/layout_result_wifi_secure_subscribed_0".equals(tag)) {
          return new SetUpStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_wifi_secure_subscribed is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 481:{
        if ("layout/layout_sandbox_item_0".equals(tag)) {
          return new SandBoxEnvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sandbox_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 482:{
        if ("layout/layout_set_up_adsl_0".equals(tag)) {
          return new ModemSetupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_adsl is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 483:{
        if ("layout/layout_set_up_fttc_0".equals(tag)) {
          return new ModemTypeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_fttc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 484:{
        if ("layout/layout_set_up_velnelor_cable_hfc_0".equals(tag)) {
          return new ModemSetupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_velnelor_cable_hfc is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 485:{
        if ("layout/layout_set_up_type_a_0".equals(tag)) {
          return new ModemTypeBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_type_a is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 486:{
        if ("layout/layout_set_up_type_b_0".equals(tag)) {
          return new ModemStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_set_up_type_b is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 487:{
        if ("layout/layout_step_indicator_0".equals(tag)) {
          return new StepIndicatorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_indicator is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 488:{
        if ("layout/layout_subscription_header_0".equals(tag)) {
          return new DetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_header is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 489:{
        if ("layout/layout_suspended_flag_0".equals(tag)) {
          return new ToggleLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suspended_flag is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 490:{
        if ("layout/layout_suspended_note_0".equals(tag)) {
          return new CardIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_suspended_note is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 491:{
        if ("layout/layout_troubleshoot_type_row_0".equals(tag)) {
          return new TroubleshootBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_troubleshoot_type_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 492:{
        // From here on the layout names no longer start with "layout_", but the tag still needs
        // the "layout/" prefix and the "_0" suffix.
        if ("layout/menu_item_0".equals(tag)) {
          return new MenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 493:{
        if ("layout/national_geographic_activity_0".equals(tag)) {
          return new AddonUpgradeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for national_geographic_activity is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 494:{
        if ("layout/offer_badge_0".equals(tag)) {
          return new ToggleRelativeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_badge is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 495:{
        if ("layout/order_activities_row_0".equals(tag)) {
          return new OrderActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_activities_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 496:{
        if ("layout/outage_info_row_0".equals(tag)) {
          return new NetworkOutageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for outage_info_row is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 497:{
        if ("layout/overview_activity_0".equals(tag)) {
          return new TabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_activity is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 498:{
        if ("layout/overview_page_fragment_0".equals(tag)) {
          return new ContentScrollBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for overview_page_fragment is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 499:{
        if ("layout/panel_item_view_0".equals(tag)) {
          return new PlanCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_item_view is invalid. Received: " + (tag == null ? "null" : tag));
      }
      case 500:{
        // This is the highest id handled here. A layout whose id is above 500 needs its own case;
        // without one, its id reaches the null return and no binding is created.
        if ("layout/paperless_billing_bcc_fragment_0".equals(tag)) {
          return new RadioOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paperless_billing_bcc_fragment is invalid. Received: " + (tag == null ? "null" : tag));
      }
    }
    // Null means this method has no binding for the id; that is distinct from the exception thrown
    // for a known id with a wrong tag. Callers get null, not an exception, for ids outside 451 to
    // 500 and must check for it.
    return null;
  }
}

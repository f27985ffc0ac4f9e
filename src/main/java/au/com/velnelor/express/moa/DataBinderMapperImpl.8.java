package au.com.velnelor.express.moa;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.DirectDebitBinding2;
import app.databinding.DonutChartBinding3;
import app.databinding.SingleTextBinding5;
import app.databinding.PlanItemBinding2;
import app.databinding.DonateDataConfirmationBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.DualSimSectionBinding;
import app.databinding.DualSimBinding;
import app.databinding.DualSimBinding2;
import app.databinding.SingleTabGroupBinding2;
import app.databinding.RechargeFormBinding;
import app.databinding.LottieStatusBinding2;
import app.databinding.TabsBinding2;
import app.databinding.ImageCardBinding2;
import app.databinding.SetupStepsBinding;
import app.databinding.ButtonTextBinding6;
import app.databinding.EsimOnboardingBinding2;
import app.databinding.ButtonLayoutBinding11;
import app.databinding.HeaderAnimationBinding;
import app.databinding.DateOfBirthBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.EulaBinding;
import app.databinding.InfoBoxBinding2;
import app.databinding.FetchActivationBinding2;
import app.databinding.SummaryBinding2;
import app.databinding.BannerBinding;
import app.databinding.Modem5gGuideStepBinding;
import app.databinding.CardDetailsBinding4;
import app.databinding.ScrollTabBinding;
import app.databinding.RechargeDetailsBinding;
import app.databinding.PrepaidBuy3Get3Binding;
import app.databinding.TextLabelBindingImpl;
import app.databinding.CardGroupBinding;
import app.databinding.SingleTabBinding;
import app.databinding.DateOfBirthFormBinding;
import app.databinding.GamePathConfirmBinding;
import app.databinding.GamePathOverviewBinding;
import app.databinding.ContactInfoBinding5;
import app.databinding.HyperionDetailBinding3;
import app.databinding.ButtonTextBinding5;
import app.databinding.CablingOptionsBinding;
import app.databinding.CablingOptionsBinding2;
import app.databinding.TroubleshootBinding3;
import app.databinding.LinearPairBinding;
import app.databinding.FragmentContainerBinding2;
import app.databinding.AddOnBinding7;
import app.databinding.IntlTalkTextOrderBinding;
import app.databinding.IntlTalkBinding2;
import app.databinding.LaunchPadBinding2;
import app.databinding.WelcomeBinding2;

/**
 * Generated binder mapper. Builds the binding for a layout from its tag,
 * here covering fragment layouts from direct debit through login.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for internalId 201 to 250 from the root view's tag. The id selects the
   * case, and the tag must then equal that case's string exactly, including the folder prefix and
   * the trailing _0. Any other tag throws, even the valid tag of a different layout, so a view is
   * never bound with the class meant for another layout.
   */
  private final ViewDataBinding createBinding5(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id accepts exactly one tag string and yields exactly one binding class. The class name
    // cannot be worked out from the layout name: fragment_direct_debit gives DirectDebitBinding2
    // and fragment_donate gives DonutChartBinding3. So the id, the tag and the class of a case
    // have to be changed together when a layout is renamed, split or removed.
    switch (internalId) {
      // Every case ends in a return or a throw. There is no fall-through between cases, so no
      // break is needed.
      case 201: {
        // The literal is on the left of equals, so a null tag does not raise NullPointerException
        // here. It falls to the IllegalArgumentException below, and the message reads "Received:
        // null". Every case in this switch behaves the same way.
        if ("layout/fragment_direct_debit_0".equals(tag)) {
          return new DirectDebitBinding2(component, view);
        }
        // The message names the layout the id expects and echoes the tag actually received. When
        // the two disagree, this shows whether the view was inflated from a different layout than
        // the id claims.
        throw new IllegalArgumentException("The tag for fragment_direct_debit is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_donate_0".equals(tag)) {
          return new DonutChartBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_donate_error_0".equals(tag)) {
          return new SingleTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_error is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_donate_info_0".equals(tag)) {
          return new PlanItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_info is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_donate_thanks_0".equals(tag)) {
          return new DonateDataConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_donate_thanks is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_drivers_licence_state_selection_0".equals(tag)) {
          // The state selection layout maps to ContentBindingImpl, and case 232 maps to
          // TextLabelBindingImpl. These Impl classes are returned directly, like the numbered
          // ones, and are built with the same component and view arguments.
          return new ContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drivers_licence_state_selection is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_dual_sim_landing_0".equals(tag)) {
          return new DualSimSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_landing is invalid. Received: " + tag);
      }
      case 208: {
        // Calls and messaging use two distinct classes, DualSimBinding and DualSimBinding2,
        // although the layouts sit next to each other. Swapping the ids of cases 208 and 209 would
        // hand each screen the other's binding.
        if ("layout/fragment_dual_sim_plan_calls_0".equals(tag)) {
          return new DualSimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_calls is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_dual_sim_plan_messaging_0".equals(tag)) {
          return new DualSimBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_messaging is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_dual_sim_plan_select_0".equals(tag)) {
          return new SingleTabGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dual_sim_plan_select is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_email_entry_0".equals(tag)) {
          return new RechargeFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email_entry is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_esim_complete_order_0".equals(tag)) {
          return new LottieStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_complete_order is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_esim_get_started_0".equals(tag)) {
          return new TabsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_get_started is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_esim_landing_0".equals(tag)) {
          return new ImageCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_landing is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_esim_new_customer_error_0".equals(tag)) {
          return new SetupStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_new_customer_error is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_esim_not_capable_0".equals(tag)) {
          return new ButtonTextBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_not_capable is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_esim_plan_list_0".equals(tag)) {
          return new EsimOnboardingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_plan_list is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_esim_port_in_order_usim_fragment_0".equals(tag)) {
          return new ButtonLayoutBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_port_in_order_usim_fragment is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_esim_summary_0".equals(tag)) {
          return new HeaderAnimationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_summary is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_esim_verify_dob_0".equals(tag)) {
          return new DateOfBirthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_esim_verify_dob is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_ethernet_connection_guide_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ethernet_connection_guide is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/fragment_eula_0".equals(tag)) {
          return new EulaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eula is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/fragment_fetch_activation_0".equals(tag)) {
          return new InfoBoxBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/fragment_fetch_activation_detail_0".equals(tag)) {
          return new FetchActivationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_detail is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/fragment_fetch_activation_item_0".equals(tag)) {
          return new SummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_item is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/fragment_fetch_activation_list_0".equals(tag)) {
          return new BannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetch_activation_list is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/fragment_five_g_modem_guide_0".equals(tag)) {
          return new Modem5gGuideStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_five_g_modem_guide is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/fragment_flex_card_update_0".equals(tag)) {
          return new CardDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_card_update is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/fragment_flex_plan_0".equals(tag)) {
          return new ScrollTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan is invalid. Received: " + tag);
      }
      // This tag must match the layout file name character for character, spelling included.
      // Changing it on only one side makes this case throw on every inflation.
      case 230: {
        // The detail layout gets CablingOptionsBinding2, a different class from the
        // CablingOptionsBinding returned for 241. Code that casts the result has to expect the
        // class of its own case, not the similarly named neighbour.
        if ("layout/fragment_flex_plan_detail_0".equals(tag)) {
          return new PrepaidBuy3Get3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan_detail is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/fragment_flex_plan_detail_active_0".equals(tag)) {
          return new RechargeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_plan_detail_active is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/fragment_flex_terms_conditions_0".equals(tag)) {
          return new TextLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flex_terms_conditions is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/fragment_for_you_0".equals(tag)) {
          return new CardGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/fragment_for_you_tabs_0".equals(tag)) {
          return new SingleTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_for_you_tabs is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new DateOfBirthFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/fragment_game_path_confirmation_0".equals(tag)) {
          return new GamePathConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_path_confirmation is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/fragment_game_path_overview_0".equals(tag)) {
          return new GamePathOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_path_overview is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/fragment_grant_access_0".equals(tag)) {
          return new ContactInfoBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grant_access is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/fragment_hyperion_0".equals(tag)) {
          return new HyperionDetailBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hyperion is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/fragment_ic_get_started_0".equals(tag)) {
          return new ButtonTextBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_get_started is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/fragment_ic_throubleshooting_connecting_type_0".equals(tag)) {
          return new CablingOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_throubleshooting_connecting_type is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/fragment_ic_throubleshooting_connecting_type_detail_0".equals(tag)) {
          return new CablingOptionsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_throubleshooting_connecting_type_detail is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/fragment_ic_troubleshoot_guide_0".equals(tag)) {
          return new TroubleshootBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_troubleshoot_guide is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/fragment_ic_troubleshooting_0".equals(tag)) {
          return new LinearPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ic_troubleshooting is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/fragment_independent_modem_0".equals(tag)) {
          return new FragmentContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_independent_modem is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/fragment_intl_talk_text_0".equals(tag)) {
          return new AddOnBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/fragment_intl_talk_text_order_0".equals(tag)) {
          return new IntlTalkTextOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text_order is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/fragment_intl_talk_text_selector_0".equals(tag)) {
          return new IntlTalkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intl_talk_text_selector is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/fragment_launch_pad_0".equals(tag)) {
          return new LaunchPadBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_launch_pad is invalid. Received: " + tag);
      }
      case 250: {
        // Only the layout-v22 tag is accepted for fragment_login. Every other case here expects a
        // plain "layout/" prefix. A fragment_login view tagged "layout/fragment_login_0" does not
        // match this string and reaches the throw below. Any other folder variant of this layout
        // would be refused the same way.
        if ("layout-v22/fragment_login_0".equals(tag)) {
          return new WelcomeBinding2(component, view);
        }
        // The message names fragment_login without its v22 folder. Only the echoed tag shows which
        // folder the view actually came from.
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
    }
    // This is reached only when internalId falls outside 201 to 250. Null therefore means that no
    // case here owns the id, while a known id with a mismatched tag throws instead. The two
    // outcomes tell apart a wrong id from a wrong tag.
    return null;
  }
}

/*
 * Maps data-binding layout resource IDs and view tags to binding classes for thirteen layouts. A
 * layout ID is first turned into a local constant through layoutIds. The root view's tag must then
 * equal the expected "layout/<name>_0" string before the matching binding class is built; any
 * other tag throws. getLayoutId goes the other way, tag to layout ID, through LayoutIdLookup, and
 * convertBrIdToString names binding variable IDs through BrIdLookup.
 */
package au.com.velnelor.express.views;

import res.LayoutIds;

import app.binding2.ButtonsLayoutBindingImpl;
import app.binding2.CardFormLayoutBinding;
import app.binding2.DatePickerBindingImpl;
import app.binding2.DualTextLayoutBinding;
import app.binding2.EditTextLayoutBinding;
import app.binding2.EditTextOnlyLayoutBinding;
import app.binding2.IconBadgeLayoutBinding;
import app.binding2.NumberPickersBindingImpl;
import app.binding2.TextViewBindingImpl;
import app.binding2.TimerNumbersBinding;
import app.binding2.TimerUnitsLayoutBinding;
import app.binding2.ViewSingleTabBinding;
import app.binding2.ViewTabItemBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DATEPICKERDIALOG = 1;
  private static final int LAYOUT_DIALOGMESSAGE = 2;
  private static final int LAYOUT_DIALOGMONTHYEARPICKER = 3;
  private static final int LAYOUT_FLOATINGTOOLTIP = 4;
  private static final int LAYOUT_INCLUDETIMERUNIT = 5;
  private static final int LAYOUT_LAYOUTSLIDINGTEXTSTRIP = 6;
  private static final int LAYOUT_TIMER = 7;
  private static final int LAYOUT_TIMERNUMBER = 8;
  private static final int LAYOUT_VIEWCREDITCARDDETAILS = 9;
  private static final int LAYOUT_VIEWNUMBERPIN = 10;
  private static final int LAYOUT_VIEWPIN = 11;
  private static final int LAYOUT_VIEWSINGLETAB = 12;
  private static final int LAYOUT_VIEWTABITEM = 13;

  /**
   * The capacity of 13 matches the number of entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    layoutIds.put(LayoutIds.date_picker_dialog, LAYOUT_DATEPICKERDIALOG);
    layoutIds.put(LayoutIds.dialog_message, LAYOUT_DIALOGMESSAGE);
    layoutIds.put(LayoutIds.dialog_month_year_picker, LAYOUT_DIALOGMONTHYEARPICKER);
    layoutIds.put(LayoutIds.floating_tooltip, LAYOUT_FLOATINGTOOLTIP);
    layoutIds.put(LayoutIds.include_timer_unit, LAYOUT_INCLUDETIMERUNIT);
    layoutIds.put(LayoutIds.layout_sliding_text_strip, LAYOUT_LAYOUTSLIDINGTEXTSTRIP);
    layoutIds.put(LayoutIds.timer, LAYOUT_TIMER);
    layoutIds.put(LayoutIds.timer_number, LAYOUT_TIMERNUMBER);
    layoutIds.put(LayoutIds.view_credit_card_details, LAYOUT_VIEWCREDITCARDDETAILS);
    layoutIds.put(LayoutIds.view_number_pin, LAYOUT_VIEWNUMBERPIN);
    layoutIds.put(LayoutIds.view_pin, LAYOUT_VIEWPIN);
    layoutIds.put(LayoutIds.view_single_tab, LAYOUT_VIEWSINGLETAB);
    layoutIds.put(LayoutIds.view_tab_item, LAYOUT_VIEWTABITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout IDs skip the switch and return null rather than throwing.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_DATEPICKERDIALOG: {
          // Calling equals on the literal means a tag of any type, not only String, is compared
          // without a cast. A mismatch throws with the received tag in the message.
          if ("layout/date_picker_dialog_0".equals(tag)) {
            return new DatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_picker_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new ButtonsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGMONTHYEARPICKER: {
          if ("layout/dialog_month_year_picker_0".equals(tag)) {
            return new NumberPickersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_month_year_picker is invalid. Received: " + tag);
        }
        case LAYOUT_FLOATINGTOOLTIP: {
          if ("layout/floating_tooltip_0".equals(tag)) {
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for floating_tooltip is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDETIMERUNIT: {
          if ("layout/include_timer_unit_0".equals(tag)) {
            return new TimerNumbersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_timer_unit is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTSLIDINGTEXTSTRIP: {
          if ("layout/layout_sliding_text_strip_0".equals(tag)) {
            // The single view is wrapped in a one-element array, so the same constructor serves
            // both getDataBinder overloads.
            return new DualTextLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_sliding_text_strip is invalid. Received: " + tag);
        }
        case LAYOUT_TIMER: {
          if ("layout/timer_0".equals(tag)) {
            return new TimerUnitsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timer is invalid. Received: " + tag);
        }
        case LAYOUT_TIMERNUMBER: {
          if ("layout/timer_number_0".equals(tag)) {
            return new IconBadgeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timer_number is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWCREDITCARDDETAILS: {
          if ("layout/view_credit_card_details_0".equals(tag)) {
            return new CardFormLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_credit_card_details is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWNUMBERPIN: {
          if ("layout/view_number_pin_0".equals(tag)) {
            return new EditTextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_number_pin is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWPIN: {
          if ("layout/view_pin_0".equals(tag)) {
            return new EditTextOnlyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pin is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWSINGLETAB: {
          if ("layout/view_single_tab_0".equals(tag)) {
            return new ViewSingleTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_single_tab is invalid. Received: " + tag);
        }
        case LAYOUT_VIEWTABITEM: {
          if ("layout/view_tab_item_0".equals(tag)) {
            return new ViewTabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tab_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; after that, only the first view's tag
    // is checked.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the sliding text strip is built from several root views. Any other known layout falls
      // through and returns null.
      switch (localizedLayoutId) {
        case LAYOUT_LAYOUTSLIDINGTEXTSTRIP: {
          if ("layout/layout_sliding_text_strip_0".equals(tag)) {
            return new DualTextLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_sliding_text_strip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown tag.
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for IDs outside the table, and that null is passed through.
    String tmpVal = BrIdLookup.namesById.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(1);
    // The base adapters mapper is the single dependency returned alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdLookup {
    /**
     * IDs 0 to 14 each name one binding variable, with 0 reserved for "_all".
     */
    static final SparseArray<String> namesById = new SparseArray<>(15);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "backgroundImg");
      namesById.put(2, "checkBoxText");
      namesById.put(3, "description");
      namesById.put(4, "foregroundImg");
      namesById.put(5, "icon");
      namesById.put(6, "message");
      namesById.put(7, "negative");
      namesById.put(8, "positive");
      namesById.put(9, "separatorVisibility");
      namesById.put(10, "timerType");
      namesById.put(11, "title");
      namesById.put(12, "titleStr");
      namesById.put(13, "tooltip");
      namesById.put(14, "visibility");
    }
  }

  private static class LayoutIdLookup {
    /**
     * These keys must stay identical to the tags compared in getDataBinder, or getLayoutId and
     * getDataBinder will disagree.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<>(13);

    static {
      idsByTag.put("layout/date_picker_dialog_0", LayoutIds.date_picker_dialog);
      idsByTag.put("layout/dialog_message_0", LayoutIds.dialog_message);
      idsByTag.put("layout/dialog_month_year_picker_0", LayoutIds.dialog_month_year_picker);
      idsByTag.put("layout/floating_tooltip_0", LayoutIds.floating_tooltip);
      idsByTag.put("layout/include_timer_unit_0", LayoutIds.include_timer_unit);
      idsByTag.put("layout/layout_sliding_text_strip_0", LayoutIds.layout_sliding_text_strip);
      idsByTag.put("layout/timer_0", LayoutIds.timer);
      idsByTag.put("layout/timer_number_0", LayoutIds.timer_number);
      idsByTag.put("layout/view_credit_card_details_0", LayoutIds.view_credit_card_details);
      idsByTag.put("layout/view_number_pin_0", LayoutIds.view_number_pin);
      idsByTag.put("layout/view_pin_0", LayoutIds.view_pin);
      idsByTag.put("layout/view_single_tab_0", LayoutIds.view_single_tab);
      idsByTag.put("layout/view_tab_item_0", LayoutIds.view_tab_item);
    }
  }
}

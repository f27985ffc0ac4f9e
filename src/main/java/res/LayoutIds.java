/*
 * Collects layout resource ids for inflation in two groups: layouts the custom views inflate into
 * themselves, and layouts bound by the generated binding mapper, with aliases after them. An alias
 * holds the same int as the field it is assigned from, so either name inflates the same layout
 * file. The private constructor prevents instantiation.
 */
package res;

import app.R;

/** Layouts that the custom views inflate into themselves. */
public final class LayoutIds {
    private LayoutIds() {}

    public static final int LABEL_VALUE_LAYOUT = R.layout.label_value_view;
    public static final int HEADER_CONTENT_LAYOUT = R.layout.header_content_view;
    public static final int IMAGE_CONTENT_LAYOUT = R.layout.image_content_view;
    public static final int INFO_BOX_LAYOUT = R.layout.info_box_view;
    public static final int CHECK_BOX_LAYOUT = R.layout.check_box_view;
    public static final int activityCardView = R.layout.activity_card_view;
    public static final int infoContentView = R.layout.info_content_view;
    public static final int radioContentView = R.layout.radio_content_view;
    public static final int stepContentView = R.layout.step_content_view;
    public static final int toggle_state_view = R.layout.toggle_state_view;
    public static final int choiceButtonLayout = R.layout.choice_button;
    public static final int styledContentView = R.layout.styled_content_view;

    // the layouts that au.com.velnelor.express.views.DataBinderMapperImpl binds
    public static final int date_picker_dialog = R.layout.date_picker_dialog;
    public static final int dialog_message = R.layout.dialog_message;
    public static final int dialog_month_year_picker = R.layout.dialog_month_year_picker;
    public static final int floating_tooltip = R.layout.floating_tooltip;
    public static final int include_timer_unit = R.layout.include_timer_unit;
    public static final int layout_sliding_text_strip = R.layout.layout_sliding_text_strip;
    public static final int timer = R.layout.timer;
    public static final int timer_number = R.layout.timer_number;
    public static final int view_credit_card_details = R.layout.view_credit_card_details;
    public static final int view_number_pin = R.layout.view_number_pin;
    public static final int view_pin = R.layout.view_pin;
    public static final int view_single_tab = R.layout.view_single_tab;
    public static final int view_tab_item = R.layout.view_tab_item;
    // the same layouts under the names their views and bindings use
    public static final int CARD_DETAILS_LAYOUT = view_credit_card_details;
    /**
     * These aliases are assigned from fields of this class rather than from R.layout, so renaming
     * a layout resource only requires changing the field they copy; edit_text, for example,
     * follows view_number_pin.
     */
    public static final int edit_text = view_number_pin;
    public static final int edit_text_only = view_pin;
    public static final int single_tab_group = view_single_tab;
    public static final int sliding_title = layout_sliding_text_strip;
    public static final int tab_item = view_tab_item;
    /**
     * The aliases must stay below the fields they copy, because a static initialiser that reads a
     * field by its simple name before that field is declared does not compile.
     */
    public static final int timer_units = timer;
    public static final int timerNumberLayout = timer_number;
    public static final int timerUnitLayout = include_timer_unit;
}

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
}

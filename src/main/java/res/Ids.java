/*
 * Maps the ids of child views inside the custom views' layouts to upper-case constants, giving
 * code that finds children after inflation one name per child. The values are plain R.id ints,
 * equal to those of any other class that reads the same id. The private constructor prevents
 * instantiation.
 */
package res;

import app.R;

/** View ids of the custom views' layouts (res/layout/*_view.xml). */
public final class Ids {
    private Ids() {}

    public static final int BACKGROUND_IMAGE = R.id.background_image;
    public static final int CARD_ICON = R.id.cardIcon;
    public static final int CHECK_BOX = R.id.check_box;
    public static final int CHECK_BOX_LABEL = R.id.check_box_label;
    public static final int CONTENT_PADDING_VIEW = R.id.content_padding_view;
    public static final int DEFAULT_TEXT_VIEW = R.id.default_text_view;
    /**
     * ICON, LABEL and TITLE equal Id2.icon, Id2.label and Id2.title, so a view found through
     * either class is the same view.
     */
    public static final int ICON = R.id.icon;
    public static final int IMAGE_DESCRIPTION = R.id.image_description;
    public static final int IMAGE_TITLE = R.id.image_title;
    public static final int LABEL = R.id.label;
    public static final int LABEL_CONTAINER = R.id.label_container;
    public static final int LABEL_VIEW = R.id.label_view;
    public static final int LINK_TEXT = R.id.link_text;
    public static final int MESSAGE = R.id.message;
    public static final int MIDDLE_TEXT = R.id.middle_text;
    public static final int PRIMARY_TEXT = R.id.primary_text;
    public static final int QUATERNARY_TEXT = R.id.quaternary_text;
    public static final int QUINARY_TEXT = R.id.quinary_text;
    public static final int SECONDARY_TEXT = R.id.secondary_text;
    public static final int TERTIARY_TEXT = R.id.tertiary_text;
    public static final int TITLE = R.id.title;
    public static final int VALUE_VIEW = R.id.value_view;
    public static final int paste = R.id.paste;
}

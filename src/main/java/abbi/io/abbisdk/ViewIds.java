/*
 * Integer view IDs used as lookup keys by the SDK. They are passed to findViewById to find row
 * widgets and to View.getTag to read values stored on views. They are compile-time constants, so
 * the compiler copies each value into the code that uses it. Changing a value means rebuilding
 * that code too.
 */
package abbi.io.abbisdk;

/**
 * View IDs used by the SDK and its support widgets.
 */
public final class ViewIds {
    public static final int abbi_CaptureViewsMapperAndTouchListener_onTouch = 2131361830;


    public static final int abbi_ViewsMapperAndTouchListener_onTouch = 2131361832;


    /**
     * Used as a tag key whose value is a boolean saying whether a touched view sits on a dialog.
     * Readers check the tag for null before casting it.
     */
    public static final int abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog = 2131361831;


    public static final int abbi_walk_me_bubble_view = 2131361835;

    public static final int abbi_walk_me_secondary_bubble_view = 2131361837;


    public static final int walk_me_promotion_builder_layout_id = 2131364845;


    public static final int abbi_walk_onBoarding_text = 2131361839;


    public static final int abbi_walk_onBoarding_progressBar = 2131361838;


    //power mode:


    public static final int abbi_walk_power_mode_toolbar = 2131361856;


    public static final int abbi_walk_power_mode_filter_toolbar_icon = 2131361842;


    public static final int abbi_walk_power_mode_simulate_toolbar_icon = 2131361853;


    public static final int abbi_walk_power_mode_searchtoolbar = 2131361850;


    public static final int abbi_walk_power_mode_sync_button = 2131361855;


    public static final int abbi_walk_power_mode_send_logs_button = 2131361851;


    public static final int abbi_walk_power_mode_main_activity_layout = 2131361846;


    public static final int abbi_walk_power_mode_square_layout = 2131361854;


    public static final int abbi_walk_power_mode_list_header_view = 2131361845;


    /**
     * Used with the image and show-button IDs below to find the widgets of a recycled power-mode
     * list row. A row layout must give its widgets these IDs, or the lookups return null.
     */
    public static final int abbi_walk_power_mode_promotion_title_row_list = 2131361848;


    public static final int abbi_walk_power_mode_promotion_type_row_list = 2131361849;


    public static final int abbi_walk_power_mode_promotion_status_row_list = 2131361847;


    public static final int abbi_walk_power_mode_layout = 2131361844;


    public static final int abbi_walk_power_mode_show_button_view = 2131361852;


    public static final int abbi_walk_power_mode_image_view = 2131361843;


    public static final int abbi_walk_power_mode_view_pager = 2131361857;


    public static final int abbi_walk_power_mode_check_box_view = 2131361840;


    public static final int abbi_walk_power_mode_edit_background_layout = 2131361841;


    public static final int abbi_walk_me_capture_plus_button = 2131361836;


    public static final int walk_me_tooltip_id = 2131364846;

    public static final int abbi_ABPromotionLoader_randomId = 2131361829;

    public static final int abbi_walk_me_bubble_space_view = 2131361834;


    public static final int abbi_WebView_wasLoadingFinished = 2131361833;

    /**
     * Constants from here on have no abbi or walk_me prefix. Like the ones above, if two IDs
     * shared a value, their tags and view lookups would collide.
     */
    public static final int action0 = 2131361910;
    public static final int action_bar = 2131361915;
    public static final int action_bar_activity_content = 2131361916;
    public static final int action_bar_container = 2131361917;
    public static final int action_bar_root = 2131361918;
    public static final int action_bar_spinner = 2131361919;
    public static final int action_bar_subtitle = 2131361920;
    public static final int action_bar_title = 2131361921;
    public static final int action_container = 2131361930;
    public static final int action_context_bar = 2131361931;
    public static final int action_divider = 2131361938;
    public static final int action_image = 2131361987;
    public static final int action_menu_divider = 2131361997;
    public static final int action_menu_presenter = 2131361998;
    public static final int action_mode_bar = 2131362001;
    public static final int action_mode_bar_stub = 2131362002;
    public static final int action_mode_close_button = 2131362003;
    public static final int action_search = 2131362032;
    public static final int action_settings = 2131362036;
    public static final int action_status = 2131362039;
    public static final int action_text = 2131362040;
    public static final int actions = 2131362054;
    public static final int activity_chooser_view_content = 2131362089;
    public static final int add = 2131362100;
    public static final int alertTitle = 2131362136;
    public static final int async = 2131362226;
    public static final int auto = 2131362230;
    public static final int blocking = 2131362285;
    public static final int bottom = 2131362290;
    public static final int buttonPanel = 2131362416;
    public static final int cancel_action = 2131362452;
    public static final int center = 2131362486;
    public static final int checkbox = 2131362512;
    public static final int chronometer = 2131362526;
    public static final int container = 2131362572;
    public static final int contentPanel = 2131362578;
    public static final int coordinator = 2131362589;
    public static final int custom = 2131362629;
    public static final int customPanel = 2131362630;
    public static final int decor_content_parent = 2131362702;
    public static final int default_activity_button = 2131362703;
    public static final int design_bottom_sheet = 2131362728;
    public static final int design_menu_item_action_area = 2131362729;
    public static final int design_menu_item_action_area_stub = 2131362730;
    public static final int design_menu_item_text = 2131362731;
    public static final int design_navigation_view = 2131362732;
    public static final int edit_query = 2131362842;
    public static final int end = 2131362860;
    public static final int end_padder = 2131362862;
    public static final int expand_activities_button = 2131362913;
    public static final int expanded_menu = 2131362915;
    public static final int fill = 2131362942;
    public static final int fixed = 2131362956;
    public static final int forever = 2131362972;
    public static final int ghost_view = 2131363124;
    public static final int home = 2131363189;
    public static final int icon = 2131363203;
    public static final int icon_group = 2131363205;
    public static final int image = 2131363215;
    public static final int info = 2131363254;
    public static final int italic = 2131363330;
    public static final int item_touch_helper_previous_elevation = 2131363341;
    public static final int largeLabel = 2131363389;
    public static final int left = 2131363438;
    public static final int line1 = 2131363449;
    public static final int line3 = 2131363450;
    public static final int listMode = 2131363468;
    public static final int list_item = 2131363470;
    public static final int masked = 2131363631;
    public static final int media_actions = 2131363825;
    public static final int message = 2131363835;
    public static final int mini = 2131363849;
    public static final int multiply = 2131363915;
    public static final int navigation_header_container = 2131363951;
    public static final int none = 2131363996;
    public static final int normal = 2131363997;
    public static final int notification_background = 2131364005;
    public static final int notification_main_column = 2131364007;
    public static final int notification_main_column_container = 2131364008;
    public static final int parallax = 2131364064;
    public static final int parentPanel = 2131364066;
    public static final int parent_matrix = 2131364068;
    public static final int pin = 2131364112;
    public static final int progress_circular = 2131364204;
    public static final int progress_horizontal = 2131364208;
    public static final int radio = 2131364225;
    public static final int right = 2131364304;
    public static final int right_icon = 2131364307;
    public static final int right_side = 2131364308;
    public static final int save_non_transition_alpha = 2131364350;
    public static final int screen = 2131364357;
    public static final int scrollIndicatorDown = 2131364359;
    public static final int scrollIndicatorUp = 2131364360;
    public static final int scrollView = 2131364361;
    public static final int scrollable = 2131364366;
    public static final int search_badge = 2131364368;
    public static final int search_bar = 2131364369;
    public static final int search_button = 2131364370;
    public static final int search_close_btn = 2131364372;
    public static final int search_edit_frame = 2131364375;
    public static final int search_go_btn = 2131364377;
    public static final int search_mag_icon = 2131364378;
    public static final int search_plate = 2131364379;
    public static final int search_src_text = 2131364381;
    public static final int search_voice_btn = 2131364382;
    public static final int select_dialog_listview = 2131364398;
    public static final int shortcut = 2131364456;
    public static final int smallLabel = 2131364475;
    public static final int snackbar_action = 2131364482;
    public static final int snackbar_text = 2131364487;
    public static final int spacer = 2131364495;
    public static final int split_action_bar = 2131364502;
    public static final int src_atop = 2131364508;
    public static final int src_in = 2131364509;
    public static final int src_over = 2131364510;
    public static final int start = 2131364515;
    public static final int status_bar_latest_event_content = 2131364524;
    public static final int submenuarrow = 2131364541;
    public static final int submit_area = 2131364542;
    public static final int tabMode = 2131364577;
    public static final int tag_transition_group = 2131364590;
    public static final int text = 2131364603;
    public static final int text2 = 2131364604;
    public static final int textSpacerNoButtons = 2131364606;
    public static final int textSpacerNoTitle = 2131364607;
    public static final int textinput_counter = 2131364630;
    public static final int textinput_error = 2131364631;
    public static final int time = 2131364656;
    public static final int title = 2131364660;
    public static final int titleDividerNoCustom = 2131364662;
    public static final int title_template = 2131364666;
    public static final int top = 2131364693;
    public static final int topPanel = 2131364694;
    public static final int touch_outside = 2131364709;
    public static final int transition_current_scene = 2131364717;
    public static final int transition_layout_save = 2131364718;
    public static final int transition_position = 2131364719;
    public static final int transition_scene_layoutid_cache = 2131364720;
    public static final int transition_transform = 2131364721;
    public static final int uniform = 2131364779;
    public static final int up = 2131364782;
    public static final int view_offset_helper = 2131364829;
    public static final int visible = 2131364838;
    public static final int wrap_content = 2131364901;

    /**
     * The private constructor means the class is used only through its static constants.
     */
    private ViewIds() {
        // Uninstantiable
    }
}

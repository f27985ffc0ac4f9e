/*
 * View id constants that the screens look up, several of them aliases of the same R.id under
 * different names.
 */
package app.session;

import app.R;

/**
 * View ids that the base screens, their bindings and the messaging screens look up.
 */
public final class ViewIds {
    public static final int state_view = R.id.state_view;
    public static final int content_view = R.id.content_view;
    /**
     * A view id, distinct from the drawable of the same name in DrawableIds2.
     */
    public static final int badge_icon_message = R.id.badge_icon_message;
    public static final int rootViewId = R.id.root_view;
    public static final int message = R.id.message;
    /**
     * Same id as contentFrame.
     */
    public static final int frameLayoutViewId = R.id.content_frame;
    /**
     * Unlike fragmentContainer, which points at the messaging container id.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int app_bar = R.id.app_bar;
    public static final int valueText = R.id.value_text;
    public static final int traversalAnchor = R.id.traversal_anchor;
    public static final int toolbar = R.id.toolbar;
    public static final int titleText = R.id.title_text;
    /**
     * Same id as refreshLayout: both name R.id.refresh_layout.
     */
    public static final int swipeRefreshViewId = R.id.refresh_layout;
    public static final int scrollView = R.id.scroll_view;
    public static final int refreshLayout = R.id.refresh_layout;
    /**
     * Same id as progressBar.
     */
    public static final int progressInlineViewId = R.id.progress_bar;
    public static final int progressBar = R.id.progress_bar;
    /**
     * Same id as scrollView.
     */
    public static final int nestedScrollViewId = R.id.scroll_view;
    public static final int loadingView = R.id.loading_view;
    public static final int labelText = R.id.label_text;
    public static final int icon = R.id.icon;
    public static final int headerContainer = R.id.header_container;
    public static final int fragmentContainer = R.id.messaging_fragment_container;
    public static final int footerDivider = R.id.footer_divider;
    public static final int divider = R.id.divider;
    public static final int detailsContainer = R.id.details_container;
    public static final int contentFrame = R.id.content_frame;
    public static final int content = R.id.content;
    public static final int cardActionContainer = R.id.card_action_container;
    public static final int bottomNavigation = R.id.bottom_navigation;
    public static final int bottomContainerViewId = R.id.bottom_container;
    public static final int actionContainer = R.id.action_container;
    public static final int actionButton = R.id.action_button;
}

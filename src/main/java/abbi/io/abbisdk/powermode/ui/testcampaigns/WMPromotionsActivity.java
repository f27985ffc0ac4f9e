/*
 * Hosts the power-mode screens for campaign preview, simulation, app info and captured items,
 * choosing one from the "activity_state" intent extra. onCreate loads icons and builds the window:
 * a root layout with a toolbar, wrapped in a right-side filter drawer for the preview and simulate
 * states. The content (a single fragment, or a tabbed pager) is built only when the options menu
 * is created, so the search, filter and simulate menu items already exist when the content's
 * listeners need them. Choices made on screen finish the activity and are sent as bundles on the
 * LocalEventBus under fixed keys.
 */
package abbi.io.abbisdk.powermode.ui.testcampaigns;

import abbi.io.abbisdk.AssetsCache;
import abbi.io.abbisdk.BitmapHolder;
import abbi.io.abbisdk.CampaignListFragment;
import abbi.io.abbisdk.CampaignPagerAdapter;
import abbi.io.abbisdk.CapturedItemsPagerAdapter;
import abbi.io.abbisdk.AppInfoFragment;
import abbi.io.abbisdk.ScreenItem;
import abbi.io.abbisdk.ConfigHolder;
import abbi.io.abbisdk.FilterViewBuilder;
import abbi.io.abbisdk.ImageAssets;
import abbi.io.abbisdk.ItemListFragment2;
import abbi.io.abbisdk.ItemSelectionFragment;
import abbi.io.abbisdk.LocalEventBus;
import abbi.io.abbisdk.Logger;
import abbi.io.abbisdk.SearchBar;
import abbi.io.abbisdk.SelectionFragment;
import abbi.io.abbisdk.UiDefaults;
import abbi.io.abbisdk.UserDataManager;
import abbi.io.abbisdk.ViewIds;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class WMPromotionsActivity extends AppCompatActivity implements CampaignListFragment.PowerModeListener {

    /**
     * Values of activityState; each chooses a toolbar title, menu items and content. Any other
     * value, such as 0 when the extra is missing, gets none of these.
     */
    private static final int PROMOTION_LIST_STATE = 1;
    private static final int PROMOTION_SIMULATE_STATE = 2;
    private static final int PROMOTION_APPINFO_STATE = 3;
    private static final int CAPTUREDITEMS_STATE = 5;

    /**
     * Vertical container that holds the toolbar and then the content. Its id is the container id
     * used by showFragment's replace calls.
     */
    private LinearLayout rootLayout;
    /**
     * Set only by setupPromotionsPager, so it is non-null only in the simulate state; the filter
     * listener and simulateGoals read it.
     */
    private PagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SearchBar searchView;
    private Toolbar toolbar;
    /**
     * Built only for the preview and simulate states; stays null otherwise, so onBackPressed and
     * the filter menu item then skip it.
     */
    private androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    private MenuItem searchItem;
    private MenuItem simulateItem;
    private MenuItem filterItem;

    /**
     * Filled by initIcons and read later as bitmaps for toolbar and menu drawables. The expanded
     * and collapsed pair is also used for the simulate item's icon.
     */
    private BitmapHolder expandedSearchIcon;
    private BitmapHolder collapsedSearchIcon;
    private BitmapHolder searchIcon;
    private BitmapHolder navigationIcon;
    private BitmapHolder filterIcon;
    private BitmapHolder filterActiveIcon;

    //Keep the previewFragment whenever open. Only to handle search filter
    private CampaignListFragment previewFragment;

    /**
     * Read from the intent, defaulting to true, and passed only to the captured-items pager
     * adapter.
     */
    private boolean allowEdit;

    /**
     * The screen to show:
     * 1. promotion list
     * 2. simulate list
     * 3. app info list
     * 5. captured items list
     */
    private int activityState;

    /**
     * Each holder is created before its image load, so the null checks elsewhere pass once this
     * has run. initViews is called from inside the try, so any exception here or in view setup is
     * swallowed and may leave the window unbuilt.
     */
    private void initIcons() {
        try {
            expandedSearchIcon = new BitmapHolder();
            collapsedSearchIcon = new BitmapHolder();
            searchIcon = new BitmapHolder();
            navigationIcon = new BitmapHolder();
            filterIcon = new BitmapHolder();
            filterActiveIcon = new BitmapHolder();

            AssetsCache.getInstance().loadImage(ImageAssets.airplaneBluePath, expandedSearchIcon);
            AssetsCache.getInstance().loadImage(ImageAssets.airplaneWhitePath, collapsedSearchIcon);
            AssetsCache.getInstance().loadImage(ImageAssets.searchIconPath, searchIcon);
            AssetsCache.getInstance().loadImage(ImageAssets.arrowBackPath, navigationIcon);
            AssetsCache.getInstance().loadImage(ImageAssets.filterListPath, filterIcon);
            AssetsCache.getInstance().loadImage(ImageAssets.filterListActivePath, filterActiveIcon);

            initViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * The switch reads the activityState field; the state parameter only goes into the preview
     * fragment's arguments under "state". The pager states add their views directly and commit no
     * transaction.
     */
    private void showFragment(final int state) {
        FragmentTransaction transaction = null;
        switch (activityState) {
            case PROMOTION_LIST_STATE:
                // Kept in the field so the filter listener can forward filter changes to this
                // fragment. The search bar is pointed at it as its query listener.
                previewFragment = new CampaignListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("state", state);
                previewFragment.setArguments(bundle);

                if (searchView != null) {
                    searchView.setOnQueryTextListener(previewFragment);
                }

                // The container is rootLayout, so the fragment's view is placed after the toolbar
                // that setupToolbar added earlier.
                transaction = this.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.abbi_walk_power_mode_main_activity_layout, previewFragment);

                break;
            case PROMOTION_SIMULATE_STATE:
                setupViewPager();
                setupPromotionsPager();
                break;
            case PROMOTION_APPINFO_STATE:
                transaction = this.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.abbi_walk_power_mode_main_activity_layout, new AppInfoFragment(), "");
                break;
            case CAPTUREDITEMS_STATE:
                setupViewPager();
                setupCapturedItemsPager();
                break;
            default:
                break;
        }

        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * FilterViewBuilder wraps rootLayout in a DrawerLayout that becomes the content view,
     * replacing the plain setContentView path in setupRootLayout. onOptionsItemSelected and
     * onBackPressed open and close the drawer from the right edge.
     */
    private void setupFilterView(LinearLayout rootLayout) {
        try {
            FilterViewBuilder filterViewBuilder = new FilterViewBuilder(this, rootLayout);
            drawerLayout = filterViewBuilder.buildDrawer();

            androidx.drawerlayout.widget.DrawerLayout.LayoutParams drawerParams = new androidx.drawerlayout.widget.DrawerLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            drawerParams.gravity = Gravity.RIGHT;
            setContentView(drawerLayout, drawerParams);

            filterViewBuilder.setFilterListener(new FilterViewBuilder.FilterListener() {
                @Override
                public void onFilterChanged(ArrayList<String> filterList) {
                    // The filter icon shows which state it is in: an empty list restores the
                    // normal icon, and any entry switches to the active one.
                    if (filterItem != null) {
                        if (filterList.isEmpty()) {
                            if (filterIcon != null) {
                                filterItem.setIcon(new BitmapDrawable(WMPromotionsActivity.this.getResources(), filterIcon.getBitmap()));
                            }
                        } else {
                            if (filterActiveIcon != null) {
                                filterItem.setIcon(new BitmapDrawable(WMPromotionsActivity.this.getResources(), filterActiveIcon.getBitmap()));
                            }
                        }
                    }

                    // In the preview state previewFragment is set. In the simulate state it stays
                    // null, so the list goes to the pager's first page, which setupPromotionsPager
                    // treats as the CampaignListFragment.
                    if (previewFragment != null) {
                        previewFragment.filterAdapter(filterList);

                    } else if (pagerAdapter != null && viewPager != null) {
                        //ViewPager
                        CampaignListFragment pagerFragment;
                        pagerFragment = (CampaignListFragment) pagerAdapter.instantiateItem(viewPager, 0);
                        pagerFragment.filterAdapter(filterList);
                    }
                }
            });
        } catch (Exception ex) {
            Logger.error("Failed to create filter view" + ex.getMessage());
        }
    }


    /**
     * The order matters. The root layout must exist before setupToolbar adds the toolbar to it,
     * and the no-title request must come before any setContentView call inside setupRootLayout.
     */
    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setupRootLayout();
        setupToolbar();
        setupStatusBar();
    }

    private void setupStatusBar() {
        Window window = this.getWindow();
        // Drawing the system bar background is required for setStatusBarColor to take effect, and
        // a translucent status bar would override the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(UiDefaults.blueColor));
    }


    private void setupToolbar() {
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        toolbarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        toolbar = new Toolbar(this);
        toolbar.setId(ViewIds.abbi_walk_power_mode_searchtoolbar);
        toolbar.setBackgroundColor(Color.parseColor(UiDefaults.lightBlueColor));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setLayoutParams(toolbarParams);

        // The navigation icon is applied 10 ms later on the main thread rather than right away.
        // The null checks cover a toolbar or holder that is not set by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null && navigationIcon != null) {
                    toolbar.setNavigationIcon(new BitmapDrawable(getResources(), navigationIcon.getBitmap()));
                }
            }
        }, 10);

        // Only the four known states get a title; any other state leaves the toolbar's title unset
        // here.
        switch (activityState) {
            case PROMOTION_LIST_STATE:
                toolbar.setTitle("Preview");
                break;
            case PROMOTION_SIMULATE_STATE:
                toolbar.setTitle("Simulate");
                break;
            case PROMOTION_APPINFO_STATE:
                toolbar.setTitle("App Info");
                break;
            case CAPTUREDITEMS_STATE:
                toolbar.setTitle("Captured Items");
                break;
            default:
                break;
        }

        ViewCompat.setElevation(toolbar, 1);
        // Registering the toolbar as the action bar is what makes onCreateOptionsMenu's items
        // appear on it. Its back arrow goes through onBackPressed, so it also closes an open
        // drawer first.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (rootLayout != null) {
            rootLayout.addView(toolbar);
        }
    }

    private void setupRootLayout() {
        rootLayout = new LinearLayout(this);

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setId(ViewIds.abbi_walk_power_mode_main_activity_layout);

        // Only the preview and simulate states have filtering, so only they get the drawer; the
        // other states set rootLayout as the content view directly.
        if (activityState == PROMOTION_SIMULATE_STATE || activityState == PROMOTION_LIST_STATE) {
            setupFilterView(rootLayout);
        } else {
            rootLayout.setLayoutParams(rootParams);
            setContentView(rootLayout);
        }
    }

    /**
     * Called from onCreateOptionsMenu once the search bar is the search item's action view.
     * Collapsing restores a blue toolbar with the collapsed icon, and expanding turns it white
     * with the expanded icon. updateToolbarBackground applies these icons only to the simulate
     * item, and only in the simulate state.
     */
    private void setupSearchListeners() {

        if (searchView != null) {
            searchView.setOnSearchViewCollapsedEventListener(new SearchBar.OnCollapsedListener() {
                @Override
                public void onCollapsed() {
                    if (collapsedSearchIcon != null) {
                        updateToolbarBackground(
                                Color.parseColor("#FF0084FF"),
                                new BitmapDrawable(getResources(), collapsedSearchIcon.getBitmap()));
                    }
                }
            });

            searchView.setOnSearchViewExpandedEventListener(new SearchBar.OnExpandedListener() {
                @Override
                public void onExpanded() {
                    if (expandedSearchIcon != null) {
                        updateToolbarBackground(
                                Color.WHITE,
                                new BitmapDrawable(getResources(), expandedSearchIcon.getBitmap()));
                    }
                }
            });
        }

    }

    /**
     * Created in onCreate so it exists before showFragment and onCreateOptionsMenu attach
     * listeners to it and set it as an action view.
     */
    private void createSearchView() {
        searchView = new SearchBar(this);
        searchView.setQueryHint("Search Campaigns");
        searchView.setSubmitButtonEnabled(false);
    }

    /**
     * Builds the shared pager used by both pager states and appends it to rootLayout below the
     * toolbar. The adapter is set afterwards by setupPromotionsPager or setupCapturedItemsPager.
     */
    private void setupViewPager() {
        LinearLayout mainContainer = new LinearLayout(this);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        mainContainer.setLayoutParams(params);


        viewPager = new ViewPager(this);

        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setId(ViewIds.abbi_walk_power_mode_view_pager);

        try {
            TabLayout tabs = new TabLayout(this);

            LinearLayout.LayoutParams tabsParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            tabs.setBackgroundColor(Color.parseColor(UiDefaults.lightBlueColor));
            tabs.setLayoutParams(tabsParams);

            try {
                // Selected and unselected tab text use the same white, so only the indicator
                // colour marks the selected tab.
                tabs.setTabTextColors(
                        Color.parseColor(UiDefaults.whiteColor),
                        Color.parseColor(UiDefaults.whiteColor));
            } catch (Throwable ex) {
                Logger.error(ex.getMessage());
            }
            tabs.setSelectedTabIndicatorColor(Color.parseColor(UiDefaults.royalBlueColor));

            ViewPager.LayoutParams indicatorParams = new ViewPager.LayoutParams();
            indicatorParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            indicatorParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            indicatorParams.gravity = Gravity.TOP;

            // The TabLayout is added as a child of the ViewPager with top gravity, so it sits as a
            // header strip above the pages. Any failure while building the tabs is logged, and the
            // pager is still added without them.
            viewPager.addView(tabs, indicatorParams);
        } catch (Throwable ex) {
            Logger.error(ex.getMessage());
        }
        mainContainer.addView(viewPager);

        if (rootLayout != null) {
            rootLayout.addView(mainContainer);
        }
    }

    /**
     * Page 0 drives search through a SelectionFragment and every other page through an
     * ItemListFragment2. The search bar's query listener is moved to the visible page each time
     * the selection changes.
     */
    private void setupCapturedItemsPager() {
        final CapturedItemsPagerAdapter pagerAdapterCaptured = new CapturedItemsPagerAdapter(getSupportFragmentManager(), allowEdit);

        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapterCaptured);
        }

        pagerAdapterCaptured.notifyDataSetChanged();

        final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //nothing
            }

            @Override
            public void onPageSelected(int position) {
                if (searchView != null) {
                    searchView.setOnQueryTextListener(position == 0 ? (SelectionFragment) pagerAdapterCaptured.instantiateItem(viewPager, position) : (ItemListFragment2) pagerAdapterCaptured.instantiateItem(viewPager, position));
                }
            }
        };

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            // The ViewPager does not report the page it starts on through onPageSelected. This
            // posted call wires search to the initial page after the adapter has been laid out.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        pageListener.onPageSelected(viewPager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * Page 0 is a CampaignListFragment, which gets search and a visible filter item. Any other
     * page is an ItemSelectionFragment, which gets search with the filter item hidden, since the
     * drawer's filters only reach page 0.
     */
    private void setupPromotionsPager() {
        pagerAdapter = new CampaignPagerAdapter(getSupportFragmentManager());

        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        pagerAdapter.notifyDataSetChanged();

        final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //nothing
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (searchView != null && pagerAdapter != null) {
                        searchView.setOnQueryTextListener((CampaignListFragment) pagerAdapter.instantiateItem(viewPager, position));
                    }

                    // filterItem is added in onCreateOptionsMenu before showFragment runs, so in
                    // the simulate state it is normally set by the time a page is selected.
                    if (filterItem == null) {
                        return;
                    }

                    filterItem.setVisible(true);
                } else {
                    if (searchView != null && pagerAdapter != null) {
                        searchView.setOnQueryTextListener((ItemSelectionFragment) pagerAdapter.instantiateItem(viewPager, position));
                    }

                    if (filterItem == null) {
                        return;
                    }

                    filterItem.setVisible(false);
                }
            }
        };

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            // As in the captured-items pager, this runs the selection logic once for the starting
            // page, so search and filter visibility are correct before any swipe.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        pageListener.onPageSelected(viewPager.getCurrentItem());
                    }
                }
            });
        }
    }

    /**
     * Reads selections from page 0 (campaigns) and page 1 (screens, used as goals). Example:
     * campaign ids {7} and no screens gives lengths 1 and 0, so it proceeds. Both empty does
     * nothing and the activity stays open. Does nothing unless pagerAdapter is set, which happens
     * only in the simulate state.
     */
    private void simulateGoals() {
        if (pagerAdapter != null) {
            CampaignListFragment campaignListFragment = (CampaignListFragment) pagerAdapter.instantiateItem(viewPager, 0);
            ItemSelectionFragment screenSelectionFragment = (ItemSelectionFragment) pagerAdapter.instantiateItem(viewPager, 1);

            if (screenSelectionFragment.getSelectedIds().length > 0 || campaignListFragment.getSelectedIds().length > 0) {
                // onPromotionsAndGoalsChosen finishes the activity and posts the ids first. The
                // selected screen names are then stored in the SDK prefs under a fixed key.
                onPromotionsAndGoalsChosen(campaignListFragment.getSelectedIds(), screenSelectionFragment.getSelectedIds());
                //set simulate names to prefs
                UserDataManager.getInstance().putGlobalValue(UserDataManager.sdkPrefsName, "POWER_MODE_SIMULATE_GOALS_NAMES", screenSelectionFragment.getSelectedNames());
            }
        }
    }

    /**
     * Posted to the UI thread so the search bar's listeners can call it from anywhere. The
     * drawable replaces only the simulate item's icon, and only in the simulate state; in other
     * states just the toolbar colour changes.
     */
    public void updateToolbarBackground(final int color, final Drawable drawable) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toolbar != null) {
                    toolbar.setBackgroundColor(color);
                }

                if (activityState == PROMOTION_SIMULATE_STATE) {
                    if (simulateItem != null) {
                        simulateItem.setIcon(drawable);
                    }
                }
            }
        });
    }

    @Override
    public void onPromotionOpened(final ConfigHolder element) {
        try {
            finish();

            final Bundle bundle = new Bundle();
            bundle.putString("element", element.getId());
            bundle.putInt("state", activityState);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_SHOW_ELEMENT_CHOSEN", bundle);
                }
            }, 200);

            Logger.debug("Start Find Element for: " + element);

        } catch (Exception ex) {
            Logger.error("Problem selecting promotions: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onPromotionAction(final ScreenItem screen) {

        try {
            finish();

            final Bundle bundle = new Bundle();
            bundle.putString("screen", screen.getId());
            bundle.putInt("state", activityState);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_RECAPTURE_SCREEN_CHOSEN", bundle);
                }
            }, 200);

        } catch (Exception ex) {
            Logger.error("Problem selecting promotions: " + ex.getLocalizedMessage());
        }
    }

    public void setToolbarTitle(String title) {
        try {
            if (toolbar != null) {
                toolbar.setTitle(title);
            }
        } catch (Error ex) {
            Logger.error(ex.getMessage());
        }
    }

    @Override
    public void onPromotionsSelected(long[] promotions) {
        try {
            this.finish();
            Bundle bundle = new Bundle();
            bundle.putLongArray("promotions", promotions);
            bundle.putInt("state", activityState);
            LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", bundle);
        } catch (Exception ex) {
            Logger.error("Problem selecting promotions: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Same event key as onPromotionsSelected, plus a "goals" array. This is the path simulateGoals
     * uses; either array may be empty, but not both, when called from there.
     */
    public void onPromotionsAndGoalsChosen(long[] promotions, long[] goals) {
        try {
            this.finish();
            Bundle bundle = new Bundle();
            bundle.putLongArray("promotions", promotions);
            bundle.putInt("state", activityState);
            bundle.putLongArray("goals", goals);
            LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", bundle);
        } catch (Exception ex) {
            Logger.error("Problem selecting promotions: " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter drawer takes the back press and only closes. Otherwise the bus is told
        // the screen is going away before the normal back handling finishes the activity.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("state", activityState);
            LocalEventBus.getInstance().send("walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE", bundle);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = this.getIntent();
        // A missing extra gives 0, which matches no state, so no title, menu item or content is
        // built. A missing edit flag defaults to true.
        activityState = intent.getIntExtra("activity_state", 0);
        allowEdit = intent.getBooleanExtra("is_allow_to_edit", true);
        createSearchView();
        // initIcons also runs initViews, so the whole window is built here during onCreate.
        initIcons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // App info gets no search, filter or simulate items. The search item id 123 is not handled
        // in onOptionsItemSelected; the item expands its action view instead.
        if (activityState != PROMOTION_APPINFO_STATE) {
            //search view
            searchItem = menu.add(0, 123, 0, "Search");
            if (searchIcon != null) {
                searchItem.setIcon(new BitmapDrawable(getResources(), searchIcon.getBitmap()));
            }
            searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            searchItem.setActionView(searchView);
            // Runs after searchView is set as the action view, so its collapse and expand
            // listeners are attached for every state that shows search.
            setupSearchListeners();

            //filter
            if (activityState == PROMOTION_SIMULATE_STATE || activityState == PROMOTION_LIST_STATE) {
                filterItem = menu.add(0, ViewIds.abbi_walk_power_mode_filter_toolbar_icon, 0, "Filter");
                if (filterIcon != null) {
                    filterItem.setIcon(new BitmapDrawable(getResources(), filterIcon.getBitmap()));
                }
                filterItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }

            // simulate view
            if (activityState == PROMOTION_SIMULATE_STATE) {
                simulateItem = menu.add(0, ViewIds.abbi_walk_power_mode_simulate_toolbar_icon, 0, "Simulate");
                if (collapsedSearchIcon != null) {
                    simulateItem.setIcon(new BitmapDrawable(getResources(), collapsedSearchIcon.getBitmap()));
                }
                simulateItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }

        // The content is built here, after the menu items exist, so the promotions pager's
        // listener finds filterItem when it runs. Each call to this method builds the content
        // again.
        if (activityState == PROMOTION_LIST_STATE || activityState == PROMOTION_SIMULATE_STATE ||
                activityState == PROMOTION_APPINFO_STATE || activityState == CAPTUREDITEMS_STATE) {
            showFragment(activityState);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == ViewIds.abbi_walk_power_mode_simulate_toolbar_icon) {
            simulateGoals();

        } else if (itemId == ViewIds.abbi_walk_power_mode_filter_toolbar_icon) {
            if (drawerLayout != null) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }

        // Both handled ids still fall through to the superclass, so the return value comes from
        // the default handling.
        return super.onOptionsItemSelected(item);
    }
}

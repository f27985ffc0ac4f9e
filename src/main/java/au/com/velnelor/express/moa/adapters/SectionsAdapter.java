/*
 * Builds a vertical list of marketing sections, where each row is either an auto-scrolling image
 * carousel or a horizontal list of pages, and reports which pages are seen. setItems supplies the
 * sections, getItemViewType picks one of the two layouts per row, and onBindViewHolder routes to
 * bindCarousel or bindSection. The carousel binding and its page list are kept in fields so the
 * carousel's scroll listener and later view creation can reuse them. Taps in either kind of row
 * open the page through openPage with the matching section.
 */
package au.com.velnelor.express.moa.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AutoScrollListBinding;
import app.databinding.RecyclerBinding;

import app.logging.CollectionUtils;

import app.menu3.PageActionHandler;

import au.com.velnelor.express.general.ui.BaseViewActivity;
import au.com.velnelor.express.general.ui.ItemViewHolder;
import au.com.velnelor.express.general.util.ImageViewUtils;
import au.com.velnelor.express.moa.analytics.TrackingHandler;
import au.com.velnelor.express.moa.analytics.TrackingManager;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;
import au.com.velnelor.portal.express.mobileapi.model.personalised.marketing.MenuNavDisplaySectionItem;

import java.util.ArrayList;
import java.util.List;

public class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PageActionHandler {

    /**
     * carouselEnabled is read live by getItemViewType and onCreateViewHolder but only at call time
     * by setItems; userScrolling records whether the current carousel scroll was started by a
     * drag.
     */
    private boolean carouselEnabled, userScrolling;
    private List<MenuNavDisplaySectionItem> items = new ArrayList<>();
    private AutoScrollListBinding carouselBinding;
    private List<Page> carouselPages;

    /**
     * When the inner list already has an adapter, only its pages are swapped, so the layout
     * manager and scroll listener are attached once per carousel view.
     */
    private void bindCarousel(List<Page> pages, @NonNull RecyclerView.ViewHolder viewHolder) {
        carouselBinding = DataBindingUtil.getBinding(viewHolder.itemView);
        carouselPages = pages;
        if (carouselBinding.autoScrollList.getAdapter() == null) {
            ImageCarouselAdapter adapter = new ImageCarouselAdapter(pages,
                    page -> this.onCarouselItemClick(viewHolder, page));
            LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            carouselBinding.autoScrollList.setLayoutManager(layoutManager);
            carouselBinding.autoScrollList.setHasFixedSize(true);
            carouselBinding.autoScrollList.setAdapter(adapter);
            carouselBinding.autoScrollList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            // When scrolling settles, the first visible virtual position is folded
                            // onto the current carouselPages, e.g. position 10 with 4 pages tracks
                            // page 2, flagged as a swipe only if a drag started it.
                            trackImageView(carouselPages, layoutManager.findFirstVisibleItemPosition() % carouselPages.size(), userScrolling);
                            userScrolling = false;
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            userScrolling = true;
                            // A user drag stops the automatic advance of the carousel.
                            carouselBinding.autoScrollList.pauseAutoScroll();
                            break;
                        default:
                            break;
                    }
                }
            });
        } else
            ((ImageCarouselAdapter) carouselBinding.autoScrollList.getAdapter()).setPages(pages);

        // Each bind reports the first page as viewed, not from a swipe.
        trackImageView(pages, 0, false);
    }

    private void bindSection(List<Page> pages, @NonNull RecyclerView.ViewHolder viewHolder, int position) {
        final Context context = viewHolder.itemView.getContext();
        RecyclerView recyclerView = ((RecyclerBinding) DataBindingUtil.getBinding(viewHolder.itemView)).itemList;
        // The section type string must match a ForYouSections constant, or valueOf throws.
        ForYouSections section = ForYouSections.valueOf(items.get(position).getType());
        if (recyclerView.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The click lambda looks the section up again from the holder's adapter position at
            // tap time, so it follows whichever row the holder is bound to then.
            PageAdapter adapter = new PageAdapter(context, pages,
                    page -> this.onSectionItemClick(context,
                            ForYouSections.valueOf(items.get(viewHolder.getAdapterPosition()).getType()), page));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        } else
            ((PageAdapter) recyclerView.getAdapter()).updateList(pages);

        // Page count and layout manager are captured once per bind and used by the scroll listener
        // below.
        final int pageCount = recyclerView.getAdapter().getItemCount();
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Removing earlier listeners keeps a recycled row from reporting with a previous binding's
        // pages and section.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every scroll callback, each page whose view is at least half visible is
                // reported: as a missing-image error when it has no image URL, otherwise as a view
                // in this section.
                for (int i = 0; i < pageCount; i++) {
                    View view = layoutManager.findViewByPosition(i);
                    Page page = pages.get(i);
                    if (view != null) {
                        if (ImageViewUtils.getVisiblePercent(recyclerView, view) >= 50.f) {
                            if (TextUtils.isEmpty(page.getImageUrl()))
                                TrackingManager.trackError(page, TrackingHandler.ErrorType.MISSING_IMAGE);
                            else TrackingManager.trackView(page, section, true);
                        }
                    }
                }
            }
        });
    }

    private void onCarouselItemClick(RecyclerView.ViewHolder viewHolder, Page page) {
        openPage((BaseViewActivity) viewHolder.itemView.getContext(), ForYouSections.CAROUSEL, page);
    }

    private void onSectionItemClick(Context context, ForYouSections section, Page page) {
        openPage((BaseViewActivity) context, section, page);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets view type 0, the carousel layout, only while carouselEnabled is false;
        // every other row, and every row when it is true, is type 1.
        return (!carouselEnabled && position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        List<Page> pages = items.get(position).getPages();
        if (getItemViewType(position) == 0) bindCarousel(pages, viewHolder);
        else bindSection(pages, viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // A carousel view already built is handed back instead of inflating another.
        if (viewType == 0 && !carouselEnabled) {
            if (carouselBinding != null)
                view = carouselBinding.getRoot();
            else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.for_you_carousel_section, parent, false);
                view = binding.getRoot();
            }
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.recycler, parent, false);
            view = binding.getRoot();
        }
        return createViewHolder(view);
    }

    public void trackImageView(List<Page> pages, int currentFirstVisibleItem, boolean fromSwipe) {
        // Nothing is tracked for an empty list or an index past its end, and pages without an
        // image URL are skipped.
        if (!CollectionUtils.isEmptyCollection(pages) && currentFirstVisibleItem < pages.size()) {
            Page targetPage = pages.get(currentFirstVisibleItem);
            if (!TextUtils.isEmpty(targetPage.getImageUrl()))
                TrackingManager.trackView(targetPage, ForYouSections.CAROUSEL, fromSwipe);
        }
    }

    /**
     * With the carousel flag set, removes the first item whose type is CAROUSEL from the caller's
     * own list; the break right after removal ends the loop before it iterates over the changed
     * list.
     */
    public void setItems(List<MenuNavDisplaySectionItem> items) {
        if (carouselEnabled) {
            for (MenuNavDisplaySectionItem item : items) {
                if (item.getType().equals("CAROUSEL")) {
                    items.remove(item);
                    break;
                }
            }
        }
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setCarouselEnabled(boolean carouselEnabled) {
        this.carouselEnabled = carouselEnabled;
    }

    /**
     * Creates the adapter up front and build returns that same instance; the carousel flag must be
     * set before setItems for the CAROUSEL entry to be filtered out.
     */
    public static class SectionsAdapterBuilder {

        private SectionsAdapter adapter;

        public SectionsAdapterBuilder() {
            adapter = new SectionsAdapter();
        }

        public SectionsAdapterBuilder withCarouselEnabled(boolean enabled) {
            adapter.setCarouselEnabled(enabled);
            return this;
        }

        public SectionsAdapter build() {
            return adapter;
        }
    }

    /**
     * Overridable hook; by default every row uses an ItemViewHolder.
     */
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }
}

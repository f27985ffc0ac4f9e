/*
 * Shows a header row followed by one row per Page for a single section, with a NEW badge and an
 * analytics event per page. Row 0 is the header, inflated with the header click listener attached,
 * and each later row binds the page at its position minus one. viewedFlags runs parallel to the
 * page list so each page is logged at most once for the adapter's lifetime. Page and header
 * listeners are optional and set after construction.
 */
package au.com.velnelor.express.moa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageRelativeBinding;
import app.databinding.PageImageBinding;

import au.com.velnelor.express.general.analytics.BaseAnalytics;
import au.com.velnelor.express.general.ui.ItemViewHolder;
import au.com.velnelor.express.moa.model.ForYouSections;
import au.com.velnelor.portal.express.mobileapi.model.content.Page;

import network.BackgroundFactory;

import swipe.PageClickListener;

import java.util.ArrayList;
import java.util.List;

public class ViewAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BackgroundFactory backgroundFactory;
    /**
     * One flag per page, all false at first, indexed like pages.
     */
    private List<Boolean> viewedFlags;

    /**
     * Only READ is compared against a page's status, ignoring case.
     */
    public enum BadgeStatus {NEW, READ}

    private PageClickListener pageListener;
    private View.OnClickListener headerClickListener;
    private List<Page> pages;
    private ForYouSections section;

    public ViewAllAdapter(List<Page> pages, ForYouSections section) {
        this.pages = pages;
        this.section = section;
        backgroundFactory = new BackgroundFactory();
        viewedFlags = new ArrayList<>(this.pages.size());

        for (Page page : pages)
            viewedFlags.add((false));
    }

    private void onPageClicked(Page page, View view) {
        // Only reached when a listener was set at bind time.
        pageListener.onPageClick(page);
    }

    private void trackPageView(int pageIndex, Page page) {
        // The first sighting logs a category_view event under the section's category, labelled
        // with the image text or an empty string when it is null; later binds of the same index
        // log nothing.
        if (!viewedFlags.get(pageIndex)) {
            viewedFlags.set(pageIndex, true);
            BaseAnalytics.logEventWithLabel(section.getCategory(), R.string.category_view, page.getImageText() != null ? page.getImageText() : "");
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty page list still shows the header.
        return pages.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1; // Header
    }

    public void setPageListener(PageClickListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setHeaderClickListener(View.OnClickListener headerClickListener) {
        // Must be set before the header view is created, since the listener is attached only in
        // onCreateViewHolder.
        this.headerClickListener = headerClickListener;
    }


    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {

            // get binding from viewholder
            final PageImageBinding binding = DataBindingUtil.getBinding(holder.itemView);

            // set background
            binding.image.setBackground(backgroundFactory.createDrawable());

            // adjust position and get page
            int pageIndex = position - 1;
            // Positions start after the header, e.g. position 3 shows pages.get(2).
            Page page = pages.get(pageIndex);

            // set view
            binding.setPage(page);
            // The badge shows unless the status equals READ ignoring case, so a null or any other
            // status keeps it visible.
            binding.setVisible(!ViewAllAdapter.BadgeStatus.READ.toString().equalsIgnoreCase(page.getStatus()));

            // set click listener
            if (pageListener != null)
                holder.itemView.setOnClickListener(view -> onPageClicked(page, view));

            trackPageView(pageIndex, page);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;

        if (viewType == 0) {
            ImageRelativeBinding imgRelatedBinding = DataBindingUtil.inflate(inflater, R.layout.item_header_entertainment, parent, false);
            imgRelatedBinding.iconView.setOnClickListener(headerClickListener);
            binding = imgRelatedBinding;
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_view_all, parent, false);
        }
        return createViewHolder(binding.getRoot());
    }
}

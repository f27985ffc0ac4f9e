/*
 * Holds typed references to five views of a card layout plus eight bindable values (status, title,
 * subtitle, footnote, badge, highlighted flag, action text, icon resource) that a concrete
 * subclass turns into view updates. The constructor hands the root to ViewDataBinding and then
 * only stores the views. Values enter through the abstract setters, and the getters read the
 * protected fields back as they currently stand.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCardBinding10 extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContent;
    @NonNull
    public final android.widget.LinearLayout actionContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView labelView;
    @Bindable
    protected au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus status;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String footnote;
    @Bindable
    protected String badge;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected String actionText;
    @Bindable
    protected int iconRes;

    /**
     * Takes the views in the order rootLayout, labelView, cardContent, actionContainer, divider,
     * which differs from the field order above. A subclass must pass its mapped views in exactly
     * this sequence, because the two ConstraintLayouts share a type and a swap would compile but
     * bind the wrong widget.
     */
    protected ActivityCardBinding10(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.widget.TextView labelView
            , androidx.constraintlayout.widget.ConstraintLayout cardContent
            , android.widget.LinearLayout actionContainer
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.cardContent = cardContent;
        this.actionContainer = actionContainer;
        this.divider = divider;
    }
    public abstract void setStatus(@Nullable au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus status);
    @Nullable
    public au.com.velnelor.express.views.layouts.ActivityCardView.CardStatus getStatus() { return status; }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setFootnote(@Nullable String footnote);
    public abstract void setBadge(@Nullable String badge);
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setDescription(@Nullable String description);
    public abstract void setIconRes(int iconRes);

    /**
     * Each getter returns its protected field unchanged. Nothing in this class writes these
     * fields, so until a subclass assigns them the strings and status read as null, the flag as
     * false and iconRes as 0.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getFootnote() {
        return footnote;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isHighlighted() {
        return highlighted;
    }
}

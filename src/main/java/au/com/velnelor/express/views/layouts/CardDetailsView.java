package au.com.velnelor.express.views.layouts;

import res.Attr;
import res.Ids;
import res.LayoutIds;
import res.StyleableIds;

import app.binding2.CardFormBinding;

import validation.CardFields;
import validation.CardFieldsListener;
import validation.FieldChangeListener;

import app.ui.tabs.ViewHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import au.com.velnelor.express.views.widgets.edittexts.ValidatedEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * View to display card information.
 */
public class CardDetailsView
        extends LinearLayout
        implements ViewHelper,
                   CardFields,
                   FieldChangeListener {
    private CardFormBinding binding;
    private ArrayList<ValidatedEditText> fields;
    private CardFieldsListener listener;
    /**
     * Defaults to false. When false, the name field is neither shown nor managed.
     */
    private boolean showExtraField;

    /**
     * Constructor
     *
     * @param context the layout's context
     * @param attrs   attrubutes to be overwritten
     */
    public CardDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.CARD_DETAILS_STYLE);
    }

    /**
     * Constructor
     *
     * @param context      the layout's context
     * @param attrs        attrubutes to be overwritten
     * @param defStyleAttr the default style of the view
     */
    public CardDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor preview, inflation and attribute reading are skipped.
        if (!isInEditMode()) {
            // attachToRoot is true, so the inflated form becomes this view's children.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                                              LayoutIds.CARD_DETAILS_LAYOUT,
                                              this,
                                              true);

            TypedArray a = obtainStyledAttrs(attrs, defStyleAttr, StyleableIds.CARD_DETAILS_STYLEABLE);
            setImageDrawableById(Ids.CARD_ICON, a.getDrawable(StyleableIds.CARD_ICON_ATTR));
            showExtraField = a.getBoolean(StyleableIds.SHOW_EXTRA_FIELD_ATTR, false);
            a.recycle();
        }

        // The order is card number, expiry, CVV, then the name field last, and only when
        // showExtraField is true.
        fields = new ArrayList<>();
        if (binding == null) {
            return;
        }
        fields.add(binding.cardNumberField);
        fields.add(binding.expiryField);
        fields.add(binding.cvvField);

        // The name field's container is made visible only here. Otherwise its visibility stays as
        // the inflated layout defines it.
        if (showExtraField) {
            binding.container.setVisibility(VISIBLE);
            fields.add(binding.nameField);
        }

        registerFieldListeners(this);
    }

    /**
     * Retrieves the list of fields this view is managing.
     *
     * @return list of managed fields.
     */
    @Override
    public List<ValidatedEditText> getFields() {
        // Returns the list itself, not a copy, so callers' changes alter what this view manages.
        return fields;
    }

    /**
     * Retrieves the text of the CVV field.
     *
     * @return the CVV field's text.
     */
    public String getCvv() {
        // Returned as typed, untrimmed, unlike getHolderName.
        return binding.cvvField.getText().toString();
    }

    /**
     * Retrieves the card holder name's field value.
     *
     * @return the trimmed card holder name.
     */
    public String getHolderName() {
        // Trimmed, so whitespace-only input comes back as an empty string.
        return binding.nameField.getText().toString().trim();
    }

    /**
     * A field has changed.  Notify the relevant listeners.
     *
     * @param view the changed field.
     */
    @Override
    public void onFieldChanged(ValidatedEditText view, boolean b) {
        // With no listener set, changes are ignored. The listener receives this whole view, not
        // the changed field, and the boolean is not passed on.
        if (listener != null) {
            listener.onFieldsChanged(this);
        }
    }

    /**
     * Retrieves the card number field's value.
     *
     * @return the card number field's value.
     */
    public String getCardNumber() {
        return binding.cardNumberField.getCardNumber();
    }

    /**
     * Retrieves the expiry date's value.
     *
     * @return the card's expiry date
     */
    public String getExpiryValue() {
        return binding.expiryField.getFormattedExpiry();
    }

    /**
     * Retrieves the card's expiry month.
     *
     * @return the card's expiry month.
     */
    public String getExpiryMonth() {
        return binding.expiryField.getExpiryMonth();
    }

    /**
     * Retrieves the card's expiry year.
     *
     * @return the card's expiry year.
     */
    public String getExpiryYear() {
        return binding.expiryField.getExpiryYear();
    }

    /**
     * Sets the card information listener.
     *
     * @param listener the fields listener.
     */
    public void setListener(CardFieldsListener listener) {
        // Only one listener is kept; a new call replaces the previous one.
        this.listener = listener;
    }
}

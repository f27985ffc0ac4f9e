/*
 * Binds a masked payment-card row. Its inputs are a card model, a click listener held in cardType,
 * and five flags: highlighted, masked, showDetails, editable and loading. From these it sets the
 * number and expiry text, accessibility descriptions, a logo chosen by the card's direct-debit
 * state, a lock icon, the expiry color, the root click listener and several visibilities. Each
 * setter stores its value, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits, derives values while adding temporary branch bits to its local
 * copy, and applies only the groups whose masks match.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageViewBindings;
import au.com.velnelor.express.general.ui.DebouncedClickListener;
import au.com.velnelor.express.moa.bill.MaskedCreditCard;
import resources.DrawableResolver;

public class MaskedCreditCardBinding extends MaskedCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final TextView expiryText;
    private final ImageView iconView;
    private final TextView nameText;
    private final TextView numberText;
    private final TextView detailText;

    /**
     * Bits: 1 highlighted, 2 card, 4 masked, 8 showDetails, 16 cardType, 32 editable, 64 loading,
     * and 128 for the full rebind set by invalidateAll. Higher bits are only ever added to the
     * local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public MaskedCreditCardBinding(DataBindingComponent bindingComponent, View view) {
        // Nine tagged slots, with no includes and no id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIds));
    }

    private MaskedCreditCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        logo.setTag((Object) null);
        brandIcon.setTag((Object) null);
        lockIcon.setTag((Object) null);
        root.setTag((Object) null);
        numberText = (TextView) bindings[2];
        numberText.setTag((Object) null);
        expiryText = (TextView) bindings[3];
        expiryText.setTag((Object) null);
        iconView = (ImageView) bindings[4];
        iconView.setTag((Object) null);
        nameText = (TextView) bindings[5];
        nameText.setTag((Object) null);
        detailText = (TextView) bindings[6];
        detailText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setCard(@Nullable MaskedCreditCard maskedCreditCard) {
        card = maskedCreditCard;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    public void setCardType(@Nullable DebouncedClickListener debouncedClickListener) {
        cardType = debouncedClickListener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(436);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean highlighted = this.highlighted;
        MaskedCreditCard card = this.card;
        boolean masked = this.masked;
        boolean showDetails = this.showDetails;
        DebouncedClickListener cardType = this.cardType;
        boolean editable = this.editable;
        boolean loading = this.loading;
        DebouncedClickListener noListener = null;
        boolean clickable = false;
        boolean notInDirectDebit;
        String numberLabel;
        String expiryLabel;
        boolean inDirectDebit;
        String numberDescription;
        int lockIconRes;
        String logoDescription;
        int logoColor;
        Drawable logoDrawable;
        // 0xd2 is card (2), cardType (16), loading (64) and full rebind (128), the inputs behind
        // the card-derived values and the click decision.
        if ((flags & 0xd2L) != 0L) {
            long cardChanged = flags & 0x82L;
            if (cardChanged != 0L) {
                String expiry;
                String cardNumber;
                String imageDescription;
                // A null card gives null format arguments, lockIconRes 0 and, further down,
                // inDirectDebit false.
                if (card != null) {
                    expiry = card.getExpiry();
                    cardNumber = card.getCardNumber();
                    imageDescription = card.getImageDescription();
                    lockIconRes = card.getDrawable();
                } else {
                    cardNumber = null;
                    imageDescription = null;
                    expiry = null;
                    lockIconRes = 0;
                }
                // Both labels come from string resources formatted with the card's fields;
                // numberLabel pairs the image description with the raw card number.
                expiryLabel = expiryText.getResources().getString(2131956381, expiry);
                numberLabel = numberText.getResources().getString(2131956378, imageDescription, cardNumber);
                // Inserts a space between every character of the card number
                String spacedNumber = cardNumber != null ? cardNumber.replace("", " ") : null;
                // The spaced form feeds only the number's content description; the visible text
                // keeps the unspaced number.
                numberDescription = numberText.getResources().getString(2131956379, imageDescription, spacedNumber);
            } else {
                expiryLabel = null;
                numberLabel = null;
                numberDescription = null;
                lockIconRes = 0;
            }
            // This is read whenever any 0xd2 bit is set, not only when the card changed, because
            // the click decision below needs it.
            if (card != null) {
                inDirectDebit = card.isInDirectDebit();
            } else {
                inDirectDebit = false;
            }
            if (cardChanged != 0L) {
                if (inDirectDebit) {
                    // These branch bits exist only in the local flags copy; dirtyFlags was already
                    // cleared, so they never outlast this call.
                    flags = flags | 0x200L | 0x20000L | 0x200000L;
                } else {
                    flags = flags | 0x100L | 0x10000L | 0x100000L;
                }
            }
            if ((flags & 0x82L) != 0L) {
                // The logo's description, drawable and tint all switch on inDirectDebit; with no
                // card, the non-direct-debit resources are used.
                logoDescription = logo.getResources().getString(inDirectDebit ? 2131956509 : 2131956508);
                logoDrawable = DrawableResolver.getDrawable(logo.getContext(), inDirectDebit ? 2131231257 : 2131231230);
                if (inDirectDebit) {
                    logoColor = getColorFromResource(logo, 2131100270);
                } else {
                    logoColor = getColorFromResource(logo, 2131100033);
                }
            } else {
                logoDescription = null;
                logoDrawable = null;
                logoColor = 0;
            }
            notInDirectDebit = !inDirectDebit;
            // 0x8000 marks the not-in-direct-debit branch and is what lets notLoading be computed
            // below; 0x4000 marks the other branch.
            if ((flags & 0xd2L) != 0L) {
                if (notInDirectDebit) {
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        } else {
            expiryLabel = null;
            numberLabel = null;
            numberDescription = null;
            logoDescription = null;
            logoDrawable = null;
            notInDirectDebit = false;
            lockIconRes = 0;
            logoColor = 0;
            inDirectDebit = false;
        }
        // 0x86 covers card (2), masked (4) and full rebind; 0x800 records that masked is true, so
        // inDirectDebit is read again below.
        long maskedChanged = flags & 0x86L;
        if (maskedChanged != 0L && maskedChanged != 0L) {
            if (masked) {
                flags |= 0x800L;
            } else {
                flags |= 0x400L;
            }
        }
        long showDetailsChanged = flags & 0x88L;
        int expiryColor;
        if (showDetailsChanged != 0L) {
            if (showDetailsChanged != 0L) {
                flags |= showDetails ? 524288L : 262144L;
            }
            // showDetails chooses between two color resources for the expiry text, which is
            // applied only when bit 8 or 128 is set.
            if (showDetails) {
                expiryColor = getColorFromResource(expiryText, 2131100270);
            } else {
                expiryColor = getColorFromResource(expiryText, 2131099725);
            }
        } else {
            expiryColor = 0;
        }
        // When only masked changed, the 0xd2 block was skipped and inDirectDebit was left false;
        // reading it from the card here lets showMasked use the card's actual direct-debit state.
        if ((flags & 0x800L) != 0L) {
            if (card != null) {
                inDirectDebit = card.isInDirectDebit();
            }
            if ((flags & 0x82L) != 0L) {
                if (inDirectDebit) {
                    flags = flags | 0x200L | 0x20000L | 0x200000L;
                } else {
                    flags = flags | 0x100L | 0x10000L | 0x100000L;
                }
            }
        }
        // notLoading can only be true when the not-in-direct-debit branch ran and loading is
        // false.
        boolean notLoading = (flags & 0x8000L) != 0L ? !loading : false;
        // nameText is passed true only when masked is set and the card is in direct debit; every
        // other combination passes false.
        boolean showMasked = (flags & 0x86L) != 0L ? !masked ? false : inDirectDebit : false;
        long clickChanged = flags & 0xd2L;
        // clickable needs the card to be outside direct debit and not loading. Example: a
        // non-direct-debit card with loading false gives clickable true, so root receives
        // cardType. Setting loading to true gives root a null listener, because bit 64 is in 0xd2.
        if (clickChanged != 0L) {
            if (notInDirectDebit) {
                clickable = notLoading;
            }
            if (clickChanged != 0L) {
                flags |= clickable ? 8192L : 4096L;
            }
        }
        long listenerChanged = flags & 0xd2L;
        // When no click-related bit is set, this is null but never applied, since the
        // setOnClickListener call is gated by the same listenerChanged.
        DebouncedClickListener clickListener = listenerChanged != 0L && clickable ? cardType : noListener;
        if ((flags & 0x82L) != 0L) {
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                logo.setContentDescription(logoDescription);
                numberText.setContentDescription(numberDescription);
            }
            // The logo is enabled only for cards outside direct debit.
            logo.setEnabled(notInDirectDebit);
            ImageViewBindingAdapter.setImageDrawable(logo, logoDrawable);
            ImageView logoView = logo;
            ImageViewBindings.applyTint(logoView, logoColor, getColorFromResource(logoView, 2131100270));
            ImageViewBindings.setSrcResource(lockIcon, lockIconRes);
            TextViewBindingAdapter.setText(numberText, numberLabel);
            TextViewBindingAdapter.setText(expiryText, expiryLabel);
        }
        // Logo and brand icon visibility both follow the loading field, which is set through
        // setExpanded.
        if ((0xc0L & flags) != 0L) {
            ViewBindingAdapters.setVisible(logo, loading);
            ViewBindingAdapters.setVisible(brandIcon, loading);
        }
        if (listenerChanged != 0L) {
            root.setOnClickListener(clickListener);
        }
        if ((flags & 0x88L) != 0L) {
            expiryText.setTextColor(expiryColor);
        }
        // Each remaining view follows one value: iconView follows highlighted (set through
        // setLoading), nameText follows showMasked, and detailText follows editable.
        if ((0x81L & flags) != 0L) {
            ViewBindingAdapters.setVisible(iconView, highlighted);
        }
        if ((flags & 0x86L) != 0L) {
            ViewBindingAdapters.setVisible(nameText, showMasked);
        }
        if ((flags & 0xa0L) != 0L) {
            ViewBindingAdapters.setVisible(detailText, editable);
        }
    }

    @Override
    public void setLoading(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(689);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setMasked(boolean masked) {
        this.masked = masked;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(690);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 128 alone; every mask in executeBindings includes 0x80, so
            // the next pass refreshes everything.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(691);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids mirror those each setter notifies. A null Boolean value throws when unboxed, and
        // unknown ids return false.
        if (686 == variableId) {
            setLoading(((Boolean) variable).booleanValue());
        } else if (138 == variableId) {
            setCard((MaskedCreditCard) variable);
        } else if (690 == variableId) {
            setMasked(((Boolean) variable).booleanValue());
        } else if (365 == variableId) {
            setVisible(((Boolean) variable).booleanValue());
        } else if (436 == variableId) {
            setCardType((DebouncedClickListener) variable);
        } else if (691 == variableId) {
            setEditable(((Boolean) variable).booleanValue());
        } else if (689 != variableId) {
            return false;
        } else {
            setExpanded(((Boolean) variable).booleanValue());
        }
        return true;
    }
}

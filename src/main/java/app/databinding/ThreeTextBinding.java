/*
 * Abstract binding exposing three TextViews, with bindable label and maskedPan strings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

	@NonNull
	public final TextView firstText;

	@NonNull
	public final TextView secondText;

	@NonNull
	public final TextView thirdText;

	@Bindable
	protected String label;

	/**
	 * The three TextViews map in order to firstText, secondText and thirdText.
	 */
	protected ThreeTextBinding(Object localFieldId, View root, int visibility, TextView textView, TextView textView2,
			TextView textView3) {
		super(localFieldId, root, visibility);
		firstText = textView;
		secondText = textView2;
		thirdText = textView3;
	}

	public abstract void setLabel(
			@Nullable String info);

    @Bindable
    protected String maskedPan;

    /**
     * Only assigns the field, with no property notification and no rebind request, so nothing in
     * this call refreshes the views.
     */
    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }
}

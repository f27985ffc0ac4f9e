package adapters;

import android.content.Context;

import java.util.List;

import app.databinding.RadioOptionBinding2;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.portal.express.mobileapi.model.common.MyCreditTopUp;
import swipe.ActionListener;

/**
 * The top-up options of a prepaid balance, one radio row each in the given order. The row at the
 * selected position is shown checked; the list's owner moves the selection and notifies.
 */
public class TopUpOptionsAdapter extends ActionListener<MyCreditTopUp, RadioOptionBinding2> {

    private int selectedPosition;

    public TopUpOptionsAdapter(Context context, List<MyCreditTopUp> options) {
        super(context, options);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.usage_row_topup_option;
    }

    @Override
    protected void bind(RadioOptionBinding2 binding, MyCreditTopUp option, int position) {
        // The option reads as what it adds and what it costs.
        binding.setText(option.getIncludedValue().getDisplayValue() + " - " + option.getCostInGST().getAmountDisplay());
        binding.radioButton.setChecked(position == selectedPosition);
    }
}

package I2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import java.util.Calendar;

import app.binding2.NumberPickersBinding;
import res.LayoutIds;

/**
 * Asks for a month and a year (a card's expiry) with two number pickers: months 1 to 12, years
 * from this one to {@link #YEARS_AHEAD} years on. OK hands the pair to the listener.
 */
public class DatePickerDialog {

    /** Told the picked month (1 to 12) and four-digit year. */
    public interface OnDateSelectedListener {
        void onDateSelected(int month, int year);
    }

    /** The last year offered, counted from this one. */
    static final int YEARS_AHEAD = 20;

    private final NumberPickersBinding binding;
    private final AlertDialog dialog;
    private OnDateSelectedListener listener;

    /**
     * Starts at {@code month} and {@code year}; a month outside 1 to 12 (0: none) starts at this
     * month, a year outside the range at the nearest year offered.
     */
    public DatePickerDialog(Context context, int month, int year) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.dialog_month_year_picker,
                null, false);
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        binding.firstPicker.setMinValue(1);
        binding.firstPicker.setMaxValue(12);
        binding.firstPicker.setValue(month >= 1 && month <= 12 ? month : now.get(Calendar.MONTH) + 1);
        binding.secondPicker.setMinValue(thisYear);
        binding.secondPicker.setMaxValue(thisYear + YEARS_AHEAD);
        // NumberPicker wraps a value outside its range round instead of clamping it
        binding.secondPicker.setValue(Math.max(thisYear, Math.min(year, thisYear + YEARS_AHEAD)));
        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onDateSelected(binding.firstPicker.getValue(), binding.secondPicker.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public DatePickerDialog setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}

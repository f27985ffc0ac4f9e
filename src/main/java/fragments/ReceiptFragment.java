/*
 * Extends the result screen so that a Receipt's details appear as extra text lines, and gives a
 * builder that fills a Receipt model with the result type, the heading and the details.
 */
package fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import au.com.velnelor.express.general.model.Result;
import au.com.velnelor.express.general.ui.ResultFragment;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.model.Receipt;

import java.util.List;

/**
 * A result with a receipt: the result's message, then one "label: value" line per receipt
 * detail under its heading.
 */
public class ReceiptFragment extends ResultFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any result that is not a Receipt, or a receipt with no detail list, shows only what the
        // base screen draws.
        if (!(result instanceof Receipt) || ((Receipt) result).getReceiptDetails() == null) {
            return;
        }
        // Lines are added in list order after whatever the header container already holds; a null
        // label or value is printed as "null" by the string concatenation.
        for (Receipt.ReceiptDetails detail : ((Receipt) result).getReceiptDetails()) {
            TextView line = new TextView(view.getContext());
            line.setText(detail.getLabel() + ": " + detail.getValue());
            binding.headerContainer.addView(line);
        }
    }

    public static class Builder extends ResultFragment.Builder<ReceiptFragment, Receipt> {

        /**
         * Resolves the string resource to text and then runs the text constructor.
         */
        public Builder(Result.ResultType type, @StringRes int heading) {
            this(type, AppUtils.getStringRes(heading));
        }

        public Builder(Result.ResultType type, String heading) {
            super(ReceiptFragment.class, Receipt.class, type, heading);
        }

        /**
         * Replaces the model's detail list and returns the same builder so that calls can be
         * chained.
         */
        public Builder withReceiptDetails(List<Receipt.ReceiptDetails> receiptDetails) {
            model.setReceiptDetails(receiptDetails);
            return this;
        }
    }
}

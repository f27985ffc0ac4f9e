package cards;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ViewGroupBindings;
import app.databinding.ButtonPairBinding;
import au.com.velnelor.express.general.ui.BaseVoidPresenter;
import au.com.velnelor.express.general.ui.DataView;
import au.com.velnelor.express.moa.R;
import au.com.velnelor.express.moa.bill.payment.CreditCards;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.CreditCard;

import java.util.ArrayList;
import java.util.List;

import fragments.BaseFragment;

/**
 * Lists the stored cards of the payment form. Picking one hands its index back to the host;
 * the button asks the host for a new-card form instead. Either way the host is told through
 * notifyWindowAttached, as the payment form tells it.
 */
public class CardSelectionFragment extends BaseFragment<Void, BaseVoidPresenter, ButtonPairBinding> {

    private int selectedIndex;
    private boolean cardSelected;

    public static CardSelectionFragment newInstance(CreditCards creditCards, int selectedIndex) {
        return new CardSelectionFragment().withArguments(creditCards, selectedIndex);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_stored_credit_card;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CreditCards creditCards = getSerializableArgument(DataView.Arg.FIRST);
        Integer index = getSerializableArgument(DataView.Arg.SECOND);
        selectedIndex = index == null ? 0 : index;

        List<String> rows = new ArrayList<>();
        if (creditCards != null && creditCards.getList() != null) {
            for (CreditCard card : creditCards.getList()) {
                rows.add(card.getNumber() + "  " + card.getExpiryDate());
            }
        }

        // The card rows go in the layout's list container, its first child.
        ViewGroup list = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        ViewGroupBindings.populateAdapter(list,
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows),
                (container, clickedView, position) -> onCardClicked(position));

        binding.actionButton.setOnClickListener(this::onNewCardClicked);
    }

    private void onCardClicked(int position) {
        selectedIndex = position;
        cardSelected = true;
        notifyWindowAttached();
    }

    private void onNewCardClicked(View v) {
        cardSelected = false;
        notifyWindowAttached();
    }

    public boolean isCardSelected() {
        return cardSelected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}

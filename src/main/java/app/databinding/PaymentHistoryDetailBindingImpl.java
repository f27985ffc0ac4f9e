/*
 * Binds a payment receipt layout to six variables: a payment status, two receipt adapters, a
 * receipt item, a view model and payment details. Each setter stores its value, sets its own dirty
 * bit and requests a rebind. executeBindings then snapshots and clears the bits, recomputes only
 * the text, icons and visibilities whose inputs changed, writes them to the views, and finally
 * flushes the four included detail rows. Bit 0x40 marks a full refresh and is tested in every
 * branch alongside the setter bits, while 0x400 exists only inside one pass.
 */
package app.databinding;

import app.binding.ViewBindingAdapters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.moa.bill.paymenthistory.PaymentHistoryViewModel;
import au.com.velnelor.express.moa.bill.paymenthistory.ReceiptDetailsAdapter;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentHistoryDetails;
import au.com.velnelor.express.moa.bill.paymenthistory.model.PaymentStatus;
import au.com.velnelor.express.moa.bill.paymenthistory.model.ReceiptItem;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.express.views.binding.TextAttributeAdapter;
import au.com.velnelor.express.views.util.ShowSeparator;
import app.logging.NumberFormatUtils;
import app.binding.SeparatorBindings;

public class PaymentHistoryDetailBindingImpl extends PaymentHistoryReceiptBinding {

  /**
   * Twenty slots, matching the 20-entry bindings array that mapBindings fills in the constructor.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
      20);
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 12, a LinearLayout, holds four copies of the same included row layout at binding
    // indices 14 to 17, which the constructor casts to TitleTextBinding2.
    sIncludes.setIncludes(12,
        new String[]{"layout_receipt_detail", "layout_receipt_detail",
            "layout_receipt_detail", "layout_receipt_detail"},
        new int[]{14, 15, 16, 17},
        new int[]{R.layout.layout_receipt_detail, R.layout.layout_receipt_detail,
            R.layout.layout_receipt_detail, R.layout.layout_receipt_detail});
    // Views with ids but no expressions get indices 18 and 19 so mapBindings can still locate
    // them; both are handed to the superclass constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 18);
    sViewsWithIds.put(R.id.emailDateLogo, 19);
  }

  // views
  private final android.widget.LinearLayout mboundView0;
  private final TitleTextBinding2 mboundView14;
  private final TitleTextBinding2 mboundView15;
  private final TitleTextBinding2 mboundView16;
  private final TitleTextBinding2 mboundView17;
  private final android.widget.TextView mboundView11;
  private final android.widget.TextView mboundView10;
  private final android.widget.LinearLayout mboundView12;
  private final android.widget.LinearLayout mboundView13;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView4;
  private final android.widget.LinearLayout mboundView5;
  private final android.widget.TextView mboundView6;
  private final android.widget.TextView mboundView7;
  private final androidx.recyclerview.widget.RecyclerView mboundView9;

  /**
   * mapBindings walks the inflated tree once and returns an array indexed by binding position; the
   * private constructor then casts each entry to its view type.
   */
  public PaymentHistoryDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private PaymentHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are watched, which is why onFieldChange can
    // always return false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[18]
    );
    // Each bound view's tag is cleared once mapBindings has used it to find the view.
    this.titleView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    mboundView14 = (TitleTextBinding2) bindings[14];
    // Registering each included binding makes it a child of this one, so it is tied to this
    // binding's rebind cycle.
    setContainedBinding(mboundView14);
    mboundView15 = (TitleTextBinding2) bindings[15];
    setContainedBinding(mboundView15);
    mboundView16 = (TitleTextBinding2) bindings[16];
    setContainedBinding(mboundView16);
    mboundView17 = (TitleTextBinding2) bindings[17];
    setContainedBinding(mboundView17);
    this.mboundView13 = (android.widget.LinearLayout) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
    this.mboundView9.setTag(null);
    this.itemList.setTag(null);
    this.dateView.setTag(null);
    setRootTag(root);
    // Called last so the first pass runs with every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, replacing any setter bits, because the 0x40 bit alone already
      // triggers every branch.
      mDirtyFlags = 0x40L;
    }
    // The children are reset as well, so their titles, subtitles and icon are rebound on the next
    // pass.
    mboundView14.invalidateAll();
    mboundView15.invalidateAll();
    mboundView16.invalidateAll();
    mboundView17.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own bits are checked under the lock; the four children are then asked outside
    // it, and any one with pending work makes the whole binding pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView14.hasPendingBindings()) {
      return true;
    }
    if (mboundView15.hasPendingBindings()) {
      return true;
    }
    if (mboundView16.hasPendingBindings()) {
      return true;
    }
    if (mboundView17.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (558 == variableId) {
      setPaymentStatus((PaymentStatus) variable);
    } else if (16 == variableId) {
      setSelectedMethod((ReceiptDetailsAdapter) variable);
    } else if (751 == variableId) {
      setMethodOption((ReceiptDetailsAdapter) variable);
    } else if (616 == variableId) {
      setReceiptItem((ReceiptItem) variable);
    } else if (551 == variableId) {
      setViewModel((PaymentHistoryViewModel) variable);
    } else if (555 == variableId) {
      setPaymentDetails((PaymentHistoryDetails) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPaymentStatus(PaymentStatus PaymentStatus) {
    this.mPaymentStatus = PaymentStatus;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(558);
    super.requestRebind();
  }

  @Override
  public void setSelectedMethod(ReceiptDetailsAdapter SelectedMethod) {
    this.mSelectedMethod = SelectedMethod;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setMethodOption(ReceiptDetailsAdapter MethodOption) {
    this.mMethodOption = MethodOption;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(751);
    super.requestRebind();
  }

  @Override
  public void setReceiptItem(ReceiptItem ReceiptItem) {
    this.mReceiptItem = ReceiptItem;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(616);
    super.requestRebind();
  }

  @Override
  public void setViewModel(PaymentHistoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(551);
    super.requestRebind();
  }

  @Override
  public void setPaymentDetails(PaymentHistoryDetails PaymentDetails) {
    this.mPaymentDetails = PaymentDetails;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(555);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The owner is passed down so the four included rows observe the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView14.setLifecycleOwner(lifecycleOwner);
    mboundView15.setLifecycleOwner(lifecycleOwner);
    mboundView16.setLifecycleOwner(lifecycleOwner);
    mboundView17.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and zeroed atomically, so a setter called during this pass marks a new
    // rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentStatus paymentStatus = mPaymentStatus;
    ReceiptDetailsAdapter selectedMethod = mSelectedMethod;
    swipe.BaseRecyclerAdapter methodOption = mMethodOption;
    ReceiptItem receiptItem = mReceiptItem;
    PaymentHistoryViewModel viewModel = mViewModel;
    PaymentHistoryDetails paymentDetails = mPaymentDetails;

    Drawable paymentStatusBackground = null;
    String paymentStatusText = null;
    Drawable paymentStatusIcon = null;
    // Status values are read only when the status changed or on a full pass; a null status leaves
    // all three null, and they are still written to dateView below.
    if ((dirtyFlags & 0x41L) != 0 && paymentStatus != null) {
      paymentStatusBackground = paymentStatus.getBackground();
      paymentStatusText = paymentStatus.getStatus();
      paymentStatusIcon = paymentStatus.getIcon();
    }
    // The option list shows only for a non-null adapter with at least one item; for example, a
    // null adapter counts as 0 items and gives false.
    boolean hasMethodOptions = (dirtyFlags & 0x44L) != 0
        && (methodOption != null ? methodOption.getItemCount() : 0) > 0;

    String gstText = null;
    boolean gstVisible = false;
    boolean requestCompleted = false;
    String paymentAmount = null;
    String paymentDateTime = null;
    String receiptIdText = null;
    String issueDateTime = null;
    boolean receiptItemPresent = false;
    // 0x78 covers the receipt, the view model, the details and a full pass, because the invoice
    // row depends on all three variables.
    if ((dirtyFlags & 0x78L) != 0) {
      // Receipt-derived text is rebuilt only when the receipt changed or on a full pass.
      if ((dirtyFlags & 0x48L) != 0) {
        String gstAmount = null;
        String paymentReceiptId = null;
        if (receiptItem != null) {
          paymentAmount = receiptItem.getPaymentAmountDisplay();
          paymentDateTime = receiptItem.getPaymentDateTime();
          gstAmount = receiptItem.getGstAmount();
          issueDateTime = receiptItem.getIssueDateTime();
          paymentReceiptId = receiptItem.getPaymentReceiptId();
        }
        // This flag controls the root layout's visibility, so a null receipt hides the whole
        // screen.
        receiptItemPresent = receiptItem != null;
        // The GST amount is always parsed and formatted, but the GST line shows only when the raw
        // string is non-empty.
        float gst = NumberFormatUtils.parseAmount(gstAmount);
        boolean gstEmpty = TextUtils.isEmpty(gstAmount);
        // The receipt id label picks one of two string templates depending on Service.isPrepaid().
        receiptIdText = AppUtils.getStringRes(Service.isPrepaid() ? 2131956559 : 2131956547,
            paymentReceiptId);
        // Uses the default locale with two decimals after a dollar sign; for example, 1.5 becomes
        // $1.50.
        String gstFormatted = String.format("$%.2f", Float.valueOf(gst));
        gstText = AppUtils.getStringRes(2131956409, gstFormatted);
        gstVisible = !gstEmpty;
      }
      // The view model judges completion from the receipt's request status; with no view model,
      // completion stays false.
      String requestStatus = receiptItem != null ? receiptItem.getRequestStatus() : null;
      if (viewModel != null) {
        requestCompleted = viewModel.isUploadComplete(requestStatus);
      }
      // 0x400 requests the invoice id check below
      if (requestCompleted) {
        // Only a completed request turns on the invoice-id check further down.
        dirtyFlags |= 0x400L;
      } else {
        dirtyFlags |= 0x200L;
      }
    }

    String cardDigitsText = null;
    String orderActionText = null;
    String orderIdText = null;
    boolean orderActionVisible = false;
    boolean orderIdVisible = false;
    int paymentTypeIcon = 0;
    // 0x70 covers the details, the view model and a full pass, since the card icon needs the
    // details' card type and the view model.
    if ((dirtyFlags & 0x70L) != 0) {
      if ((dirtyFlags & 0x60L) != 0) {
        String ccLast4Digits = null;
        String orderActionId = null;
        String orderId = null;
        if (paymentDetails != null) {
          ccLast4Digits = paymentDetails.getCcLast4Digits();
          orderActionId = paymentDetails.getOrderActionId();
          orderId = paymentDetails.getOrderId();
        }
        // Labels are built even from null values; the visibility flags below decide whether they
        // appear.
        cardDigitsText = AppUtils.getStringRes(2131956417, ccLast4Digits);
        orderActionText = this.mboundView7.getResources().getString(2131956413, orderActionId);
        boolean orderActionEmpty = TextUtils.isEmpty(orderActionId);
        boolean orderIdEmpty = TextUtils.isEmpty(orderId);
        orderIdText = this.mboundView6.getResources().getString(2131956414, orderId);
        orderActionVisible = !orderActionEmpty;
        orderIdVisible = !orderIdEmpty;
        dirtyFlags |= orderIdVisible ? 0x1000L : 0x800L;
      }
      String cardType = paymentDetails != null ? paymentDetails.getCardType() : null;
      if (viewModel != null) {
        paymentTypeIcon = viewModel.getPaymentTypeIcon(cardType);
      }
    }
    // The order section shows when either id is present; for example, an order id with an empty
    // action id shows the section with only the order id row.
    boolean orderDetailsVisible = (dirtyFlags & 0x60L) != 0 && (orderIdVisible || orderActionVisible);

    boolean invoiceVisible = false;
    // For example, a completed request with a non-empty invoice id makes the row visible, while an
    // empty id or an incomplete request leaves it hidden.
    if ((dirtyFlags & 0x400L) != 0) {
      invoiceVisible = !TextUtils.isEmpty(paymentDetails != null ? paymentDetails.getInvoiceId() : null);
    }
    // Keeps the row hidden unless this pass found the request complete.
    if ((dirtyFlags & 0x78L) == 0 || !requestCompleted) {
      invoiceVisible = false;
    }

    // Static content is applied only on a full pass: the title description, the four subtitles,
    // the service id title and separators for both lists.
    if ((dirtyFlags & 0x40L) != 0) {
      // The content description is set only when the build SDK is 4 or higher.
      if (getBuildSdkInt() >= 4) {
        this.titleView.setContentDescription(this.titleView.getResources().getString(2131951658, this.titleView.getResources().getString(2131956401)));
      }
      this.mboundView14.setSubtitle(getRoot().getResources().getString(2131956404));
      this.mboundView15.setSubtitle(getRoot().getResources().getString(2131956416));
      // The service id is read only on a full pass, so a later change shows only after
      // invalidateAll.
      this.mboundView16.setTitle(Service.getServiceId());
      this.mboundView16.setSubtitle(getRoot().getResources().getString(2131956400));
      this.mboundView17.setSubtitle(getRoot().getResources().getString(2131956411));

      SeparatorBindings.bindSeparator(this.mboundView9, Boolean.TRUE, ShowSeparator.ONLY_MIDDLE, null);
      SeparatorBindings.bindSeparator(this.itemList, Boolean.TRUE, ShowSeparator.ONLY_MIDDLE, null);
    }
    // The payment amount is written to two views, mboundView10 and mboundView2.
    if ((dirtyFlags & 0x48L) != 0) {
      ViewBindingAdapters.setVisible(this.mboundView0, receiptItemPresent);
      TextViewBindingAdapter.setText(this.mboundView10, paymentAmount);
      TextViewBindingAdapter.setText(this.mboundView11, gstText);
      ViewBindingAdapters.setVisible(this.mboundView11, gstVisible);
      this.mboundView14.setTitle(paymentDateTime);
      this.mboundView17.setTitle(issueDateTime);
      TextViewBindingAdapter.setText(this.mboundView2, paymentAmount);
      TextViewBindingAdapter.setText(this.mboundView4, receiptIdText);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.mboundView15.setTitle(cardDigitsText);
      ViewBindingAdapters.setVisible(this.mboundView5, orderDetailsVisible);
      ViewBindingAdapters.setVisible(this.mboundView6, orderIdVisible);
      TextAttributeAdapter.setTextValue(this.mboundView6, orderIdText, null);
      ViewBindingAdapters.setVisible(this.mboundView7, orderActionVisible);
      TextAttributeAdapter.setTextValue(this.mboundView7, orderActionText, null);
    }
    // The card icon is written whenever the view model or the details change.
    if ((dirtyFlags & 0x70L) != 0) {
      this.mboundView15.setIcon(paymentTypeIcon);
    }
    if ((dirtyFlags & 0x78L) != 0) {
      ViewBindingAdapters.setVisible(this.mboundView13, invoiceVisible);
    }
    // The adapter is attached and its visibility set together, so the list stays hidden when it
    // has no items.
    if ((dirtyFlags & 0x44L) != 0) {
      this.mboundView9.setAdapter(methodOption);
      ViewBindingAdapters.setVisible(this.mboundView9, hasMethodOptions);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.itemList.setAdapter(selectedMethod);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      ViewBindingAdapter.setBackground(this.dateView, paymentStatusBackground);
      TextViewBindingAdapter.setDrawableEnd(this.dateView, paymentStatusIcon);
      TextViewBindingAdapter.setText(this.dateView, paymentStatusText);
    }
    // The included rows are flushed last so the titles, subtitles and icon set above reach their
    // views in this same pass.
    executeBindingsOn(mboundView14);
    executeBindingsOn(mboundView15);
    executeBindingsOn(mboundView16);
    executeBindingsOn(mboundView17);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Backs the card payment steps: it serializes card details into an XML setup request, builds
 * touch-confirm requests, and on a confirmed charge clears the last trace id, stores the recharge
 * and broadcasts success. Setup requests go out through fetch together with the caller's
 * ResultCallback. cacheBalanceData removes cached responses that a recharge makes stale, so the
 * next reads go back to the services.
 */
package au.com.velnelor.express.moa.recharge.creditcard;

import android.content.Intent;

import au.com.velnelor.express.common.cache.CacheManager;
import au.com.velnelor.express.general.util.AppUtils;
import au.com.velnelor.express.general.util.TextFormatter;
import au.com.velnelor.express.moa.recharge.RechargeAction;
import au.com.velnelor.express.moa.recharge.RechargeStorage;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupRequest;
import au.com.velnelor.express.moa.recharge.creditcard.model.MSCAppSetupResponse;
import au.com.velnelor.express.moa.recharge.creditcard.model.PrepaidRecharge;
import au.com.velnelor.express.moa.util.Pref;
import au.com.velnelor.express.moa.util.Service;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.ConfirmTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.SetupTransactionResponse;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchConfirmRequest;
import au.com.velnelor.portal.express.mobileapi.model.billing.payment.TouchSetupRequest;
import au.com.velnelor.portal.express.mobileapi.model.usage.PrepaidBalance;

import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import app.request.ResultCallback;
import api.ApiServiceLocator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CreditCardViewModel extends RechargeBaseViewModel<Void> {

  /**
   *
   * @param mscAppSetupRequest the card details to serialize
   * @return a document as a clean xml string, or null when it could not be built
   */
  private String buildCardXml(MSCAppSetupRequest mscAppSetupRequest) {
    // Starts null and stays null if building the document or transforming it throws; no exception
    // reaches the caller.
    String cardXml = null;

    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document document = builder.newDocument();

      // root element
      Element rootNode = document.createElement(mscAppSetupRequest.getClass().getSimpleName());
      document.appendChild(rootNode);

      // Each request field becomes one child element holding its value as text, in the fixed order
      // traceID, useToken, cardHolderName, cardNumber, cardExpiryMonth, cardExpiryYear,
      // cardSecurityCode, storeToken.
      Element traceIDElement = document.createElement("traceID");
      traceIDElement.appendChild(document.createTextNode(mscAppSetupRequest.getTraceID()));
      rootNode.appendChild(traceIDElement);

      Element useTokenElement = document.createElement("useToken");
      useTokenElement.appendChild(document.createTextNode(mscAppSetupRequest.getUseToken()));
      rootNode.appendChild(useTokenElement);

      Element cardHolderNameElement = document.createElement("cardHolderName");
      cardHolderNameElement.appendChild(document.createTextNode(mscAppSetupRequest.getCardHolderName()));
      rootNode.appendChild(cardHolderNameElement);

      Element cardNumberElement = document.createElement("cardNumber");
      cardNumberElement.appendChild(document.createTextNode(mscAppSetupRequest.getCardNumber()));
      rootNode.appendChild(cardNumberElement);

      Element cardExpiryMonthElement = document.createElement("cardExpiryMonth");
      cardExpiryMonthElement.appendChild(document.createTextNode(mscAppSetupRequest.getCardExpiryMonth()));
      rootNode.appendChild(cardExpiryMonthElement);

      Element cardExpiryYearElement = document.createElement("cardExpiryYear");
      cardExpiryYearElement.appendChild(document.createTextNode(mscAppSetupRequest.getCardExpiryYear()));
      rootNode.appendChild(cardExpiryYearElement);

      Element cardSecurityCodeElement = document.createElement("cardSecurityCode");
      cardSecurityCodeElement.appendChild(document.createTextNode(mscAppSetupRequest.getCardSecurityCode()));
      rootNode.appendChild(cardSecurityCodeElement);

      Element storeTokenElement = document.createElement("storeToken");
      storeTokenElement.appendChild(document.createTextNode(mscAppSetupRequest.getStoreToken()));
      rootNode.appendChild(storeTokenElement);

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      // Enables the JAXP secure-processing feature on the factory before the transformer is
      // created from it.
      transformerFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      Transformer transformer = transformerFactory.newTransformer();
      // Indented output with no XML declaration; the line breaks that indentation adds are removed
      // below, so the result is one line.
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("omit-xml-declaration", "yes");

      StringWriter stringWriter = new StringWriter();
      transformer.transform(new DOMSource(document), new StreamResult(stringWriter));

      StringBuffer stringBuffer = stringWriter.getBuffer();
      String stringEntry = stringBuffer.toString();

      //need to strip the new lines that are used in formatting the xml
      cardXml = stringEntry.replaceAll("\n|\r", "");
    } catch (ParserConfigurationException | TransformerException x) {
      cardXml = null;
    }

    return cardXml;
  }

  /**
   * Removes cached responses that a recharge makes stale: the discount campaigns for the balance's
   * product and compact international service id, the owner's auto-recharge status, and the
   * countdown-offer options for the product. The service calls are built here to identify cache
   * entries and are not run; the options entry is keyed by its request URL path.
   */
  public void cacheBalanceData(PrepaidBalance balance) {
    CacheManager manager = CacheManager.getInstance();

    manager.removeByRequests(ApiServiceLocator.provideRechargeService().discountCampaigns(balance.getProductId(),
            TextFormatter.toCompactInternational(balance.getServiceId())),
        ApiServiceLocator.provideAutoRechargeService().autoRechargeStatus(Service.getServiceId()));
    CacheManager.getInstance().removeByKeys(ApiServiceLocator.provideRechargeService()
        .getOptionsWithCountdownOffer(balance.getProductId(), null, false, false, false)
        .request().url().uri().getPath());
  }

  /**
   * Maps each argument onto one request field; nothing is validated here.
   */
  protected TouchConfirmRequest createTouchConfirmRequest(String tranReference, String serviceId,
                                                          String productServiceId, float amount, String ccvCode) {
    TouchConfirmRequest request = new TouchConfirmRequest();
    request.setTraceId(tranReference);
    request.setOwnerServiceId(serviceId);
    request.setRechargeServiceId(productServiceId);
    request.setVoucherCode(ccvCode);
    request.setAmount(amount);
    return request;
  }

  /**
   * Clears the stored last trace id, then saves the recharge as the last recharge for the service
   * unless it is null or an add-on. The callback runs before the RECHARGE_SUCCESS local broadcast
   * is sent.
   */
  protected void onConfirmSuccess(ResultCallback<ConfirmTransactionResponse> callback, ConfirmTransactionResponse response,
                               String serviceId, PrepaidRecharge rechargeRequest) {
    au.com.velnelor.express.general.util.Pref.setString(Pref.Key.TOUCH_LAST_TRACE_ID, null);

    if (rechargeRequest != null && !rechargeRequest.getRecharge().isAddOn()) {
      RechargeStorage.saveLastRecharge(serviceId, rechargeRequest);
    }
    callback.onResult(response);
    LocalBroadcastManager
        .getInstance(AppUtils.getContext())
        .sendBroadcast(new Intent(RechargeAction.RECHARGE_SUCCESS.name()));
  }

  public void setupCardPaymentXml(MSCAppSetupRequest mscAppSetupRequest,
                               ResultCallback<MSCAppSetupResponse> callback) {
    // The card details travel as the single-line XML string that buildCardXml returns.
    String cardRequestXml = buildCardXml(mscAppSetupRequest);
    fetch(ApiServiceLocator.provideTouchNewCCServiceXml().setupCCPaymentXML(cardRequestXml), callback);
  }

  /**
   * Variant of setup that sends a TouchSetupRequest object through the recharge service rather
   * than the XML service.
   */
  public void setupCardPayment(TouchSetupRequest touchSetupRequest,
                               ResultCallback<SetupTransactionResponse> callback) {
    fetch(ApiServiceLocator.provideRechargeService().setupCCPayment(touchSetupRequest), callback);
  }
}

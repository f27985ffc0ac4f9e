// Stand-in for the ID-document scanning SDK (not served): events of one scan part.
package com.ixrerex.nv.custom;

import com.ixrerex.core.data.document.ScanSide;
import com.ixrerex.nv.nfc.custom.JalratorCustomNfcInterface;
import com.ixrerex.nv.nfc.custom.JalratorCustomNfcPresenter;

public interface JalratorCustomScanInterface {
    JalratorCustomNfcInterface getJalratorCustomNfcInterface();

    void onJalratorCameraAvailable();

    void onJalratorDisplayBlurHint();

    void onJalratorExtractionStarted();

    void onJalratorFaceInLandscape();

    void onJalratorNoUSAddressFound();

    void onJalratorPrepareScanning();

    void onJalratorPresentConfirmationView(JalratorConfirmationType confirmationType);

    void onJalratorScanForPartCanceled(ScanSide side, JalratorCancelReason jalratorCancelReason);

    void onJalratorScanForPartFinished(ScanSide scanSide, boolean allPartsScanned);

    void onJalratorShowLegalAdvice(String legalAdvice);

    void onJalratorStartNfcExtraction(JalratorCustomNfcPresenter jalratorCustomNfcPresenter);
}

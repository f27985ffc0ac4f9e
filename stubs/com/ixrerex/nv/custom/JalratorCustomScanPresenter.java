// Stand-in for the ID-document scanning SDK (not served): capture of one scan part. The frame
// comes from the scan view once it shows a picture and the scanning service decides on it; a document part is then
// confirmed by the user, a face part is done once accepted.
package com.ixrerex.nv.custom;

import com.ixrerex.core.data.document.ScanSide;

public class JalratorCustomScanPresenter {
    private final JalratorCustomSDKController controller;
    private final ScanSide side;
    private final JalratorCustomScanView scanView;
    private final JalratorCustomConfirmationView confirmationView;
    private final JalratorCustomScanInterface scanInterface;
    private boolean scanning;
    private boolean captured;

    JalratorCustomScanPresenter(JalratorCustomSDKController controller, ScanSide side, JalratorCustomScanView scanView,
            JalratorCustomConfirmationView confirmationView, JalratorCustomScanInterface scanInterface) {
        this.controller = controller;
        this.side = side;
        this.scanView = scanView;
        this.confirmationView = confirmationView;
        this.scanInterface = scanInterface;
    }

    public void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        captured = false;
        scanInterface.onJalratorCameraAvailable();
        scanInterface.onJalratorPrepareScanning();
        scanView.whenShown(this::capture);
    }

    /** The view shows a picture: its frame goes to the scanning service. */
    private void capture() {
        controller.upload(side, scanView.captureFrame(), scanInterface, () -> {
            if (!scanning) {
                return;
            }
            scanning = false;
            captured = true;
            if (side == ScanSide.FACE || confirmationView == null) {
                scanInterface.onJalratorScanForPartFinished(side, controller.partFinished(side));
            } else {
                confirmationView.setImageDrawable(scanView.getDrawable());
                scanInterface.onJalratorPresentConfirmationView(JalratorConfirmationType.CONFIRM);
            }
        });
    }

    public void stopScan() {
        scanning = false;
        scanView.whenShown(null);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void retryScan() {
        scanning = false;
        startScan();
    }

    public void confirmScan() {
        if (captured) {
            captured = false;
            scanInterface.onJalratorExtractionStarted();
            scanInterface.onJalratorScanForPartFinished(side, controller.partFinished(side));
        }
    }

    public void destroy() {
        scanning = false;
        scanView.whenShown(null);
        captured = false;
    }
}

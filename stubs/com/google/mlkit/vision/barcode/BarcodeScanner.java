// Stand-in for ML Kit's BarcodeScanner (a detection engine, not served by Maven Central): a plain
// stand-in with no decoder. Each image is taken and the task completes at once with no barcode
// found, so a scan screen waits for the next frame as it does while no barcode is in view.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public BarcodeScannerOptions getOptions() {
        return options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        return Tasks.forResult(new ArrayList<>());
    }

    public void close() {
    }
}

// Stand-in for ML Kit's BarcodeScanner (a detection engine, not served by Maven Central): each
// image's luminance plane is handed to the served ZXing decoder, limited to the formats of the
// options; the task completes at once with the barcode found, or with none, so a scan screen
// waits for the next frame as it does while no barcode is in view.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanner {
    private final BarcodeScannerOptions options;

    BarcodeScanner(BarcodeScannerOptions options) {
        this.options = options;
    }

    public BarcodeScannerOptions getOptions() {
        return options;
    }

    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int format : options.getFormats()) {
            if (format == Barcode.FORMAT_CODE_128) formats.add(BarcodeFormat.CODE_128);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // the first width x height bytes of a YUV frame are its luminance
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                image.getByteBuffer(), image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false))), hints);
            found.add(new Barcode(Barcode.FORMAT_CODE_128, result.getText()));
        } catch (ReaderException noBarcode) {
            // none in view
        }
        return Tasks.forResult(found);
    }

    public void close() {
    }
}

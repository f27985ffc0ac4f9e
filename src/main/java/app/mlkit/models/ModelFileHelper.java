/*
 * Holds the names of the ML Kit model directories and an MlKitContext. Each name is built by
 * String.format from one template, so "translate" yields "com.google.mlkit.translate.models".
 */
package app.mlkit.models;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.sdkinternal.MlKitContext;

@KeepForSdk
public class ModelFileHelper {

    private static final GmsLogger LOGGER = new GmsLogger("ModelFileHelper", "");

    @RecentlyNonNull
    public static final String TRANSLATE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "translate");

    @RecentlyNonNull
    public static final String CUSTOM_MODELS_DIR = String.format("com.google.mlkit.%s.models", "custom");

    /**
     * Package-private, unlike the two public directory names, so only this package can read it.
     */
    static final String BASE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "base");

    private final MlKitContext delegate;

    /**
     * Stores the given context as the delegate without checking it.
     */
    public ModelFileHelper(@RecentlyNonNull MlKitContext nativeContext) {
        this.delegate = nativeContext;
    }

}

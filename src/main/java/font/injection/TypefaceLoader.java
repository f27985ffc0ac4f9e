package font.injection;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Loads font assets once each and keeps them, so every view shares one typeface per file. */
final class TypefaceLoader {
  private static final Map<String, Typeface> cache = new HashMap<>();

  private TypefaceLoader() {}

  /** The typeface of the asset at {@code path}, or null when the asset is missing or no font. */
  static synchronized Typeface load(AssetManager assets, String path) {
    if (!cache.containsKey(path)) {
      Typeface typeface = null;
      try {
        typeface = Typeface.createFromAsset(assets, path);
      } catch (RuntimeException e) {
        Log.w("TypefaceLoader", "cannot load font asset " + path, e);
      }
      cache.put(path, typeface);
    }
    return cache.get(path);
  }

  /** Whether {@code typeface} was loaded here (false for null). */
  static synchronized boolean isLoaded(Typeface typeface) {
    return typeface != null && cache.containsValue(typeface);
  }
}

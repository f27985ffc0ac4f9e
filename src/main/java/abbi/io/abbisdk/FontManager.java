package abbi.io.abbisdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * The fonts campaigns name by family: a file fonts/FAMILY.ttf or .otf in the app's assets, else
 * the system's font of that family. Loaded fonts are kept.
 */
public class FontManager {
    private static FontManager instance;
    private final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Forgets the loaded fonts (a new app definition may name other files).
     */
    public synchronized void init() {
        cache.clear();
    }

    public synchronized Typeface getTypeface(Context context, String family) {
        if (family == null || family.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = cache.get(family);
        if (typeface == null) {
            for (String extension : new String[]{".ttf", ".otf"}) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + family + extension);
                    break;
                } catch (Exception ignored) {
                    // not in the app's assets
                }
            }
            if (typeface == null) {
                typeface = Typeface.create(family, Typeface.NORMAL);
            }
            cache.put(family, typeface);
        }
        return typeface;
    }

    public Typeface loadTypeface(Context context, String family) {
        return getTypeface(context, family);
    }

    /**
     * The font files in the app's assets/fonts, for the integration upload.
     */
    public JSONArray getAppFonts(Application app) {
        JSONArray fonts = new JSONArray();
        try {
            String[] files = app.getAssets().list("fonts");
            if (files != null) {
                for (String file : files) fonts.put(file);
            }
        } catch (Exception e) {
            Logger.error("getAppFonts failed: %s", e.getMessage());
        }
        return fonts;
    }
}

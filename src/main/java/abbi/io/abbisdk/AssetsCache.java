/*
 * Keeps a single shared cache helper that starts image loads for several kinds of target views
 * and, when init is called, deletes stored image files whose recorded timestamp is more than 14
 * days old. Each load turns the image URL into a bare file name with fileNameOf and hands the URL,
 * the name and the target to an ImageLoadTask. No load starts while SdkCore has no Application.
 * The expiry pass reads a JSON object of URL-to-millisecond timestamps stored under cacheName
 * through UserDataManager.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.widget.ImageView;

import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public class AssetsCache {

    private static volatile AssetsCache instance = null;
    /**
     * Preferences name under which the asset timestamps are read; it is derived from the app-wide
     * prefs name.
     */
    private String cacheName = UserDataManager.appPrefsName + ".assets.cache";

    public static synchronized AssetsCache getInstance(){
        if(instance==null) instance = new AssetsCache();
        return instance;
    }

    /**
     * Returns the last slash-separated segment, e.g. a URL ending in /icons/logo.png gives
     * logo.png; a null URL throws inside the try and comes back as null.
     */
    private  String fileNameOf(String fileUrl) {
        try {
            String[] parts = fileUrl.split("/");
            fileUrl = parts[parts.length - 1];
        } catch (Exception e){}
        return fileUrl;
    }

    private void deleteImage(String fileName) {
        try {
            File file = new File(SdkCore.getApp().getFilesDir(), fileName);
            file.delete();
        } catch (Exception e) {
            Logger.error("===ERR deleteImage FAILED "+fileName+" , err "+e.getLocalizedMessage());
        }
    }

    /**
     * Runs only through init. An entry has its file deleted from the app files dir when its
     * timestamp plus 14 days (1,209,600,000 ms) is before now. A missing or non-numeric timestamp
     * reads as 0 and so always expires. A failing entry is skipped without stopping the loop.
     */
    private void initAssetsCache() {

        try {
          Object o = UserDataManager.getInstance().getUserValue(cacheName, "assets.key");
            if(o==null) return;
            JSONObject assets = new JSONObject(o.toString());

            Logger.info("initAssetsCache - assets found "+assets.toString());

            Iterator<String> keys = assets.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                try {
                long cacheExpired = 14 * 24 * 60 * 60 * 1000l; // 14 days
                    String fileName = fileNameOf(key);
                    long timestamp = assets.optLong(key,0);

                    if (timestamp+cacheExpired < System.currentTimeMillis()) {
                        deleteImage(fileName);
                    }

                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            Logger.error("===== ERR initAssetsCache  , err "+e.getLocalizedMessage());
        }
    }

    public void loadImage(String imageUrl, BitmapHolder bitmapHolder) {
        String fileName = fileNameOf(imageUrl);
        Application app = SdkCore.getApp();
        if (app != null) {
            new ImageLoadTask(bitmapHolder,app,imageUrl,fileName).execute(new String[]{fileName});
        }
    }

    public void loadImage(String imageUrl, ButtonView element) {
        String fileName = fileNameOf(imageUrl);
        Application app = SdkCore.getApp();
        if (app != null) {
            new ImageLoadTask(element,app,imageUrl,fileName).execute(new String[]{fileName});
        }
    }

    public void loadImage(String imageUrl, ImageView element) {
            String fileName = fileNameOf(imageUrl);
        Application app = SdkCore.getApp();
        if (app != null) {
            new ImageLoadTask(element,app,imageUrl,fileName).execute(new String[]{fileName});
        }
    }


    public void loadImageSized(String imageUrl, ImageView element, int width, int height) {
        String fileName = fileNameOf(imageUrl);
        Application app = SdkCore.getApp();
        if (app != null) {
            // Width and height travel to the task as extra string arguments after the file name.
            new ImageLoadTask(element,app,imageUrl, fileName).execute(new String[]{fileName, Integer.toString(width), Integer.toString(height)});
        }
    }
    

    public void init() {
        initAssetsCache();
    }
}

/*
 * Buffers analytics events in memory and writes them in batches as encrypted files under the app's
 * files dir, so they can be read back later. addEvent tags each event and flushes once the batch
 * reaches flushSize. flush serializes the batch to a JSON array, encrypts it and writes a file
 * named by the current epoch second. Reading and deleting always target the file with the oldest
 * modification time, so callers read it and then delete it. File deletions run on short-lived
 * background threads. Age and count limits are enforced at construction and on each flush.
 */
package abbi.io.abbisdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineEventStore  {

    /**
     * Static, so every store shares one directory path. It is set only when a constructor finds a
     * context.
     */
    private static String eventsDir;
    private ArrayList<JSONObject> pendingEvents;
    private int maxAgeDays;
    private int maxFiles;
    private int flushSize;
    private EventCipher cipher;
    private boolean disabled;
	/**
	 * A single calendar is shared by all instances and is reset to now before each use.
	 */
	private final static Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	
	
	/**
	 * Uses the application context when available, else the current activity. With neither, there
	 * is no cipher and no directory, so nothing can be written or read.
	 */
	public OfflineEventStore(int maxAgeDays, int maxFiles, int flushSize) {
        Context context;
        Application application = SdkApi.getApp();
        if(application != null)
            context = application.getApplicationContext();
        else
            context = AppInspector.getInstance().getActivity();
        if(context != null) {
            cipher = new EventCipher(context);
            eventsDir = context.getFilesDir().toString() + "/events";
        }

        pendingEvents = new ArrayList<>();
        this.maxAgeDays = maxAgeDays;
        this.maxFiles = maxFiles;
        this.flushSize = flushSize;

        // A zero maxFiles or flushSize turns caching off. For example, (7, 0, 10) deletes every
        // stored file and makes addEvent ignore all events.
        boolean shouldCache = maxFiles != 0 && flushSize != 0;
        if(shouldCache) {
            deleteExpiredFiles();
        } else {
            deleteAllFiles();
            disabled = true;
        }
	}
	
	private void writeFile(String filePath, String content) {
	    BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new FileWriter(filePath));
            bufferedWriter.write(content);
            // The batch is replaced only after the content has been written, so a write that
            // throws keeps the events pending.
            pendingEvents = new ArrayList<>();
            bufferedWriter.close();

            Logger.info("Offline - flushed events to file successfully");
        } catch (IOException e) {
            Logger.error("Couldn't write events to file: " + e.getLocalizedMessage());
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException ignored) {
                }
            }
        }
	}
	
	private boolean isExpired(File file) {

        Date fileDate = new Date(file.lastModified());

        calendar.setTime(new Date());
        Date today = calendar.getTime();
        // Whole days since the epoch come from integer division by 86,400,000 ms. A file from 3
        // days plus 1 hour ago gives a diff of 3, which is expired for maxAgeDays 2 but not for 3.
        long fileDaysFromEpoch = fileDate.getTime() / (24 * 60 * 60 * 1000);
        long currentDaysFromEpoch = today.getTime() / (24 * 60 * 60 * 1000);
        long daysDiff = currentDaysFromEpoch - fileDaysFromEpoch;

        return (int)daysDiff > maxAgeDays;
	}

	private void deleteAllFiles() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.info("Offline - feature flag - delete all files");
                    // Runs on its own thread, so the constructor returns before the files are
                    // gone.
                    File[] files = listSortedFiles();
                    if(files == null || files.length == 0) return;

                    for (File file: files) {
                        file.delete();
                    }

                }  catch (Exception e) {
                    Logger.error("Couldn't delete event file: " + e.getLocalizedMessage());
                }
            }
        }).start();
    }

	private void deleteExpiredFiles() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File[] files = listSortedFiles();
                    if(files == null || files.length == 0) return;

                    for (File file: files) {
                        // Each file is judged on its own age. Sorting only fixes the deletion
                        // order.
                        if (isExpired(file))
                        {
                            file.delete();
                            Logger.info("Offline - deleted a file older than max days allowed");
                            }
                        }

                }  catch (Exception e) {
                    Logger.error("Couldn't delete event file: " + e.getLocalizedMessage());
                }
            }
        }).start();
	}

	private String serializePending() {
        JSONArray json = new JSONArray(pendingEvents);
        return json.toString();
    }

    private File[] listSortedFiles() {
        // Returns null rather than an empty array for a missing path, missing directory or empty
        // directory, so callers must check for null.
        if(TextUtils.isEmpty(eventsDir)) return null;

        File dir = new File(eventsDir);
        File[] files = dir.listFiles();

        // check that files exist
        if (files == null || files.length == 0) return null;

        // sort files by last modified
        Arrays.sort(files, new Comparator() {
            public int compareByModified(File f1, File f2) {
                return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
            }

            public int compare(Object a, Object b) {
                return compareByModified((File) a, (File) b);
            }
        });

        // Sorted ascending by last-modified time, so index 0 is always the oldest file.
        return files;
    }

    private synchronized void deleteOldestIfFull() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The count is checked on the background thread before the new file is
                    // written. A store at exactly maxFiles files is not over the limit, and at
                    // most one file is removed per flush.
                    if (isOverLimit()) {
                        File[] files = listSortedFiles();
                        if(files != null && files.length > 0) {
                            files[0].delete();
                            Logger.info("Offline - deleted a file after reaching max size allowed");

                        }
                    }

                }  catch (Exception e) {
                    Logger.error("Couldn't delete event file: " + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    private boolean isOverLimit() {
        File[] files = listSortedFiles();
        if(files == null) return false;

        // Strictly greater than, so with maxFiles 5 a sixth file must exist before the oldest is
        // dropped.
        return files.length > maxFiles;
    }

    public synchronized void flush() {
        String string = null;
        String path = null;
        // write current list of events to a file - only if there are pending items
        if (!pendingEvents.isEmpty()) {
            // The oldest-file cleanup is started before the new batch is written.
            deleteOldestIfFull();

            try {
                if(!TextUtils.isEmpty(eventsDir)) {
                    File dir = new File(eventsDir);
                    dir.mkdirs();
                }

                calendar.setTime(new Date());
                long time = calendar.getTimeInMillis();
                // Drops milliseconds, so 5,000,123 ms gives the name "5000". Two flushes within
                // the same second write to the same path.
                String fileName = Long.toString(time/1000);
                string = serializePending();

                // Without a cipher or a non-empty encrypted result, no file is written and the
                // events stay pending.
                if(cipher != null) {
                    string = cipher.encrypt(string);

                    if(!TextUtils.isEmpty(string) && !TextUtils.isEmpty(eventsDir)) {
                        path = eventsDir + "/" + fileName;
                        writeFile(path, string);
                    }
                }

            } catch (JSONException e) {
                Logger.error("Couldn't create events directory: " + e.getLocalizedMessage());
            } catch (Exception e) {
                Logger.error("Couldn't encrypt events file: " + e.getLocalizedMessage());
            }
        }
    }

	public void addEvent(JSONObject jsonObject) {
	    try {
            // A disabled store never collects events, so flush finds nothing to write.
            if(disabled) return;

            // Mutates the caller's object, adding offline set to "1" before it is buffered.
            jsonObject.put("offline", "1");
            pendingEvents.add(jsonObject);
            Logger.info("Offline - added event of type: " + jsonObject.optString("type"));

            // Compares for equality, so the flush fires when the batch hits exactly flushSize.
            if(pendingEvents.size() == flushSize) {
                flush();
            }
        } catch (JSONException e) {
            Logger.error("Could not add offline event: " + e.getLocalizedMessage());
        }
	}

	public JSONArray readOldestEvents() {

        String path;
        String fileName;
        String string;
        String decryptedString;

	    try {
            File[] files = listSortedFiles();
            // Also returns null when the directory path was never set.
            if(files == null || files.length == 0 || TextUtils.isEmpty(eventsDir)) return null;

            // read file
            File file = files[0];
            fileName = file.getName();
            // The buffer is sized from the file length and filled with a single read.
            byte[] bytes = new byte[(int)file.length()];

            FileInputStream fs = null;
            path = eventsDir + "/" + fileName;

            fs = new FileInputStream(path);
            try {
                fs.read(bytes);
            } finally {
                fs.close();
            }
            string = new String(bytes);

            // decrypt
            if(cipher != null) {
                // Only with a cipher is the content decrypted and parsed. Without one, the method
                // falls through to null even though the file was read.
                decryptedString = cipher.decrypt(string);
                JSONArray jsonArray = new JSONArray(decryptedString);
                return jsonArray;
            }

        } catch (IOException | JSONException e) {
	        Logger.error("Couldn't read events from file: " + e.getLocalizedMessage());
        } catch (Exception e) {
            Logger.error("Couldn't decrypt events file: " + e.getLocalizedMessage());
        }

        return null;
    }

    /**
     * Deletes the current oldest file on a background thread. After readOldestEvents, it removes
     * the file just read, unless newer files change the order in between.
     */
    public void deleteOldestFile() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File[] files = listSortedFiles();
                    if(files == null || files.length == 0) return;
                    files[0].delete();

                }  catch (Exception e) {
                    Logger.error("Couldn't delete event file: " + e.getLocalizedMessage());
                }
            }
        }).start();
    }
}

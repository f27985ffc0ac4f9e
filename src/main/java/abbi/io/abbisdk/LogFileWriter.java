/*
 * Buffers SDK log lines in memory and appends them to WMLogger.txt in the app's files directory.
 * addEntry fills a 200-slot array and, when it is full, hands that array to an AsyncTask and
 * starts a new one. The task appends each non-null line while holding a single-permit semaphore,
 * and copying and deleting the file hold the same permit. getLogFileCopy writes pending lines on
 * the calling thread, then copies at most the last 5,000,000 bytes to copy_WMLogger.txt. Pending
 * lines are also written when a foreground event reports that the app went to the background while
 * debug logging is on.
 */
package abbi.io.abbisdk;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.util.concurrent.Semaphore;

/**
 * Save SDK log to local storage (in /files)
 */
public class LogFileWriter implements LocalEventBus.EventListener {

    /**
     * One permit shared by the write task, the copy and the delete, so only one of them touches
     * the log file at a time; a Semaphore is not reentrant, so a holder must not call code that
     * acquires it again.
     */
    private Semaphore lock = new Semaphore(1);
    private int maxEntries = 200;
    private String fileName = "WMLogger.txt";
    private int entryCount = 0;
    /**
     * Limits only the copy: copyFile skips the head of a larger file, and the log itself is never
     * trimmed here.
     */
    private long maxFileSize = 5000000;

    private String[] entries = new String[maxEntries];

    /**
     * Register for app foreground events
     */
    public LogFileWriter() {
        LocalEventBus.getInstance().register(this, "walkme.sdk.IS_APP_FOREGROUND");
    }

    /**
     * Copy current logger file
     *
     * @param sourceFile - original log file
     * @param destFile   - copied file name
     */
    private void copyFile(File sourceFile, File destFile) {
        try {
            RandomAccessFile srcfile = new RandomAccessFile(sourceFile, "r");
            // Reads from maxFileSize bytes before the end, or from 0 for a smaller file; a
            // 6,000,000-byte log starts at offset 1,000,000, so the copy holds the last 5,000,000
            // bytes.
            srcfile.seek(srcfile.length() - maxFileSize > 0 ? srcfile.length() - maxFileSize : 0);
            OutputStream dstfile = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = srcfile.read(buffer)) > 0) {
                dstfile.write(buffer, 0, length);
            }
            dstfile.close();
            srcfile.close();
        }
        catch(Exception ex){
            // Copy failures are ignored
        }
    }

    //save & clean
    private void flushEntries() {
        LogWriteTask task = new LogWriteTask();
        // The task receives the current array; replacing the field below keeps later addEntry
        // calls from writing into the array that is being saved.
        task.execute(entries);

        entries = new String[maxEntries];
        entryCount = 0;
    }

    /**
     * Get the most recent log file
     *
     * @return - latest log file
     */
    public File getLogFileCopy() {
        File destfile = null;
        try {
            // Buffered entries are written first, on this thread, so the copy includes them.
            new LogWriteTask().doInBackground(entries);
            entries = new String[maxEntries];
            entryCount = 0;
            // Taken only after the synchronous write above, which acquires and releases this same
            // permit itself; acquiring first would make that write block forever.
            lock.acquire();
            Context context = AppInspector.getInstance().getActivity();
            if (context != null) {
                File logfile = new File(context.getFilesDir(), fileName);
                destfile = new File(context.getFilesDir(), "copy_" + fileName);
                copyFile(logfile, destfile);
            }
        } catch (Exception ex) {
            // Failures are ignored
        } finally {
            lock.release();
        }
        return destfile;
    }

    /**
     * Add log entry
     *
     * @param entry - log entry
     */
    public synchronized void addEntry(LogEntry entry) {
            // entryCount stays at most 199 here, because reaching 200 flushes the buffer and
            // resets the count to 0.
            entries[entryCount++] = entry.toString();
            if (entryCount == maxEntries) {
                flushEntries();
            }

    }

    @Override
    public void onEvent(String eventName, Bundle eventData) {
        if (eventName.equals("walkme.sdk.IS_APP_FOREGROUND")) {
            // A missing flag counts as foreground, so nothing is flushed.
            boolean isForeground = eventData.getBoolean("walkme.sdk.IS_APP_FOREGROUND", true);
            if (!isForeground) {
                if (Logger.debugEnabled) {
                    try {
                        flushEntries();
                    } catch (Exception ex) {
                        // Failures are ignored
                    }

                }
            }
        }
    }

    /**
     * Delete current log file
     */
    public void clearLog() {
        try {
            lock.acquire();
            Context context = AppInspector.getInstance().getActivity();
            if (context != null) {
                File logfile = new File(context.getFilesDir(), fileName);
                logfile.delete();
                // Buffered lines are dropped too, so they are not written into a fresh file after
                // the delete.
                entries = new String[maxEntries];
                entryCount = 0;
            }

        } catch (Exception ex) {
            // Failures are ignored
        } finally {
            lock.release();
        }
    }

    //Save log buffer to file
    class LogWriteTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... entries) {
            if(entries == null)
                return null;

            Context context = AbbiSdk2.getApplication();
            if (context != null) {
                FileOutputStream outputStream;
                try {
                    lock.acquire();
                    File logfile = new File(context.getFilesDir(), fileName);
                    if (!logfile.exists())
                        logfile.createNewFile();
                    // Append mode, so each flush adds to the existing log instead of replacing it.
                    outputStream = new FileOutputStream(logfile, true);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

                    for (String entry : entries) {
                        // A buffer written before it filled has null slots at its tail, and they
                        // are skipped.
                        if(entry == null)
                            continue;
                        outputStreamWriter.append(entry).append("\n");
                    }
                    outputStreamWriter.close();
                    outputStream.close();

                } catch (Exception e) {
                    // Write failures are ignored
                } finally {
                    lock.release();
                }
            }
            return null;
        }
    }

}

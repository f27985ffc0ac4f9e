/*
 * Streams one multipart/form-data POST over HttpURLConnection. The constructor opens the
 * connection and its request body straight away. Each addFile call then writes one part, with its
 * headers and the raw file bytes, and readResponse writes the closing boundary and reads the
 * reply. Calls must follow that order, and each instance serves a single request, because
 * readResponse closes the writer and disconnects.
 */
package abbi.io.abbisdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartUploader {

    /**
     * Separates the parts in the body. It is built from the current time and also sent in the
     * Content-Type header, so the server can split the parts.
     */
    private final String boundary;
    private HttpURLConnection connection;
    private String charset;
    private OutputStream outputStream;
    private PrintWriter writer;
    /**
     * Set by addFile on any error. readResponse then returns an empty list without finishing the
     * body.
     */
    private boolean failed;

    public MultipartUploader(String requestURL, String charset, String abbiKey, String auth) throws IOException {
        this.charset = charset;
        boundary = "===" + System.currentTimeMillis() + "===";
        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true); // indicates POST method
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "Example SDK Agent");
         if (auth != null) {
            connection.setRequestProperty("auth", auth);
         }
         if (abbiKey != null) {
            connection.setRequestProperty("X-ABBI-KEY", abbiKey);
         }
        // getOutputStream connects, so every request property must be set above it. The writer and
        // the raw stream share this stream, which is why text is flushed before any binary write.
        outputStream = connection.getOutputStream();
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);
    }

    /**
     * Returns the reply body as one string per line. The list is empty when an earlier addFile
     * failed, when the status isn't 200, or when any step throws; errors are swallowed, so an
     * empty list is the only sign of failure.
     */
    public List<String> readResponse() {
        List<String> response = new ArrayList<>();
        BufferedReader reader = null;
        try {
            if (failed) {
                return response;
            }
            // A CRLF and then --boundary-- end the multipart body. Closing the writer finishes the
            // request body before getResponseCode waits for the reply.
            writer.append("\r\n").flush();
            writer.append("--").append(boundary).append("--").append("\r\n");
            writer.close();
            if (connection.getResponseCode() == 200) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    response.add(line);
                }
                reader.close();
                connection.disconnect();
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (reader != null)
                    reader.close();
            } catch (Exception ignored) {}
            // The finally block disconnects in every case, whether the call succeeds or fails.
            connection.disconnect();
        }
        return response;
    }

    public void addFile(String paramName, File uploadFile,
                        String newFileName) {
        FileInputStream inputStream = null;
        // Any error marks the upload as failed, so readResponse abandons the request instead of
        // sending an incomplete file part.
        try {
            writer.append("--").append(boundary).append("\r\n");
            writer.append("Content-Disposition: form-data; name=\"").append(paramName).append("\"; filename=\"")
                    .append(newFileName).append("\"").append("\r\n");
            // The part's MIME type is guessed from the extension of newFileName, not from the
            // file's content, and falls back to application/octet-stream.
            String contentType = URLConnection.guessContentTypeFromName(newFileName);
            if (contentType == null) {
                contentType = "application/octet-stream";
            }
            writer.append("Content-Type: ").append(contentType).append("\r\n");
            writer.append("Content-Transfer-Encoding: binary").append("\r\n");
            writer.append("\r\n");
            // The text headers are flushed before raw bytes go straight to outputStream, so the
            // two streams' output stays in order.
            writer.flush();

            // Copies the file in 4096-byte chunks. Only nRead bytes of each read are written, so a
            // last partial chunk adds no padding.
            byte[] fileData = new byte[4096];
            inputStream = new FileInputStream(uploadFile);
            int nRead;
            while ((nRead = inputStream.read(fileData)) != -1) {
                outputStream.write(fileData, 0, nRead);
            }
            outputStream.flush();
            inputStream.close();

            // This CRLF ends the file data ahead of the next part's boundary line or the closing
            // boundary written by readResponse.
            writer.append("\r\n");
            writer.flush();
        } catch (Exception e) {
            failed = true;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception ignored) {}
        }
    }

}

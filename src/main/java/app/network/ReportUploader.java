/*
 * Uploads crash event records to a reporting endpoint in the background. A lazily created
 * singleton owns a one-thread executor, so reports are sent one at a time in submission order.
 * submit keeps only crash records, enqueue wraps the send, and execute drops work once a process
 * shutdown hook has set the shutdown flag. Each send opens an HTTPS connection, applies timeouts
 * and headers, posts the record's JSON and checks for a 200 reply. The streams and the connection
 * are closed afterwards in a finally block.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import app.analytics.EventLogger;
import app.analytics.event.EventCategory;
import app.analytics.event.EventRecord;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class ReportUploader {

    private static final String headerKey = StringDecryptor.decrypt("");

    private static final String headerValue = StringDecryptor.decrypt("");

    private static final String agentHeaderKey = StringDecryptor.decrypt("");

    private static final String requestMethod = StringDecryptor.decrypt("");

    private static final String TAG = ReportUploader.class.getSimpleName();

    private Context context;

    /**
     * Written by the shutdown hook thread and read inside the synchronized execute.
     */
    private boolean shutdown;

    private static ReportUploader instance;

    private static long delay = 10L;

    /**
     * A single worker thread keeps uploads sequential.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(1);

    private ReportUploader(Context context) {
        this.context = context;
        shutdown = false;

        // Stop accepting uploads and release the worker thread when the process exits
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                try {
                    shutdown = true;

                    Log.d(TAG, StringDecryptor.decrypt(""));
                    // executor.shutdown lets already queued uploads finish but rejects new ones,
                    // and the flag set just before keeps execute from submitting.
                    executor.shutdown();
                } catch (RuntimeException e) {
                    Log.e(TAG, StringDecryptor.decrypt(""), e);
                }
            }
        });
    }

    /**
     * Output is closed before input and the connection is disconnected last. Each step has its own
     * catch, so a failure in one does not skip the rest.
     */
    private void closeAll(InputStream is, OutputStream os, HttpsURLConnection connection) {
        if (os != null) {
            try {
                os.close();
            } catch (RuntimeException | IOException e) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
        }

        if (is != null) {
            try {
                is.close();
            } catch (RuntimeException | IOException e) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
        }

        try {
            connection.disconnect();
        } catch (RuntimeException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }

    /**
     * Synchronized so the shutdown check and the hand-off to the executor happen together. A
     * rejection after executor shutdown surfaces as a RuntimeException and is only logged.
     */
    private synchronized void execute(Runnable task) {
        try {
            if (!shutdown) {
                executor.execute(task);
            }
        } catch (InternalError e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
            logInternalError(e);
        } catch (RuntimeException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }

    public static ReportUploader getInstance(Context context) {

        // The first caller's context is kept, and contexts passed in later are ignored.
        if (instance == null) {
            instance = new ReportUploader(context);
        }
        return instance;
    }

    private void logInternalError(InternalError e) {
        // Only internal errors whose message contains a specific text get this extra log entry.
        if (e.getLocalizedMessage().contains(StringDecryptor.decrypt(""))) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }
    }

    private void send(EventRecord record) {
        // The success flag from sendReport is discarded, so failed uploads are not retried.
        sendReport(record);
    }

    // Posts the record as the request body; true only when the server answered 200
    private boolean sendReport(EventRecord record) {
        OutputStream os = null;
        InputStream is = null;
        HttpsURLConnection connection = null;

        try {

            URL url = new URL(EventLogger.getEndpoint());
            connection = (HttpsURLConnection) url.openConnection();

            boolean isConnected = configureConnection(connection);
            // A failed connect returns false before any body is written, and the finally block
            // still closes the connection.
            if (!isConnected) return false;

            os = new BufferedOutputStream(connection.getOutputStream());

            String jsonString = record.toJsonString();
            // getBytes encodes the JSON with the platform default charset.
            os.write(jsonString.getBytes());
            os.flush();

            Log.d(TAG, StringDecryptor.decrypt("") + jsonString);

            int responseCode = connection.getResponseCode();
            Log.d(TAG, StringDecryptor.decrypt("") + responseCode);

            if (responseCode != 200) {
                return false;
            }
            // Only a single read of up to 1024 bytes is logged, and the rest of the body is not
            // consumed.
            byte[] responseBuffer = new byte[1024];
            is = new BufferedInputStream(connection.getInputStream());
            is.read(responseBuffer);
            Log.d(TAG, StringDecryptor.decrypt("") + new String(responseBuffer));

            return true;

        } catch (RuntimeException | IOException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        } finally {
            closeAll(is, os, connection);
        }

        return false;
    }

    private boolean configureConnection(HttpsURLConnection connection) {
        try {
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // a declared content length.
            connection.setChunkedStreamingMode(0);
            connection.setRequestMethod(requestMethod);
            connection.setRequestProperty(headerKey, headerValue);
            connection.setRequestProperty(agentHeaderKey, EventLogger.getApiKey());

            connection.connect();

            return true;
        } catch (IOException e) {
            Log.e(TAG, StringDecryptor.decrypt(""), e);
        }

        return false;
    }

    public void submit(EventRecord record) {
        // Records of any other category are dropped without being sent.
        if (record.getCategory() == EventCategory.CRASH) {
            enqueue(record);
        }
    }

    private void enqueue(EventRecord record) {
        execute(() -> send(record));
    }
}

/*
 * Builds a single multipart HTTP request body, streaming it either through a compressing wrapper
 * or a plain wrapper around the connection's output stream, and returns the server's reply. The
 * constructor opens the connection, sets its headers and picks the stream, so callers must add
 * every part first and call readResponse last, because readResponse writes the closing boundary
 * and releases the stream. Every part-writing method writes a boundary line, its part headers, a
 * blank line, the body and a trailing CRLF, always to whichever stream the compressed flag
 * selected.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.AppContext;
import com.ralnevan.insight.util.FileUtils;
import com.beldetec.vpn.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MultipartUploader {
    private final String boundary;
    private HttpURLConnection connection;
    /**
     * Exactly one of gzipStream and plainStream is assigned, according to gzipEnabled, and every
     * write below branches on compressed to reach the assigned one.
     */
    private AuctionUtils gzipStream;
    private UploadOutputStream plainStream;
    private String contentType;
    private boolean compressed;

    public MultipartUploader(String endpoint, String fieldCharset, boolean gzipEnabled) throws IOException {
        contentType = fieldCharset;
        compressed = gzipEnabled;
        // Putting the current time in milliseconds into the boundary gives two uploaders created
        // in different milliseconds different boundaries.
        boundary = StringDecryptor.decrypt("") + System.currentTimeMillis() + StringDecryptor.decrypt("");
        connection = (HttpURLConnection) new URL(endpoint).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod(StringDecryptor.decrypt(""));
        connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + boundary);
        // Opening the output stream here fixes the request headers, so every header has to be set
        // before this branch runs.
        if (gzipEnabled) {
            connection.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            gzipStream = new AuctionUtils(connection.getOutputStream());
        } else {
            plainStream = new UploadOutputStream(connection.getOutputStream());
        }

    }

    public String readResponse() throws IOException {
        List<String> lines = new ArrayList<>();
        // The closing boundary has to go out before the stream is finished, or the server would
        // get a body with no terminating delimiter.
        byte[] closingBoundary = (StringDecryptor.decrypt("") + boundary + StringDecryptor.decrypt("") + "\r\n").getBytes();
        if (compressed) {
            gzipStream.write(closingBoundary);
            // The compressed stream is finished rather than flushed so that the compressed trailer
            // is written before the response is read.
            gzipStream.finish();
            gzipStream.release();
        } else {
            plainStream.write(closingBoundary);
            plainStream.flush();
            plainStream.release();
        }

        int status = connection.getResponseCode();
        // Only status 200 counts as success, so any other code, including other 2xx codes such as
        // 201, raises an IOException that carries the status.
        if (status != 200) {
            throw new IOException(StringDecryptor.decrypt("") + status);
        } else {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }

            reader.close();
            connection.disconnect();
            StringBuilder sb = new StringBuilder();

            String str;
            // Response lines are joined with no separator, so a body of "a\nb" comes back as "ab".
            for (Iterator it = lines.iterator(); it.hasNext(); sb.append(str)) {
                str = (String) it.next();
            }

            return sb.toString();
        }
    }

    /**
     * Writes one file part: a header line with the field name and the file's own name, one header
     * line per entry of extraHeaders, then the raw file bytes.
     */
    public void addFileField(String fieldName, File file, Map<String, String> extraHeaders) throws IOException {
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(boundary).append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append(fieldName).append(StringDecryptor.decrypt("")).append(fileName).append(StringDecryptor.decrypt(""));

        // extraHeaders is iterated directly, so it must not be null; an empty map adds no extra
        // header lines.
        for (Entry<String, String> entry : extraHeaders.entrySet()) {
            sb.append(StringDecryptor.decrypt("")).append(entry.getKey()).append(StringDecryptor.decrypt("")).append(entry.getValue()).append(StringDecryptor.decrypt(""));
        }

        sb.append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append("\r\n");
        sb.append("\r\n");
        if (compressed) {
            gzipStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }

        // The file is copied in chunks of up to 8192 bytes, so a 20000-byte file takes three reads
        // of 8192, 8192 and 3616 bytes.
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[8192];

        int bytesRead;
        while ((bytesRead = fis.read(buffer)) != -1) {
            if (compressed) {
                gzipStream.write(buffer, 0, bytesRead);
            } else {
                plainStream.write(buffer, 0, bytesRead);
            }
        }

        fis.close();
        // Only the plain stream is flushed after the part; compressed output stays buffered until
        // readResponse finishes the stream.
        if (compressed) {
            gzipStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }

    }

    public void addField(String k, String v) {
        addEncodedField(k, v, false);
    }

    /**
     * Writes one text part whose header includes the contentType given to the constructor; when
     * encode is true, the value's bytes are first passed through the configured encryption
     * implementation.
     */
    public void addEncodedField(String fieldName, String value, boolean encode) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(boundary).append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append(fieldName).append(StringDecryptor.decrypt("")).append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append(contentType).append("\r\n");
        sb.append("\r\n");

        // IOExceptions are swallowed here, so a failed write is only detected later, when
        // readResponse writes to the stream or reads the status.
        try {
            if (compressed) {
                gzipStream.write(sb.toString().getBytes());
            } else {
                plainStream.write(sb.toString().getBytes());
            }
        } catch (IOException e) {
        }

        // getBytes uses the platform default charset, which is independent of contentType.
        byte[] data = value.getBytes();
        if (encode) {
            data = AppContext.getConfig().getEncryptImpl().encrypt(data);
        }
        try {
            if (compressed) {
                gzipStream.write(data);
                gzipStream.write("\r\n".getBytes());
            } else {
                plainStream.write(data);
                plainStream.write("\r\n".getBytes());
            }
        } catch (IOException e) {
        }

    }

    /**
     * Writes one part whose field name and file name are both `name`, with all the given files
     * packed together as its body by FileUtils.zipFiles.
     */
    public void addFiles(String name, File... files) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(boundary).append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append(name).append(StringDecryptor.decrypt("")).append("\r\n");
        sb.append(StringDecryptor.decrypt("")).append("\r\n");
        sb.append("\r\n");
        if (compressed) {
            gzipStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }

        // zipFiles writes straight into the active wrapper stream, so the archive bytes land
        // inside this part, before the trailing CRLF.
        FileUtils.zipFiles(compressed ? gzipStream : plainStream, files);
        if (compressed) {
            gzipStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }
    }
}

/*
 * Background thread that reads a stream line by line until end of stream or a read error, hands
 * each line to an optional listener, then closes the reader. Call start() so the reading happens
 * off the caller's thread.
 */
package com.beldetec.service.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class StreamGobbler extends Thread {

    public interface LineListener {
        void onLine(String line);
    }

    private final BufferedReader reader;
    private List<String> lines;
    private LineListener listener;

    public StreamGobbler(InputStream inputStream, LineListener listener) {
        // InputStreamReader built without a charset decodes with the platform default charset.
        reader = new BufferedReader(new InputStreamReader(inputStream));
        this.listener = listener;
    }

    @Override
    public void run() {
        while (true) {
            try {
                String line = reader.readLine();
                if (line == null)
                    break;

                if (lines != null) {
                    lines.add(line);
                }

                if (listener != null) {
                    listener.onLine(line);
                }
            } catch (IOException e) {
                // A read failure ends the loop just like end of stream, and the reader is still
                // closed below.
                break;
            }
        }
        try {
            reader.close();
        } catch (IOException e) {

        }
    }

}

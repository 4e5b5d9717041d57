// Stand-in for the media proxy's request model (not served): builds the query of a proxied URL and parses the HTTP request a player sends to the loopback proxy.
package app.cache.disk;

import android.text.TextUtils;

import app.cache.util.CacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConfigFile {

    // query parameters of a proxied URL
    static final String PARAM_URL = "u";
    static final String PARAM_KEY = "k";
    static final String PARAM_TARGET = "t";
    static final String PARAM_MODE = "f";

    private static final int MAX_HEADER_BYTES = 16 * 1024;

    public static class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return name + ": " + value;
        }
    }

    public static class ConfigException extends Exception {
        public ConfigException(String message) {
            super(message);
        }
    }

    // the request line
    public static final class Header {
        public final String type;
        public final String target;
        public final String protocol;

        Header(String type, String target, String protocol) {
            this.type = type;
            this.target = target;
            this.protocol = protocol;
        }

        @Override
        public String toString() {
            return type + " " + target + " " + protocol;
        }
    }

    // what the proxied URL and the Range header ask for
    public static final class Settings {
        public final int mode;
        public final String url;
        public final String key;
        public final List<String> targets;
        public final int offset;
        public final int limit;
        public final int type;

        Settings(int mode, String url, String key, List<String> targets, int offset, int limit, int type) {
            this.mode = mode;
            this.url = url;
            this.key = key;
            this.targets = targets;
            this.offset = offset;
            this.limit = limit;
            this.type = type;
        }

        @Override
        public String toString() {
            return "mode=" + mode + ", url=" + url + ", key=" + key + ", targets=" + targets
                    + ", offset=" + offset + ", limit=" + limit + ", type=" + type;
        }
    }

    public final Header header;
    public final Settings settings;
    public final List<Entry> entries;

    private ConfigFile(Header header, Settings settings, List<Entry> entries) {
        this.header = header;
        this.settings = settings;
        this.entries = entries;
    }

    /**
     * Query of a proxied URL: the URL (or alias) as asked, the cache key and the source URLs; null when one is missing.
     */
    static String buildQuery(String url, String key, List<String> targets) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || targets == null || targets.isEmpty()) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(PARAM_URL).append('=').append(encode(url));
            sb.append('&').append(PARAM_KEY).append('=').append(encode(key));
            for (String target : targets) {
                if (!TextUtils.isEmpty(target)) {
                    sb.append('&').append(PARAM_TARGET).append('=').append(encode(target));
                }
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Reads the request line and the headers (up to the blank line) of one HTTP request.
     */
    static ConfigFile parse(InputStream in) throws IOException, ConfigException {
        List<String> lines = readHeaderLines(in);
        if (lines.isEmpty()) {
            throw new ConfigException("empty request");
        }
        String[] parts = lines.get(0).trim().split(" +");
        if (parts.length != 3) {
            throw new ConfigException("bad request line: " + lines.get(0));
        }
        Header header = new Header(parts[0], parts[1], parts[2]);

        List<Entry> entries = new ArrayList<>();
        int offset = 0;
        int limit = -1;
        for (int i = 1; i < lines.size(); i++) {
            String line = lines.get(i);
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new ConfigException("bad header: " + line);
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            entries.add(new Entry(name, value));
            if ("Range".equalsIgnoreCase(name)) {
                int[] range = parseRange(value);
                offset = range[0];
                limit = range[1];
            }
        }

        String url = null;
        String key = null;
        int mode = 0;
        List<String> targets = new ArrayList<>();
        int q = header.target.indexOf('?');
        if (q >= 0) {
            for (String pair : header.target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String name = pair.substring(0, eq);
                String value = decode(pair.substring(eq + 1));
                if (PARAM_URL.equals(name)) {
                    url = value;
                } else if (PARAM_KEY.equals(name)) {
                    key = value;
                } else if (PARAM_TARGET.equals(name)) {
                    if (!TextUtils.isEmpty(value)) {
                        targets.add(value);
                    }
                } else if (PARAM_MODE.equals(name)) {
                    mode = CacheUtils.parseIntOrDefault(value, 0);
                }
            }
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || targets.isEmpty()) {
            throw new ConfigException("no key or source in " + header.target);
        }
        Settings settings = new Settings(mode, url, key, Collections.unmodifiableList(targets), offset, limit, 0);
        return new ConfigFile(header, settings, entries);
    }

    // "bytes=a-b" -> {a, b}; a missing end is -1
    private static int[] parseRange(String value) throws ConfigException {
        String v = value.trim();
        int eq = v.indexOf('=');
        int dash = v.indexOf('-');
        if (eq < 0 || dash < eq) {
            throw new ConfigException("bad range: " + value);
        }
        String start = v.substring(eq + 1, dash).trim();
        String end = v.substring(dash + 1).trim();
        int comma = end.indexOf(',');
        if (comma >= 0) {
            end = end.substring(0, comma).trim();
        }
        return new int[]{CacheUtils.parseIntOrDefault(start, 0), CacheUtils.parseIntOrDefault(end, -1)};
    }

    private static List<String> readHeaderLines(InputStream in) throws IOException, ConfigException {
        List<String> lines = new ArrayList<>();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int total = 0;
        int b;
        while ((b = in.read()) != -1) {
            if (++total > MAX_HEADER_BYTES) {
                throw new ConfigException("request header too long");
            }
            if (b == '\n') {
                String text = new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
                if (text.endsWith("\r")) {
                    text = text.substring(0, text.length() - 1);
                }
                line.reset();
                if (text.isEmpty()) {
                    if (lines.isEmpty()) {
                        continue;
                    }
                    return lines;
                }
                lines.add(text);
            } else {
                line.write(b);
            }
        }
        throw new ConfigException("request ended before its headers");
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Throwable e) {
            return s;
        }
    }

    @Override
    public String toString() {
        return "ConfigFile{" + header + ", " + settings + ", headers=" + entries + "}";
    }
}

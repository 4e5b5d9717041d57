package com.ironsource.sdk.storage;

import java.io.File;

import com.beldetec.vpn.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedFile extends File {
    /**
     * Instantiates a new Cached file.
     *
     * @param pathname the pathname
     */
    public CachedFile(String pathname) {
        super(pathname);
    }

    /**
     * Instantiates a new Cached file.
     *
     * @param dirPath  the dir path
     * @param fileName the file name
     */
    public CachedFile(String dirPath, String fileName) {
        super(dirPath, fileName);
    }

    /**
     * To json json object.
     *
     * @return the json object
     * @throws JSONException the json exception
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put(StringDecryptor.decrypt(""), getName());
        result.put(StringDecryptor.decrypt(""), getPath());
        result.put(StringDecryptor.decrypt(""), lastModified());
        if (isFile()) {
            result.put(StringDecryptor.decrypt(""), length());
        }
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecryptor.decrypt("")).append(getName()).append(StringDecryptor.decrypt("")).append(getPath())
                .append(StringDecryptor.decrypt("")).append(isFile()).append(StringDecryptor.decrypt("")).append(isDirectory())
                .append(StringDecryptor.decrypt("")).append(lastModified()).append(StringDecryptor.decrypt(""))
                .append(length()).append(StringDecryptor.decrypt(""))
                .toString();
    }
}

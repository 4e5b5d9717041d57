package com.ironsource.sdk.storage;

import com.beldetec.vpn.StringDecryptor;
import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Json file store.
 */
public final class JsonFileStore {
    private String filePath;

    public JsonFileStore(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Write json.
     *
     * @param jsonObject the json object
     * @return the boolean
     * @throws IOException the io exception
     */
    private boolean writeJson(JSONObject jsonObject) throws IOException {
        String jsonStr = jsonObject.toString();
        byte[] bytes = jsonStr.getBytes();
        CachedFile file = getOrCreateFile();
        String path = file.getPath();
        int size = IronSourceStorageUtils.saveFile(bytes, path);

        return size != 0;
    }

    private CachedFile getOrCreateFile() throws IOException {
        final CachedFile file = new CachedFile(filePath, StringDecryptor.decrypt(""));
        if (!file.exists()) {
            JSONObject json = new JSONObject();
            byte[] bytes = json.toString().getBytes();
            IronSourceStorageUtils.saveFile(bytes, file.getPath());
        }
        return file;
    }

    /**
     * Read json json object.
     *
     * @return the json object
     * @throws IOException   the io exception
     * @throws JSONException the json exception
     */
    public synchronized JSONObject readJson() throws IOException, JSONException {
        String fileResultString = IronSourceStorageUtils.readFile(getOrCreateFile());
        JSONObject listJson = new JSONObject(fileResultString);
        return listJson;
    }

    /**
     * Remove key.
     *
     * @param keyToRemove the key to remove
     * @return the boolean
     * @throws IOException   the io exception
     * @throws JSONException the json exception
     */
    public synchronized boolean removeKey(String keyToRemove) throws IOException, JSONException {
        JSONObject listJson = readJson();
        if (!listJson.has(keyToRemove)) {
            return true;
        }
        listJson.remove(keyToRemove);
        return writeJson(listJson);
    }

    public boolean removeFiles(ArrayList<CachedFile> files) throws IOException, JSONException {
        boolean res = true;
        for (CachedFile file : files) {
            if (!removeKey(file.getName()))
                res = false;
        }
        return res;
    }

    /**
     * Merge boolean.
     *
     * @param key  the key
     * @param json the json
     * @return the boolean
     * @throws IOException   the io exception
     * @throws JSONException the json exception
     */
    public synchronized boolean mergeKey(String key, JSONObject json) throws IOException, JSONException {
        JSONObject jsonFile = readJson();
        JSONObject keyObject;
        if ((keyObject = jsonFile.optJSONObject(key)) != null) {
            Iterator<String> jsonIter = json.keys();
            while (jsonIter.hasNext()) {
                String s = jsonIter.next();
                keyObject.putOpt(s, json.opt(s));
            }
        } else {
            jsonFile.putOpt(key, json);
        }
        return writeJson(jsonFile);
    }

    /**
     * Put key boolean.
     *
     * @param key  the key
     * @param json the json
     * @return the boolean
     * @throws IOException   the io exception
     * @throws JSONException the json exception
     */
    final synchronized boolean putKey(String key, JSONObject json) throws IOException, JSONException {
        JSONObject jsonFile = readJson();
        jsonFile.put(key, json);
        return writeJson(jsonFile);
    }
}

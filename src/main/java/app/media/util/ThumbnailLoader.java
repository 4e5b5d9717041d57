/*
 * Extracts one video frame as a Bitmap off the main thread with AsyncTask and hands it to a
 * Callback. loadThumbnail creates a fresh task for each call. doInBackground runs extractFrame,
 * and onPostExecute, on the UI thread, forwards the result through deliverResult.
 */
package app.media.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;

import app.util.helper.Logger2;

import com.beldetec.vpn.StringDecryptor;

import java.util.HashMap;

public class ThumbnailLoader {

    public static interface Callback {
        void onThumbnailReady(Bitmap bitmap);
    }

    public static class ThumbnailTask extends AsyncTask<String, Integer, Bitmap> {

        private Callback callback;
        private long timeUs = 0l;

        /**
         * getFrameAtTime takes microseconds and receives timeUs * 1000, so the value passed here
         * is treated as milliseconds.
         */
        public ThumbnailTask(Callback callback, long timeUs) {
            this.callback = callback;
            this.timeUs = timeUs;
        }

        /**
         * URLs with a certain prefix use the overload that takes a header map (empty here), and
         * all others use the plain overload. Any failure, including a null url, is logged and null
         * is returned. OPTION_CLOSEST asks for the frame nearest the time, not just the nearest
         * sync frame.
         */
        protected Bitmap extractFrame(String... params) {
            try {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                String url = params[0];
                if (url.startsWith(StringDecryptor.decrypt(""))) {
                    mmr.setDataSource(url, new HashMap<String, String>());
                } else {
                    mmr.setDataSource(url);
                }
                Bitmap bitmap = mmr.getFrameAtTime(timeUs * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST);
                mmr.release();
                return bitmap;
            } catch (Throwable th) {
                Logger2.errorThrowable(StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), th);
            }
            return null;
        }

        /**
         * Calls the base onPostExecute first. The callback receives null when extraction failed.
         */
        protected void deliverResult(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (callback != null) {
                callback.onThumbnailReady(bitmap);
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return extractFrame(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            deliverResult(result);
        }
    }

    /**
     * An AsyncTask instance can execute only once, so each call builds a new task.
     */
    public static void loadThumbnail(long timeUs, String url, Callback callback) {
        ThumbnailTask task = new ThumbnailTask(callback, timeUs);
        task.execute(url);
    }

}

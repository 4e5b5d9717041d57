/*
 * Runs ConsentController.askConsent and forceConsent against the Robolectric application and
 * captures the outcome with a Recorder listener. Error codes are checked for three cases: no
 * active network, a network without a stored key, and a stored key. The first test turns the
 * connectivity shadow off and then restores it, so the order of those steps matters.
 */
package com.ogury.cm.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ogury.cm.OguryChoiceManager;
import com.ogury.cm.OguryConsentListener;
import com.ogury.core.OguryError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentControllerTest {
    /**
     * Keeps the last answer and error handed to the listener. Both stay null until a callback
     * arrives, which is what lets the test assert that no answer came.
     */
    private static final class Recorder implements OguryConsentListener {
        OguryChoiceManager.Answer answer;
        OguryError error;

        @Override
        public void onComplete(OguryChoiceManager.Answer answer) {
            this.answer = answer;
        }

        @Override
        public void onError(OguryError error) {
            this.error = error;
        }
    }

    /**
     * The asserts read the recorder right after askConsent or forceConsent returns, so the tests
     * rely on the callback having run on the calling thread.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void offlineGivesCode0AndAFailedServerRequestGivesCode3() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved before it is cleared so that the online half can put
        // it back.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        // A null active network is the state the controller is expected to treat as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Recorder offline = new Recorder();
        new ConsentController().askConsent(context, "key", offline);
        assertEquals(0, offline.error.getErrorCode());
        assertNull(offline.answer);

        shadowOf(manager).setActiveNetworkInfo(connected);
        Recorder online = new Recorder();
        new ConsentController().askConsent(context, "key", online);
        // No consent was given yet (expired), so it is requested; the server is not reached (code 0) -> error 3.
        assertEquals(3, online.error.getErrorCode());
    }

    @Test
    public void storedKeyGivesCode1UnlessForced() {
        // The same key is stored here and then passed to askConsent. That call is expected to end
        // in code 1, while forceConsent with the same key is expected to go on and end in code 3.
        ConsentSdkState.createStorage().storeSdkKey(context, "key");
        Recorder asked = new Recorder();
        new ConsentController().askConsent(context, "key", asked);
        assertEquals(1, asked.error.getErrorCode());

        Recorder forced = new Recorder();
        new ConsentController().forceConsent(context, "key", forced);
        assertEquals(3, forced.error.getErrorCode());
    }
}

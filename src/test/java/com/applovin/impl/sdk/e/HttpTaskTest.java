package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.applovin.impl.sdk.n;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpTaskTest {
    private static int run(n sdk, String url) {
        final int[] result = {0};
        com.applovin.impl.sdk.network.c_2<JSONObject> request = com.applovin.impl.sdk.network.c_2.<JSONObject>a(sdk)
                .a(url)
                .b("GET")
                .a((Object) new JSONObject())
                .a(3)
                .a();
        new t<JSONObject>(request, sdk) {
            @Override
            public void a(int errorCode, String message, JSONObject response) {
                result[0] = errorCode;
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                result[0] = statusCode;
            }
        }.run();
        return result[0];
    }

    @Test
    public void errorsFollowTheSdkStateTheUrlAndTheConnection() {
        n sdk = new n(RuntimeEnvironment.getApplication(), "sdk-key");

        // the SDK is not initialised yet
        assertEquals(-22, run(sdk, "https://ads.example/ad"));

        sdk.a(true);
        // a URL shorter than 4 characters is refused
        assertEquals(-900, run(sdk, "x"));
        // no server is reached: "no connection" (-1009) is not retried and goes to the task
        assertEquals(-1009, run(sdk, "https://ads.example/ad"));
    }
}

// Stand-in for AppLovin MAX internal debugger base activity a_2 (not served): subscribes to its communicator topics while it lives,
// and opens another debugger screen, handing it to a callback once that screen is created.
package com.applovin.impl.mediation.debugger.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 extends Activity implements AppLovinCommunicatorSubscriber {
    public interface a_3<T extends Activity> {
        void a(T activity);
    }

    protected final List<String> communicatorTopics = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!communicatorTopics.isEmpty()) AppLovinCommunicator.getInstance(this).subscribe(this, communicatorTopics);
    }

    @Override
    protected void onDestroy() {
        if (!communicatorTopics.isEmpty()) AppLovinCommunicator.getInstance(this).unsubscribe(this, communicatorTopics);
        super.onDestroy();
    }

    @Override
    public String getCommunicatorId() {
        return getClass().getSimpleName();
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
    }

    protected <T extends Activity> void startActivity(final Class<T> activityClass, final com.applovin.impl.sdk.a_2 lifecycle,
                                                      final a_3<T> callback) {
        lifecycle.a(new com.applovin.impl.sdk.utils.a_2() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activityClass.isInstance(activity)) {
                    callback.a(activityClass.cast(activity));
                    lifecycle.b(this);
                }
            }
        });
        startActivity(new Intent(this, activityClass));
    }
}

// Stand-in for AppLovin SDK public AppLovinCommunicatorMessage (not served): a topic and its data.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    private final Bundle data;
    private final String topic;
    private final String publisherId;

    public AppLovinCommunicatorMessage(Bundle data, String topic, String publisherId) {
        this.data = data != null ? data : new Bundle();
        this.topic = topic;
        this.publisherId = publisherId;
    }

    public Bundle getMessageData() {
        return data;
    }

    public String getTopic() {
        return topic;
    }
}

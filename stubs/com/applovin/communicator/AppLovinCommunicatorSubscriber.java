// Stand-in for AppLovin SDK public AppLovinCommunicatorSubscriber (not served).
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}

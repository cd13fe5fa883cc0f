package app.core;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;

/** Sends control messages to the ad player (the IMA ads manager's message channel). */
public interface AdMessenger {
    void send(JavaScriptMessage$MsgType type);
}

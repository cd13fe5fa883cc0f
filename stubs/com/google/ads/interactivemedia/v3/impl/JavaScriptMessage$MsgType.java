// Stand-in for the IMA SDK's JavaScriptMessage.MsgType (com.google.ads.interactivemedia.v3.impl; not in the registry).
package com.google.ads.interactivemedia.v3.impl;

/** The kinds of message the ads manager sends to the ad player; only the ones the app's files name. */
public enum JavaScriptMessage$MsgType {
    pause
}

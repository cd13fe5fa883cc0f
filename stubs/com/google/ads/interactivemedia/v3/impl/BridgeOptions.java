// Stand-in for the IMA SDK's bridge options (an SDK internal the app's files name; the SDK is not in
// the registry): the app uses the defaults only.
package com.google.ads.interactivemedia.v3.impl;

public enum BridgeOptions {
    DEFAULT
}

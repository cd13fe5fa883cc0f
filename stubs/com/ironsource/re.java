// Stand-in for an obfuscated ironSource SDK class (com.ironsource.re) that the app's dispatch tasks pass around.
package com.ironsource;

/** An SDK object whose callbacks the dispatch tasks run; it records the last error delivered to it. */
public class re {
    public com.ironsource.mediationsdk.logger.IronSourceError lastError;
}

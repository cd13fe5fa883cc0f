/*
 * Application subclass with no members, so it keeps the platform Application's default behavior.
 */
package com.ixroro.dijlatv;

import android.app.Application;

public final class MadFlixApplication extends Application {
}

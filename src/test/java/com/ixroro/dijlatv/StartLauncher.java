package com.ixroro.dijlatv;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.ComposeHostView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): Robolectric is the Android host. It launches MainActivity with the
 * link and extras given as system properties, takes it through create, start and resume, and prints
 * what the screen shows as an indented view tree.
 *
 *   -Dstart.link=https://app-links.example/watch/ID   (optional) a VIEW link
 *   -Dstart.extras=madflix_updates=true,key=value     (optional) intent extras (true/false are booleans)
 */
@RunWith(RobolectricTestRunner.class)
public class StartLauncher {

    @Test
    public void start() {
        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq).trim();
                String value = pair.substring(eq + 1).trim();
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().visible().get();
        ShadowLooper.idleMainLooper();
        View content = activity.findViewById(android.R.id.content);
        System.out.println("---- MainActivity screen ----");
        System.out.print(ComposeHostView.describe(content));
        System.out.println("-----------------------------");
    }
}

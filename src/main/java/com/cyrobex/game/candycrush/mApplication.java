/*
 * Application subclass that turns on multidex as soon as the base context is attached, then starts
 * the OneSignal SDK once the application is created.
 */
package com.cyrobex.game.candycrush;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

public class mApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Multidex must be installed here, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this)
                .init();
    }
}

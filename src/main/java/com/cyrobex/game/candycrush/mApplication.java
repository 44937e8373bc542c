package com.cyrobex.game.candycrush;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

public class mApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first, so later startup code can load classes from secondary dex files.
        MultiDex.install(this);
        new OneSignal();
        OneSignal.startInit(this)
                .init();
    }
}

// Stand-in for the OneSignal push service, which can't be reached here: startInit(context).init()
// completes a set-up that has no server to register with.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        /**
         * Does nothing here, while OneSignal's init registers the device for push notifications.
         */
        public void init() {
        }
    }
}

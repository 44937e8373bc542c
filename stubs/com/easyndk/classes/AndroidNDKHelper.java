// Stand-in for EasyNDK's bridge: keeps the receiver of the native side's messages.
package com.easyndk.classes;

public class AndroidNDKHelper {

    static Object receiver;

    public static void SetNDKReciever(Object receiver) {
        AndroidNDKHelper.receiver = receiver;
    }
}

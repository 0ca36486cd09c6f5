package com.raldanex.myHero;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

/** The Java side of the bridge to the game's native library, which myHero loads. */
public class JNIInterface {

    private static int s_lastEvent;

    /** Hands the game the package file it reads its assets from. */
    public static void init(Activity activity, ApplicationInfo ai) {
        nativeInit(ai.sourceDir);
    }

    /** Tells the game to end. */
    public static void finish() {
        nativeFinish();
    }

    /** The code of the last event that the game raised to the Java side (89: a mo9 payment). */
    public static int getLastEvent() {
        return s_lastEvent;
    }

    /** Called by the game's native code when it raises an event to the Java side. */
    public static void onGameEvent(int event) {
        s_lastEvent = event;
    }

    /** Hands a payment's result to the game. */
    public static native void mobageCallBack(String result, int code);

    private static native void nativeInit(String apkPath);

    private static native void nativeFinish();
}

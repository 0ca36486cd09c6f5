/*
 * Tests the launcher activity myHero under Robolectric, with JNIInterface's native methods
 * replaced by a shadow that logs each call, so assertions compare what reached the native side.
 * Each test starts the activity through launch. It then checks the GL view's wiring, opens, loads
 * and closes a WebView notice through myHero.m_handler, answers the back-key dialog, or feeds
 * payment results after game events.
 */
package com.raldanex.myHero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Config installs the shadow, so JNIInterface's native methods run as the recording methods below
 * and need no native library.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyHeroTest.ShadowJNIInterface.class)
public class MyHeroTest {

    /** Records what reaches the game's native side. */
    @Implements(JNIInterface.class)
    public static class ShadowJNIInterface {
        /**
         * Static and shared by all tests, so clearCalls empties it before each one.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void nativeInit(String apkPath) {
            calls.add("init " + apkPath);
        }

        @Implementation
        protected static void nativeFinish() {
            calls.add("finish");
        }

        @Implementation
        protected static void mobageCallBack(String result, int code) {
            calls.add(result + " " + code);
        }
    }

    /** Starts the game as the launcher does: the package's MAIN/LAUNCHER activity. */
    static myHero launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume; the cast fails if the launch
        // activity is not myHero.
        return (myHero) Robolectric.buildActivity(main, intent).setup().get();
    }

    @Before
    public void clearCalls() {
        ShadowJNIInterface.calls.clear();
    }

    @Test
    public void launcherStartsTheGameWithItsGlViewJoinedToTheTextField() throws Exception {
        myHero activity = launch();
        Cocos2dxGLSurfaceView glView = activity.findViewById(R.id.game_gl_surfaceview);
        // mTextField is private in the GL view, so it is read by reflection to check that the
        // activity joined the view to its text field.
        Field textField = Cocos2dxGLSurfaceView.class.getDeclaredField("mTextField");
        textField.setAccessible(true);
        assertSame(activity.findViewById(R.id.textField), textField.get(glView));
        // Exactly one native call is expected from launch: init with the package's source path.
        assertEquals(Arrays.asList("init " + activity.getApplicationInfo().sourceDir), ShadowJNIInterface.calls);
        assertNotNull(myHero.m_handler);
    }

    @Test
    public void handlerShowsLoadsAndClosesTheNotice() throws Exception {
        myHero activity = launch();
        View content = activity.findViewById(android.R.id.content);
        // The test expects code 1 to show a WebView loading the bundle's URL, 3 to load the string
        // as HTML data, and 0 to remove the view.
        post(1, "http://notice.test/1");
        WebView web = find(content, WebView.class);
        assertEquals("http://notice.test/1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getLayoutParams().height > 0);
        // The client claims the link and loads it in the same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://notice.test/2"));
        assertEquals("http://notice.test/2", shadowOf(web).getLastLoadedUrl());
        post(3, "<p>notice</p>");
        assertEquals("<p>notice</p>", shadowOf(web).getLastLoadData().data);
        post(0, null);
        assertNull(find(content, WebView.class));
    }

    @Test
    public void backKeyExitsOnlyWhenConfirmed() throws Exception {
        myHero activity = launch();
        pressBackAndClick(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertFalse(ShadowJNIInterface.calls.contains("finish"));
        pressBackAndClick(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowJNIInterface.calls.contains("finish"));
    }

    @Test
    public void mo9PaymentResultReachesTheGameOnlyAfterItsEvent() throws Exception {
        myHero activity = launch();
        // Drops the init call so only payment calls remain.
        ShadowJNIInterface.calls.clear();
        JNIInterface.onGameEvent(89);
        activity.onActivityResult(100, 10, null);
        activity.onActivityResult(100, Activity.RESULT_CANCELED, null);
        JNIInterface.onGameEvent(88);
        activity.onActivityResult(100, 10, null);
        // Event 89 lets result code 10 through as success and a cancel through as failure; after
        // event 88 the same result reaches nothing.
        assertEquals(Arrays.asList("mo9paySuccess 891", "mo9payFailed 890"), ShadowJNIInterface.calls);
    }

    private static void post(int what, String url) {
        Message msg = myHero.m_handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("url", url);
        msg.setData(data);
        msg.sendToTarget();
        // idle runs the queued message on the main looper before the caller checks the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressBackAndClick(Activity activity, int button) {
        // Only the key-down is sent; the test relies on it to open the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Tests UpdateManager end to end. Each test serves a folder over HTTP on the port of the app's
 * update address, launches myHero, and waits with finishUpdateWork before checking dialogs, toasts
 * and started intents. versionList writes a one-entry list so a test can pick the version and
 * package address. serve and finishUpdateWork are static so GameLauncher reuses them.
 */
package com.raldanex.myHero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ProgressBar;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import update.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /** The app's update address. */
    static String updateUrl() {
        return RuntimeEnvironment.getApplication().getString(R.string.update_url);
    }

    /** Starts the stand-in update server where the app's update address points. */
    static HttpServer serve(File dir) throws IOException {
        // Uri.getPort gives -1 when the address has no port, which InetSocketAddress rejects, so
        // update_url must name one.
        return UpdateServer.start(Uri.parse(updateUrl()).getPort(), dir);
    }

    /** Waits for UpdateManager's background work, then runs what it posted to the main thread. */
    static void finishUpdateWork() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // The manager's threads are anonymous subclasses such as UpdateManager$1, so this name
            // prefix finds them.
            if (t.getClass().getName().startsWith(UpdateManager.class.getName())) {
                t.join(10000);
            }
        }
        // The threads only post messages; idling the main looper runs the handler's dialog,
        // progress, install or toast step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A folder holding a version list with one entry for this build's channel. */
    private File versionList(String version, String url) throws IOException {
        File dir = tmp.newFolder();
        // Channel 100 matches UpdateManager's REFER, so this entry is the one the check reads.
        String json = "[{\"refer\":\"100\",\"name\":\"myHero\",\"version\":\"" + version + "\",\"url\":\"" + url + "\"}]";
        Files.write(new File(dir, "versions.json").toPath(), json.getBytes());
        return dir;
    }

    /** Starts the game and clicks the update button of the dialog that it opens. */
    private myHero startAndUpdate() throws Exception {
        myHero activity = MyHeroTest.launch();
        finishUpdateWork();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.soft_update_title), shadowOf(offer).getTitle());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Second wait: the download thread started by the click.
        finishUpdateWork();
        return activity;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void newerVersionIsDownloadedWholeAndInstalled() throws Exception {
        server = serve(UpdateServer.FILES);
        myHero activity = startAndUpdate();
        ProgressBar bar = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.update_progress);
        assertEquals(100, bar.getProgress());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file handed to the installer must equal the served package byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(UpdateServer.FILES, "myHero.apk").toPath()),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void failedDownloadClosesTheDialogAndSaysSo() throws Exception {
        // Version 2 is above the build's own, so the notice opens, but the server answers 404 for
        // the package URL.
        server = serve(versionList("2", updateUrl().replace("versions.json", "missing.apk")));
        myHero activity = startAndUpdate();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(activity.getString(R.string.soft_update_wrong_url), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameVersionOrNoListOpensNoDialog() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Records exceptions from any thread, including the manager's background ones, which would
        // otherwise go unnoticed by the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // An entry with version 1, which the test takes as the build's own, so nothing is newer.
        server = serve(versionList("1", ""));
        MyHeroTest.launch();
        finishUpdateWork();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With the server stopped the list cannot be read, and the check must still end quietly.
        server.stop(0);
        myHero activity = MyHeroTest.launch();
        finishUpdateWork();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void parseURLTakesTheBuildsChannelElseTheDefaultOne() throws Exception {
        server = serve(UpdateServer.FILES);
        assertEquals(3, VersionProperty.parseURL(updateUrl(), "200").getVersion());
        assertEquals(2, VersionProperty.parseURL(updateUrl(), "100").getVersion());
        // The test expects channel 300 to fall back to the default entry, version 2, the same as
        // channel 100.
        assertEquals(2, VersionProperty.parseURL(updateUrl(), "300").getVersion());
        VersionProperty none = VersionProperty.parseURL(updateUrl().replace("versions.json", "missing.json"), "200");
        assertEquals("", none.getUrl());
        // A missing list yields an empty URL and version 0 rather than an exception.
        assertEquals(0, none.getVersion());
    }
}

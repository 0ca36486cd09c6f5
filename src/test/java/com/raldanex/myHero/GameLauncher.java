/*
 * Starts the app the way the launcher does, with the update server running, and waits for the
 * update check to settle. It then prints the activity's view tree and, if the update notice is
 * showing, its title, message and button labels. print walks the tree depth first, one line per
 * view.
 */
package com.raldanex.myHero;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import update.UpdateServer;

/**
 * Starts the game in its host, Robolectric, as the launcher would, with the stand-in update
 * server running, and prints what shows. Run it with: mvn -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void start() throws Exception {
        // Served on the port of the app's update address, so the real update check reaches it.
        HttpServer server = UpdateManagerTest.serve(UpdateServer.FILES);
        try {
            myHero activity = MyHeroTest.launch();
            // Without this wait, the check thread may not yet have posted the notice.
            UpdateManagerTest.finishUpdateWork();
            System.out.println("myHero shows:");
            print(activity.findViewById(android.R.id.content), "  ");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("over it, a dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                        + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()
                        + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
            }
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // Views with no id have a non-positive id and print none.
        String id = view.getId() > 0 ? " @id/" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            // Each level indents two more spaces, so a grandchild of the root prints with six.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

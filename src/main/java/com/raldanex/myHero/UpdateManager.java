/*
 * Offers, downloads and opens a newer version of the app when a version list names one above the
 * installed versionCode. checkUpdate runs the check on a background thread, which stores the list
 * entry in mVersion and posts NEW_VERSION. The notice's update button then starts a second thread,
 * which streams mVersion's URL to a file and posts progress, finish or failure. Every UI step runs
 * in mHandler, and the download relies on an earlier check having set mVersion.
 */
package com.raldanex.myHero;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Checks the update server for a newer version of the game, downloads it and opens the installer. */
public class UpdateManager {

    // this build's channel on the update server
    private static final String REFER = "100";

    private static final int NEW_VERSION = 1;
    private static final int DOWNLOAD = 2;
    private static final int DOWNLOAD_FINISH = 3;
    private static final int DOWNLOAD_FAILED = 4;

    private Context mContext;
    /**
     * Set on the check thread and read by the download thread; it stays null if the check failed.
     */
    private VersionProperty mVersion;
    private File mApkFile;
    /**
     * Percentage from 0 to 100, written by the download thread; the handler reads whatever value
     * is current when it runs, not the value at send time.
     */
    private int progress;
    private boolean cancelUpdate = false;

    private ProgressBar mProgress;
    private Dialog mDownloadDialog;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this manager, so
     * handleMessage runs there and may touch dialogs and views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case NEW_VERSION:
                showNoticeDialog();
                break;
            case DOWNLOAD:
                mProgress.setProgress(progress);
                break;
            case DOWNLOAD_FINISH:
                mDownloadDialog.dismiss();
                installApk();
                break;
            case DOWNLOAD_FAILED:
                mDownloadDialog.dismiss();
                Toast.makeText(mContext, R.string.soft_update_wrong_url, Toast.LENGTH_LONG).show();
                break;
            }
        }
    };

    public UpdateManager(Context context) {
        mContext = context;
    }

    /** Reads the version list off the main thread; a newer version opens the update dialog. */
    public void checkUpdate() {
        // Network reads may not run on the main thread, so the check gets its own thread; with no
        // newer version nothing is posted and no dialog appears.
        new Thread() {
            @Override
            public void run() {
                if (isUpdate()) {
                    mHandler.sendEmptyMessage(NEW_VERSION);
                }
            }
        }.start();
    }

    private boolean isUpdate() {
        try {
            int versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            mVersion = VersionProperty.parseURL(mContext.getString(R.string.update_url), REFER);
            // Strictly greater: an entry with the same version code offers nothing.
            return mVersion.getVersion() > versionCode;
        } catch (Exception e) {
            // an empty or unreadable version list: no update (no list at all reads as version 0)
            return false;
        }
    }

    private void showNoticeDialog() {
        new AlertDialog.Builder(mContext)
        .setTitle(R.string.soft_update_title)
        .setMessage(R.string.soft_update_info)
        .setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showDownloadDialog();
            }
        })
        .setNegativeButton(R.string.soft_update_later, null)
        .show();
    }

    private void showDownloadDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        mDownloadDialog = new AlertDialog.Builder(mContext)
        .setTitle(R.string.soft_updating)
        .setView(v)
        .setNegativeButton(R.string.soft_update_cancel, new DialogInterface.OnClickListener() {
            // The button also closes the dialog; the loop stops at its next check, so no
            // DOWNLOAD_FINISH is sent and the partly written file is left in place.
            public void onClick(DialogInterface dialog, int which) {
                cancelUpdate = true;
            }
        })
        .show();
        downloadApk();
    }

    private void downloadApk() {
        new Thread() {
            @Override
            public void run() {
                try {
                    URLConnection conn = new URL(mVersion.getUrl()).openConnection();
                    int length = conn.getContentLength();
                    InputStream is = conn.getInputStream();
                    mApkFile = new File(mContext.getExternalFilesDir(null), mVersion.getName() + ".apk");
                    FileOutputStream fos = new FileOutputStream(mApkFile);
                    byte[] buf = new byte[1024];
                    int count = 0;
                    int numread;
                    // The cancel flag is checked before each read, and the loop ends when read
                    // reports end of stream.
                    while (!cancelUpdate && (numread = is.read(buf)) > 0) {
                        fos.write(buf, 0, numread);
                        count += numread;
                        // The 100L makes the product a long, since count * 100 as an int would
                        // overflow past about 21 MB. Example: 512,000 of 1,024,000 bytes gives
                        // 51,200,000 / 1,024,000 = 50.
                        progress = (int) (count * 100L / length);
                        mHandler.sendEmptyMessage(DOWNLOAD);
                    }
                    fos.close();
                    is.close();
                    if (!cancelUpdate) {
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                    }
                } catch (IOException e) {
                    // An HTTP error such as 404 surfaces from getInputStream as an IOException and
                    // also ends here.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                }
            }
        }.start();
    }

    private void installApk() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A file URI with the package-archive MIME type lets the system's package installer open
        // it.
        i.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
        mContext.startActivity(i);
    }
}

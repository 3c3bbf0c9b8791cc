/*
 * Backs up the app's database file and its default shared preferences through the Android backup
 * framework. After a restore completes, it broadcasts a com.alriza.lib.RESTORED intent carrying
 * this package's URI.
 */
package com.alriza.lib;

import android.app.backup.BackupAgentHelper;
import android.app.backup.FileBackupHelper;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class BackupAgent extends BackupAgentHelper {
    // Files are backed up from the database directory.
    @Override
    public File getFilesDir() {
        // FileBackupHelper resolves file names against getFilesDir. Returning the database
        // directory lets the bare database name used in onCreate reach the database file.
        return this.getDatabasePath(".");
    }

    @Override
    public void onCreate() {
        String db = this.getString(StringRes.database);
        FileBackupHelper dbHelper = new FileBackupHelper(this, db);
        addHelper(db, dbHelper);

        // The packageName_preferences file holds the default shared preferences.
        SharedPreferencesBackupHelper prefHelper = new SharedPreferencesBackupHelper(this, this.getPackageName() + "_preferences");
        addHelper("prefs", prefHelper);
    }

    @Override
    public void onRestoreFinished() {
        super.onRestoreFinished();
        this.sendBroadcast(new Intent("com.alriza.lib.RESTORED").setData(Uri.parse("package:" + this.getPackageName())));
    }
}

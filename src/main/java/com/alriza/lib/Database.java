/*
 * Thin wrapper over an SQLite database. Reads go straight to rawQuery. Each write through execute
 * also calls dataChanged on the backup manager, so a backup can be scheduled.
 */
package com.alriza.lib;

import android.app.backup.BackupManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class Database {
	public final SQLiteDatabase database;
	private final BackupManager backupManager;

	Database(final SQLiteDatabase database, final Context context) {
		this.database = database;
		backupManager = new BackupManager(context);
	}

	public final Cursor query(final String query, final String... selectionArgs) {
		return database.rawQuery(query, selectionArgs);
	}

	public final void execute(final String query, final Object... bindArgs) {
		database.execSQL(query, bindArgs);
		backupManager.dataChanged();
	}
}

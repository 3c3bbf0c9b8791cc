/*
 * Wraps SQLiteOpenHelper so the database is reached only through getDB(), which opens it writable
 * via the superclass and returns it inside a new Database along with the stored Context.
 */
package com.alriza.lib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper extends SQLiteOpenHelper
{

	private final Context context;

	public DatabaseHelper(final Context con, final String name)
	{
		super(con, name, null, 3);
		this.context = con;
	}

	// Direct database access is blocked; callers go through getDB().
	@Override
	@Deprecated
	public SQLiteDatabase getReadableDatabase()
	{
		throw new SQLiteException("Please use getDB() instead.");
	}

	@Override
	@Deprecated
	public SQLiteDatabase getWritableDatabase()
	{
		throw new SQLiteException("Please use getDB() instead.");
	}

	public final Database getDB()
	{
		// The super. qualifier is required because this class's own getWritableDatabase() throws.
		return new Database(super.getWritableDatabase(), this.context);
	}
}

package com.brilalin.main.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.brilalin.main.network.NetManger;

public class DatabaseConnection {
	static DatabaseHandler dbHelper = null;
	public static SQLiteDatabase db;

	/**
	 * Synchronised on the class, so concurrent callers never open at the same time. The first call
	 * opens for writing. Later calls reopen only when the current handle is closed, in a
	 * transaction or locked by another thread. Any failure falls back to a readable handle, so
	 * later writes can fail.
	 */
	public static synchronized void open() throws SQLiteException {
		try {
			dbHelper = DatabaseConnection.getDatabaseHelper(dbHelper);
			if (db == null) {

				// Open database in write mode only
				DatabaseConnection.db = DatabaseConnection
						.getDatabaseHelper(dbHelper).getWritableDatabase();
			} else if (!isAvailable()) {

				// Open database in write mode only
				DatabaseConnection.db = DatabaseConnection
						.getDatabaseHelper(dbHelper).getWritableDatabase();
			}
		} catch (Exception ex) {

			// if exception occured at writable mode, open db in read mode
			DatabaseConnection.db = DatabaseConnection
					.getDatabaseHelper(dbHelper).getReadableDatabase();
		}

	}

	public static synchronized void close() {

	}

	/**
	 * Returns the given handler, or builds one on "audit.db" from the NetManger instance when it
	 * is null.
	 */
	public static DatabaseHandler getDatabaseHelper(
			DatabaseHandler databaseHandler) {

		// Check whether object is already created
		if (databaseHandler == null) {
			databaseHandler = new DatabaseHandler(NetManger.getInstance(),
					"audit.db", null, 102);
		}
		return databaseHandler;
	}

	public DatabaseConnection(Context context) {
	}

	/**
	 * Requires db to be non-null, so call it only after open() has set it.
	 */
	public static boolean isAvailable() {
		return (db.isOpen() && !db.inTransaction() && !db
				.isDbLockedByOtherThreads());
	}
}

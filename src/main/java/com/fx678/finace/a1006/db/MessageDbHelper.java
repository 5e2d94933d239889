/*
 * Creates pricealertmsg.db with an alertmsg table at version 1. Apart from the generated _id,
 * every column is required text. An upgrade drops and recreates the table, losing all stored
 * messages.
 */
package com.fx678.finace.a1006.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "pricealertmsg.db";
	private static final int DATABASE_VERSION = 1;

	public MessageDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table alertmsg (" 
				+ "_id integer primary key AUTOINCREMENT, " 
				+ "title text not null, "
				+ "msg text not null , " 
				+ "time text not null, " 
				+ "alerttype text not null " 
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS alertmsg");
		onCreate(db);
	}
}

/*
 * Creates pricealert.db with its alertprice table at schema version 2. Moving to a newer version
 * drops and recreates the table, which discards every stored alert.
 */
package com.fx678.finace.a1006.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlertDbHelper extends SQLiteOpenHelper {
	// 数据库名
	private static final String DATABASE_NAME = "pricealert.db";

	// 数据库版本号
	private static final int DATABASE_VERSION = 2;

	public AlertDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 创建表的字段
	@Override
	public void onCreate(SQLiteDatabase db) {
		// code is UNIQUE, so each code holds at most one alert. The three state columns may be
		// null, while every other column except the generated _id must be given.
		db.execSQL("create table alertprice (" 
				+ "_id integer primary key AUTOINCREMENT, " 
				+ "key text not null, "
				+ "code text not null UNIQUE, " 
				+ "name text not null, "
				+ "df text not null, "
				+ "alertabove text not null, " 
				+ "alertabove_state boolean, " 
				+ "alertbelow text not null, "
				+ "alertbelow_state boolean, "
				+ "alertchange100 text not null, " 
				+ "alertchange100_state boolean " + ");");
	}

	// 当版本升级的时候执删除原表格,并创建新的表格
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS alertprice");
		onCreate(db);
	}

}

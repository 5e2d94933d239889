/*
 * Creates and versions the SQLite file that NewsStore uses for type 101. It has the same
 * newskeeped and newsconfig tables as the default news file but its own tab list. On creation
 * newsconfig is seeded with 13 tabs, all checked, at positions 1 to 13, in the same order on both
 * API branches. The schema version is 5, and an upgrade drops both tables and seeds them again,
 * losing saved articles and tab settings.
 */
package com.fx678.finace.m1010.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class OtcDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NEWS = "newsdbotc.db";

	private static final String NEWSKEEPED_TABLE_CREATE =
			"create table " + "newskeeped" + " ("
					+ "_id" + " integer primary key AUTOINCREMENT, "
					+ "NewsID" + " text not null UNIQUE, "
					+ "oid" + " text, "
					+ "pid" + " text, "
					+ "NewsTitle" + " text not null, "
					+ "NewsTime" + " text, "
					+ "COLUMN" + " text, "
					+ "FirstColImage" + " text); ";

	private static final String NEWSCONFIG_TABLE_CREATE =
			"create table " + "newsconfig" + " ("
					+ "_id" + " integer primary key AUTOINCREMENT, "
					+ "_news_type" + " text not null UNIQUE, "
					+ "_name" + " text not null, "
					+ "_ischecked" + " integer, "
					+ "_position" + " integer); ";

	public OtcDbHelper(Context context) {

		super(context, DATABASE_NEWS, null, 5);
	}

	/**
	 * 添加初始值
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(NEWSCONFIG_TABLE_CREATE);//新闻体裁设置表
		db.execSQL(NEWSKEEPED_TABLE_CREATE);//收藏新闻表
		try {
			// API 16 and above insert all 13 rows in one statement, lower levels one row per
			// statement. The rows and their _id values come out the same either way.
			if (Build.VERSION.SDK_INT > 15) {

				String sql = new String(
						"INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_9','大宗商品','1','1'),('OTCB_N_10','贵金属','1','2'),('OTCB_N_11','文交所','1','3'),('OTCB_N_12','产权','1','4'),('OTCB_N_13','公共资源','1','5'),('OTCB_N_14','航运','1','6'),('OTCB_N_15','股权','1','7'),('OTCB_N_16','糖酒','1','8'),('OTCB_N_17','石油','1','9'),('OTCB_N_2','政策','1','10'),('OTCB_N_20','公告','1','11'),('OTCB_N_4','人物','1','12'),('OTCB_N_7','活动','1','13')");
				db.execSQL(sql);
			} else {
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_9','大宗商品','1','1');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_10','贵金属','1','2');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_11','文交所','1','3');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_12','产权','1','4');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_13','公共资源','1','5');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_14','航运','1','6');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_15','股权','1','7');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_16','糖酒','1','8');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_17','石油','1','9');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_2','政策','1','10');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_20','公告','1','11');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_4','人物','1','12');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('OTCB_N_7','活动','1','13');");

			}
		} catch (Exception e) {
			// The exception is printed and not rethrown, so onCreate completes. Both tables then
			// exist even if some or none of the seed rows were inserted, and the file is still
			// recorded at version 5.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// SQLiteOpenHelper calls this only when the stored version is below 5, so every such call
		// drops and rebuilds both tables.
		db.execSQL("DROP TABLE IF EXISTS " +
				"newsconfig");
		db.execSQL("DROP TABLE IF EXISTS " +
				"newskeeped");

		onCreate(db);//CreateTables
	}
}

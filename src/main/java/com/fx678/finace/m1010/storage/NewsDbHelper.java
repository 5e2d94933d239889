/*
 * Creates and versions the default news database, which NewsStore uses for any type other than 101
 * or news_column_magzine. It holds two tables: newskeeped for saved articles, with NewsID unique,
 * and newsconfig for the tab list. Each newsconfig row carries a unique _news_type, a display
 * name, a checked flag and a sort position. On first creation newsconfig is seeded with 19 tabs,
 * all checked, at positions 1 to 19. Any version upgrade drops both tables and seeds them again.
 */
package com.fx678.finace.m1010.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class NewsDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NEWS = "newsdb2.db";

	private static final String NEWSKEEPED_TABLE_CREATE =
			"create table " + "newskeeped" + " ("
					+ "_id" + " integer primary key AUTOINCREMENT, "
					+ "NewsID" + " text not null UNIQUE, "
					+ "oid" + " text, "
					+ "pid" + " text, "
					+ "NewsTitle" + " text not null, "
					+ "NewsTime" + " text, "
					+ "COLUMN" + " text, "
					+ "FirstColImage" + " text); "; //FIRSTCOLIMAGE可能为空

	/**
	 * _ischecked and _position are declared integer, so SQLite's column affinity stores the quoted
	 * '1' values from the seed inserts as integers. Those then match the _ischecked = 1 query in
	 * NewsStore.
	 */
	private static final String NEWSCONFIG_TABLE_CREATE =
			"create table " + "newsconfig" + " ("
					+ "_id" + " integer primary key AUTOINCREMENT, "
					+ "_news_type" + " text not null UNIQUE, "
					+ "_name" + " text not null, "
					+ "_ischecked" + " integer, "
					+ "_position" + " integer); ";

	public NewsDbHelper(Context context) {

		// Raising this number makes installed copies run onUpgrade, which wipes both tables.
		super(context, DATABASE_NEWS, null, 6);
	}

	/**
	 * 添加初始值
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(NEWSCONFIG_TABLE_CREATE);//新闻体裁设置表
		db.execSQL(NEWSKEEPED_TABLE_CREATE);//收藏新闻表
		try {
			// API 16 and above get one multi-row INSERT; older devices get one statement per row.
			// Both paths give the same 19 rows and positions. The older path inserts
			// HTMDATA_NEWS_PUSH fourth, though, so the _id values differ: there NEWS_ZHI_BO gets
			// _id 2 and the push tab gets _id 4.
			if (Build.VERSION.SDK_INT > 15) {
				String sql = new String(
						"INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_YAO_WEN','要闻','1','1'),('HTMDATA_NEWS_PUSH','推送','1','2'),('NEWS_ZHI_BO','直播','1','3'),('NEWS_WAI_HUI','外汇','1','4'),('NEWS_JIN_YIN','金银','1','5'),('NEWS_SHIYOU','石油','1','6'),('NEWS_SHANG_PIN','商品','1','7'),('NEWS_GU_SHI','股市','1','8'),('NEWS_ZHAI_SHI','债市','1','9'),('NEWS_MEI_LIAN_CHU','美联储','1','10'),('NEWS_YANG_HANG','央行','1','11'),('NEWS_MEI_GUO','美国','1','12'),('NEWS_ZHONG_GUO','中国','1','13'),('NEWS_OU_ZHOU','欧洲','1','14'),('NEWS_MEI_ZHOU','美洲','1','15'),('NEWS_YA_ZHOU','亚洲','1','16'),('NEWS_TRADEREAD','交易必读','1','17'),('NEWS_ONEPIC','一张图','1','18'),('NEWS_JIONGTU','全球囧闻','1','19');");
				db.execSQL(sql);
			} else {
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_YAO_WEN','要闻','1','1');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_ZHI_BO','直播','1','3');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_WAI_HUI','外汇','1','4');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('HTMDATA_NEWS_PUSH','推送','1','2');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_JIN_YIN','金银','1','5');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_SHIYOU','石油','1','6');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_SHANG_PIN','商品','1','7');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_GU_SHI','股市','1','8');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_ZHAI_SHI','债市','1','9');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_MEI_LIAN_CHU','美联储','1','10');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_YANG_HANG','央行','1','11');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_MEI_GUO','美国','1','12');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_ZHONG_GUO','中国','1','13');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_OU_ZHOU','欧洲','1','14');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_MEI_ZHOU','美洲','1','15');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_YA_ZHOU','亚洲','1','16');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_TRADEREAD','交易必读','1','17');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_ONEPIC','一张图','1','18');");
				db.execSQL("INSERT INTO newsconfig (_news_type,_name,_ischecked,_position) VALUES ('NEWS_JIONGTU','全球囧闻','1','19');");

			}
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing makes onCreate fail. SQLiteOpenHelper runs onCreate inside a transaction,
			// so the new tables are rolled back and getWritableDatabase throws.
			// NewsStore.openDatabase then leaves its database null.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade resets the user's saved articles, and their tab choices and order, to the
		// seed values.
		if(newVersion> oldVersion) {
			db.execSQL("DROP TABLE IF EXISTS " +
					"newsconfig");
			db.execSQL("DROP TABLE IF EXISTS " +
					"newskeeped");
			onCreate(db);//CreateTables
		}
	}
}

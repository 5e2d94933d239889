/*
 * Reads and writes the tab configuration and the saved-article list for one of three SQLite files,
 * chosen once in the constructor from a type string. The constructor opens a writable connection
 * that every later call reuses. If opening fails, the connection stays null and the methods return
 * empty lists, null cursors or -1, or do nothing. Each get method runs its matching query method,
 * copies each row into a model object and closes the cursor. The query methods hand the open
 * cursor to the caller.
 */
package com.fx678.finace.m1010.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fx678.finace.m1010.data.NewsConfig;
import com.fx678.finace.m1010.data.NewsModel;
import com.fx678.finace.m1010.data.NewsResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsStore {

	private SQLiteOpenHelper helper;
	private SQLiteDatabase database;

	/**
	 * The type 101 selects the OTC file, news_column_magzine selects the magazine file, and
	 * anything else, null included, selects the default news file. The config methods need the
	 * newsconfig table, which the magazine file does not have.
	 */
	public NewsStore(Context context, String news_type) {
		if (news_type!= null && news_type.equals("101"))
		{
			helper = new OtcDbHelper(context);
		}
		else if (news_type!= null && news_type.equals("news_column_magzine"))
		{
			helper = new MagazineDbHelper(context);
		}else{
			helper = new NewsDbHelper(context);
		}
		openDatabase();
	}

	/**
	 * 查询已选中的新闻体裁设置信息,并保存到ArrayList里面
	 */
	public ArrayList<NewsConfig> getCheckedConfigs() {

		ArrayList<NewsConfig> config = new ArrayList<NewsConfig>();

		Cursor cursor = queryCheckedConfigs();
		if (null != cursor) {
			NewsConfig item = null;
			while (cursor.moveToNext()) {
				item = new NewsConfig();
				item.setNews_type(cursor.getString(cursor
						.getColumnIndex("_news_type")));
				item.setId(cursor.getInt(cursor
						.getColumnIndex("_id")));
				item.setNews_name(cursor.getString(cursor
						.getColumnIndex("_name")));
				item.setPosition(cursor.getInt(cursor
						.getColumnIndex("_position")));

				// Any positive stored value counts as checked.
				item.setChecked((cursor.getInt(cursor
						.getColumnIndex("_ischecked")) > 0));

				config.add(item);
			}
			cursor.close();
		}
		return config;
	}

	/**
	 * 查询未选中的新闻体裁设置信息,并保存到ArrayList里面
	 */
	public ArrayList<NewsConfig> getUncheckedConfigs() {

		ArrayList<NewsConfig> config = new ArrayList<NewsConfig>();

		Cursor cursor = queryUncheckedConfigs();
		if (null != cursor) {
			NewsConfig item = null;
			while (cursor.moveToNext()) {
				item = new NewsConfig();
				item.setNews_type(cursor.getString(cursor
						.getColumnIndex("_news_type")));
				item.setId(cursor.getInt(cursor
						.getColumnIndex("_id")));
				item.setNews_name(cursor.getString(cursor
						.getColumnIndex("_name")));
				item.setPosition(cursor.getInt(cursor
						.getColumnIndex("_position")));

				item.setChecked((cursor.getInt(cursor
						.getColumnIndex("_ischecked")) > 0));

				config.add(item);
			}
			cursor.close();
		}
		return config;
	}

	/**
	 * 根据position 进行排序
	 */
	public Cursor queryCheckedConfigs() {
		// Returns null when no connection is open; otherwise the caller owns the returned cursor
		// and must close it.
		Cursor cursor = null;
		if (database != null) {
			String sql = "select * from newsconfig where _ischecked = 1"
					+ " order by " + "_position"
					+ "; ";
			cursor = database.rawQuery(sql, null);

		}
		return cursor;
	}

	/**
	 * 根据position 进行排序
	 */
	public Cursor queryUncheckedConfigs() {
		Cursor cursor = null;
		if (database != null) {
			String sql = "select * from newsconfig where _ischecked = 0"
					+ " order by " + "_position"
					+ "; ";
			cursor = database.rawQuery(sql, null);
		}
		return cursor;
	}

	/**
	 * 更新新闻版块设置
	 */
	public int updateConfigs(List<NewsConfig> configs) {

		// The list order becomes the stored order: entry i gets _position i, so the first tab is
		// stored as 0 even though the seed rows start at 1. Rows are matched by _news_type alone,
		// so an entry whose type is not in the table updates nothing and is not added. The result
		// is the row count of the last update only. It is -1 when no connection is open, when the
		// list is empty, or when any update throws.
		int rowCount = -1;
		if (database == null) {
			return rowCount;
		}

		database.beginTransaction();
		try {
			for (int i = 0; i < configs.size(); i++) {
				ContentValues values = new ContentValues();

				NewsConfig config = configs.get(i);

				String whereClause = "_news_type"
						+ "=?";
				String[] whereArgs = { config.getNews_type() };

				values.put("_news_type",
						config.getNews_type());
				values.put("_name",
						config.getNews_name());
				values.put("_ischecked",
						config.isChecked());
				values.put("_position", i);

				rowCount = database.update("newsconfig", values,
						whereClause, whereArgs);
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// Because setTransactionSuccessful was not reached, endTransaction below rolls back
			// every update made in this call, leaving the table as it was.
			rowCount = -1;
		} finally {
			database.endTransaction();
		}
		return rowCount;
	}

	public void closeDatabase() {
		try {
			// Any exception is ignored, including the one raised when opening had failed and
			// database is null.
			database.close();
		} catch (Exception e) {

		}
	}

	public synchronized void openDatabase() {
		try {
			// On failure, database keeps its earlier value, which is null on the first call.
			database = helper.getWritableDatabase();
		} catch (Exception e) {
		}
	}

	public void insertNews(NewsModel item)
			{
		if (database == null) {
			return;
		}
		database.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put("NewsID", item.getNews_id());
			values.put("oid", item.getOid());
			values.put("pid", item.getPid());
			values.put("NewsTitle",
					item.getNews_title());
			values.put("NewsTime",
					item.getNews_time());
			values.put("FirstColImage",
					item.getNews_image());
			values.put("COLUMN", item.getNews_column());

			// SQLiteDatabase.insert reports a constraint failure by returning -1 rather than
			// throwing. A NewsID that is already saved, or a null title, therefore adds no row,
			// yet the transaction still commits.
			database.insert("newskeeped", null, values);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}

	public void deleteNews(String newsID) {
		if (database == null) {
			return;
		}

		String whereClause = "(NewsID = ? )";
		String[] whereArgs = { newsID };

		// NewsID is UNIQUE, so at most one row is removed, and an unknown ID removes nothing.
		int id = database.delete("newskeeped", whereClause,
				whereArgs);
		if (id > 0) {

		}
	}

	

	/**
	 * 查询所有收藏新闻，并保存到ArrayList里面
	 */
	public ArrayList<NewsResponse.News> getKeptNews() {

		ArrayList<NewsResponse.News> news = new ArrayList<NewsResponse.News>();

		Cursor cursor = queryKeptNews();
		if (null != cursor) {
			NewsResponse.News item = null;
			while (cursor.moveToNext()) {
				item = new NewsResponse.News();
				item.setNewsID(cursor.getString(cursor
						.getColumnIndex("NewsID")));
				item.setOid(cursor.getString(cursor
						.getColumnIndex("oid")));
				item.setPid(cursor.getString(cursor
						.getColumnIndex("pid")));
				item.setNewsTitle(cursor.getString(cursor
						.getColumnIndex("NewsTitle")));
				item.setNewsTime(cursor.getString(cursor
						.getColumnIndex("NewsTime")));
				item.setFirstColImage(cursor.getString(cursor
						.getColumnIndex("FirstColImage")));
				item.setNewsColumn(cursor.getString(cursor
						.getColumnIndex("COLUMN")));
				news.add(item);
			}

			cursor.close();
		}
		return news;
	}

	public ArrayList<String> getKeptNewsIds() {

		ArrayList<String> news = new ArrayList<String>();

		Cursor cursor = queryKeptNewsIds();
		if (null != cursor) {
			while (cursor.moveToNext()) {
				String item = cursor.getString(cursor
						.getColumnIndex("NewsID"));
				news.add(item);
			}
			cursor.close();
		}
		return news;
	}

	public Cursor queryKeptNewsIds() {
		Cursor cursor = null;
		if (database != null) {
			// There is no order by clause, so the IDs come back in whatever order SQLite reads
			// them.
			String sql = "select " + "NewsID"
					+ " from " + "newskeeped" + " ; ";
			cursor = database.rawQuery(sql, null);
		}
		return cursor;
	}

	public Cursor queryKeptNews() {
		Cursor cursor = null;
		if (database != null) {
			// Newest saved article first, since AUTOINCREMENT makes _id grow with each insert.
			String sql = "select * from " + "newskeeped"
					+ " order by " + "_id" + " desc; ";
			cursor = database.rawQuery(sql, null);
		}
		return cursor;
	}
}

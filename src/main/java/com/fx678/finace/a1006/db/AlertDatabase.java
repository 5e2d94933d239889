/*
 * Stores price alerts for quote codes in the alertprice table of the database opened through
 * AlertDbHelper. The constructor opens a writable handle; open and close swallow failures, so the
 * handle may stay null. When it is null, insertAlert and the query methods return -1, false, a
 * blank alert or an empty list. The code column is UNIQUE, so each code has at most one alert row.
 * Each flag is stored in a boolean column and read back as true when its integer value is above
 * zero.
 */
package com.fx678.finace.a1006.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fx678.finace.a1006.data.AlertPrice;

import java.util.ArrayList;

/**
 * 数据库控制类
 * 
 */

public class AlertDatabase {

	/**
	 * Creates or upgrades the database file; kept so that open can get a handle again after close.
	 */
	private AlertDbHelper helper;
	/**
	 * Writable handle, null if opening failed.
	 */
	private SQLiteDatabase database;

	public AlertDatabase(Context ctx) {
		// 实例化一个数据库帮助器对象
		helper = new AlertDbHelper(ctx);
		// 获得,创建SQLite数据库数据
		open();
	}

	/**
	 * 添加数据到alertprice数据库表格中
	 * 
	 * @param aPrice
	 *            AlertPrice 对象
	 * @return -1 if error happened
	 */
	public long insertAlert(AlertPrice aPrice) {
		// The insert runs in a transaction. An exception leaves rowId at -1 and ends the
		// transaction unmarked, so nothing is kept. database.insert itself also returns -1 when
		// the row cannot be added, such as a second row for an existing code.
		ContentValues values;
		long rowId = -1;

		if (database != null) {
			database.beginTransaction();
			try {
				// 创建,向ContentValues中put数据
				values = new ContentValues();
				values.put("key", aPrice.getKey());
				values.put("code", aPrice.getCode());
				values.put("name", aPrice.getName());
				values.put("df", aPrice.getDf());

				values.put("alertabove", aPrice.getAlertAbove());
				values.put("alertabove_state", aPrice.isAlertAboveState());

				values.put("alertbelow", aPrice.getAlertBelow());
				values.put("alertbelow_state", aPrice.isAlertBelowState());

				values.put("alertchange100", aPrice.getAlertChange100());
				values.put("alertchange100_state", aPrice.isAlertChange100State());

				// 调用insert()方法插入数据
				rowId = database.insert("alertprice", null, values);

				database.setTransactionSuccessful();

			} catch (Exception e) {
				rowId = -1;

			} finally {
				database.endTransaction();
			}
		}
		return rowId;
	}

	/**
	 * 根据汇率代码更新预警价
	 * 
	 * @param code
	 *            汇率代码
	 * @param aPrice
	 *            更新后预警价对象
	 */
	public int updateAlert(String code, AlertPrice aPrice) {
		// Rewrites every column of the row whose code matches, including code itself taken from
		// aPrice. Returns the number of rows changed: 0 when no row has that code, at most 1 given
		// the UNIQUE code.
		String where = "code=?";
		String[] whereValue = { code };

		ContentValues values = new ContentValues();
		values.put("key", aPrice.getKey());
		values.put("code", aPrice.getCode());
		values.put("name", aPrice.getName());
		values.put("df", aPrice.getDf());

		values.put("alertabove", aPrice.getAlertAbove());
		values.put("alertabove_state", aPrice.isAlertAboveState());

		values.put("alertbelow", aPrice.getAlertBelow());
		values.put("alertbelow_state", aPrice.isAlertBelowState());

		values.put("alertchange100", aPrice.getAlertChange100());
		values.put("alertchange100_state", aPrice.isAlertChange100State());

		return database.update("alertprice", values, where, whereValue);
	}

	/**
	 * 根据汇率代码code判断是否有预警价格
	 * 
	 * @param code
	 *            汇率代码
	 */
	public boolean hasAlert(String code) {
		// True as soon as one row with the code is found; false when there is none or the database
		// is not open.
		boolean hasAlert = false;
		ArrayList<AlertPrice> alertPricesList = new ArrayList<AlertPrice>();

		Cursor cursor = queryCursorByCode(code);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				AlertPrice aPrice = new AlertPrice();

				aPrice.setCode(cursor.getString(cursor.getColumnIndex("code")));

				alertPricesList.add(aPrice);
				hasAlert = true;
			}
			cursor.close();
		}
		return hasAlert;
	}

	/**
	 * 根据汇率代码code判断预警价格
	 * 
	 * @param code
	 *            汇率代码
	 * @return AlertPrice 对象
	 */
	public AlertPrice queryAlert(String code) {

		// With no matching row or no open database the caller gets a new AlertPrice with nothing
		// read from the table, never null. Each row is copied over the same object, so the last
		// row wins, though the UNIQUE code leaves at most one.
		AlertPrice aPrice = new AlertPrice();
		Cursor cursor = queryCursorByCode(code);

		if (cursor != null) {
			while (cursor.moveToNext()) {

				aPrice.setCode(cursor.getString(cursor.getColumnIndex("code")));
				aPrice.setKey(cursor.getString(cursor.getColumnIndex("key")));

				aPrice.setName(cursor.getString(cursor.getColumnIndex("name")));
				aPrice.setDf(cursor.getString(cursor.getColumnIndex("df")));

				aPrice.setAlertAbove(cursor.getString(cursor.getColumnIndex("alertabove")));
				aPrice.setAlertAboveState(cursor.getInt(cursor.getColumnIndex("alertabove_state")) > 0);

				aPrice.setAlertBelow(cursor.getString(cursor.getColumnIndex("alertbelow")));
				aPrice.setAlertBelowState(cursor.getInt(cursor.getColumnIndex("alertbelow_state")) > 0);

				aPrice.setAlertChange100(cursor.getString(cursor.getColumnIndex("alertchange100")));
				aPrice.setAlertChange100State(cursor.getInt(cursor.getColumnIndex("alertchange100_state")) > 0);

			}
			cursor.close();
		}
		return aPrice;
	}

	/**
	 * 查找所有汇率预警数据
	 * 
	 * @return ArrayList<AlertPrice>
	 */
	public ArrayList<AlertPrice> queryAllAlerts() {

		// Builds a new AlertPrice for each row the query returns. Gives an empty list when there
		// are no rows or no open database.
		AlertPrice aPrice;

		ArrayList<AlertPrice> alertPricesList = new ArrayList<AlertPrice>();
		Cursor cursor = queryAllCursor();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				aPrice = new AlertPrice();
				aPrice.setCode(cursor.getString(cursor.getColumnIndex("code")));
				aPrice.setKey(cursor.getString(cursor.getColumnIndex("key")));

				aPrice.setName(cursor.getString(cursor.getColumnIndex("name")));
				aPrice.setDf(cursor.getString(cursor.getColumnIndex("df")));

				aPrice.setAlertAbove(cursor.getString(cursor.getColumnIndex("alertabove")));
				aPrice.setAlertAboveState(cursor.getInt(cursor.getColumnIndex("alertabove_state")) > 0);

				aPrice.setAlertBelow(cursor.getString(cursor.getColumnIndex("alertbelow")));
				aPrice.setAlertBelowState(cursor.getInt(cursor.getColumnIndex("alertbelow_state")) > 0);

				aPrice.setAlertChange100(cursor.getString(cursor.getColumnIndex("alertchange100")));
				aPrice.setAlertChange100State(cursor.getInt(cursor.getColumnIndex("alertchange100_state")) > 0);

				alertPricesList.add(aPrice);

			}
			cursor.close();
		}
		return alertPricesList;
	}

	/**
	 * 根据code,key删除预警
	 * 
	 * @param key
	 * @param code
	 */
	public void deleteAlert(String key, String code) {
		// Deletes only rows matching both key and code. String.valueOf turns a null argument into
		// the text "null", which matches only that stored text.
		database.execSQL("delete from alertprice" + " where key=? and code=?;",
				new Object[] { String.valueOf(key), String.valueOf(code) });
	}

	/**
	 * 删除所有预警
	 */
	public void deleteAllAlerts() {
		// Removes all rows but keeps the table. With AUTOINCREMENT, later inserts still get _id
		// values above any used before.
		database.execSQL("delete from alertprice;");
	}

	/**
	 * 查找所有的预警价格
	 */
	public Cursor queryAllCursor() {
		// Returns an open cursor the caller must close, or null when the database is not open.
		Cursor cursor = null;
		if (database != null) {
			// 把所有数据取出来,放置到cursor中
			cursor = database.rawQuery("select * from alertprice " + "; ", null);
		}
		return cursor;
	}

	/**
	 * 根据汇率代码查找预警数据
	 * 
	 * @param code
	 *            汇率代码
	 */
	public Cursor queryCursorByCode(String code) {
		// The code is bound as a parameter, not spliced into the SQL; a null code becomes the text
		// "null".
		Cursor cursor = null;
		if (database != null) {
			cursor = database.rawQuery("select * from alertprice " + "where code=?;",
					new String[] { String.valueOf(code) });
		}
		return cursor;
	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		// Any failure, including a handle that was never opened, is ignored. Call open before
		// using the object again.
		try {
			database.close();
		} catch (Exception e) {
		}
	}

	/**
	 * 实例化一个数据库对象
	 */
	public void open() {
		try {
			// If getWritableDatabase throws, the exception is dropped and database keeps its
			// previous value.
			database = helper.getWritableDatabase();
		} catch (Exception e) {
		}
	}
}

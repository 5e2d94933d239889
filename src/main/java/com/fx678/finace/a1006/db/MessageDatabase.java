package com.fx678.finace.a1006.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fx678.finace.a1006.data.AlertMsg;

public class MessageDatabase {
	private MessageDbHelper helper;
	private SQLiteDatabase database;

	public MessageDatabase(Context ctx) {
		helper = new MessageDbHelper(ctx);
		open();
	}

	/**
	 * 添加预警消息记录
	 * 
	 * @param aMsg
	 *            AlertMsg
	 * @return -1 if error happened
	 */
	public long insertMessage(AlertMsg aMsg) {
		ContentValues values;
		long rowId = -1;

		database.beginTransaction();

		try {
			values = new ContentValues();
			values.put("title", aMsg.getTitle());
			values.put("msg", aMsg.getMsg());
			values.put("time", aMsg.getTime());

			values.put("alerttype", aMsg.getAlertType());

			rowId = database.insert("alertmsg", null, values);

			database.setTransactionSuccessful();

		} catch (Exception localException) {
			rowId = -1;

		} finally {
			database.endTransaction();
		}

		return rowId;
	}

	public void close() {
		try {
			database.close();
		} catch (Exception localException) {
		}
	}

	public void open() {
		try {
			database = helper.getWritableDatabase();
		} catch (Exception localException) {
		}
	}
}

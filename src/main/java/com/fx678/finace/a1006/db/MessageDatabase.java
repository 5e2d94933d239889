/*
 * Keeps the history of alert messages in the alertmsg table of MessageDbHelper's database.
 * Messages are appended one at a time, read back newest first, or cleared all at once. The
 * constructor opens a writable handle, and open and close ignore failures.
 */
package com.fx678.finace.a1006.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fx678.finace.a1006.data.AlertMsg;

import java.util.ArrayList;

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

		// The insert runs in a transaction, and an exception leaves rowId at -1. database.insert
		// itself also returns -1 when a not-null column such as title gets a null value.
		database.beginTransaction();

		try {
			values = new ContentValues();
			values.put("title", aMsg.getTitle());
			values.put("msg", aMsg.getMsg());
			values.put("time", aMsg.getTime());

			values.put("alerttype", aMsg.getAlertType());

			rowId = database.insert("alertmsg", null, values);

			database.setTransactionSuccessful();

		} catch (Exception e) {
			rowId = -1;

		} finally {
			database.endTransaction();
		}

		return rowId;
	}

	/**
	 * 查找所有预警消息记录, 新的在前
	 * 
	 * @return ArrayList<AlertMsg>
	 */
	public ArrayList<AlertMsg> queryAllMessages() {
		ArrayList<AlertMsg> messages = new ArrayList<AlertMsg>();
		// Ordering by _id descending puts the most recently inserted message first, since
		// AUTOINCREMENT ids only grow. _id is read as text into the message's id.
		Cursor cursor = database.rawQuery("select * from alertmsg order by _id desc;", null);
		while (cursor.moveToNext()) {
			AlertMsg aMsg = new AlertMsg();
			aMsg.setId(cursor.getString(cursor.getColumnIndex("_id")));
			aMsg.setTitle(cursor.getString(cursor.getColumnIndex("title")));
			aMsg.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
			aMsg.setTime(cursor.getString(cursor.getColumnIndex("time")));
			aMsg.setAlertType(cursor.getString(cursor.getColumnIndex("alerttype")));
			messages.add(aMsg);
		}
		cursor.close();
		return messages;
	}

	/**
	 * 删除所有预警消息记录
	 */
	public void deleteAllMessages() {
		// Clears every message but keeps the table; new ids continue above the old ones.
		database.execSQL("delete from alertmsg;");
	}

	public void close() {
		try {
			database.close();
		} catch (Exception e) {
		}
	}

	public void open() {
		try {
			database = helper.getWritableDatabase();
		} catch (Exception e) {
		}
	}
}

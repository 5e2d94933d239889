/*
 * Opens a SQLite file holding only the newskeeped table of saved articles. NewsStore uses it when
 * its type is news_column_magzine. There is no newsconfig table in this file, so only NewsStore's
 * saved-article methods work against it.
 */
package com.fx678.finace.m1010.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 杂志栏目的收藏新闻数据库
 */
public class MagazineDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NEWS = "newsdbmagzine.db";
			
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

    

    public MagazineDbHelper(Context context) {

        super(context, DATABASE_NEWS, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL(NEWSKEEPED_TABLE_CREATE);//收藏新闻表
       
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade past schema version 2 discards every saved article, because the table is
        // dropped and recreated empty.
        if(newVersion> oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS " +
                "newskeeped");
           
            onCreate(db);//CreateTables
        }
    }
}

/*
 * Open helper for schema version 2 of the customprice table, which adds the custom_position sort
 * column. The file is customprice.db unless a name is passed.
 */
package com.fx678.finace.a1004.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Class Name: CustomPriceDbHelper
 */
public class CustomPriceDbHelper extends SQLiteOpenHelper {
    /**
     * 构造
     *
     * @param context
     */
    public CustomPriceDbHelper(Context context) {
        super(context, "customprice.db", null, 2);
    }

    public CustomPriceDbHelper(Context context, String templet) {
        super(context, templet, null, 2);
    }

    /**
     * 创建数据库
     *
     * @param db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because code is UNIQUE, each code can be stored only once; custom_position may be null.
        String sql = "create table customprice (_id integer primary key AUTOINCREMENT, code text not null UNIQUE,codename text not null,ex text not null,custom_position integer)";
        db.execSQL(sql);
    }

    /**
     * 升级数据库
     *
     * @param db
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty, so a version-1 file loses its
        // rows when first opened here.
        String sql = "DROP TABLE IF EXISTS customprice";
        db.execSQL(sql);
        onCreate(db);
    }
}

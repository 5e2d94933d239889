/*
 * Keeps a custom list of entries (code, name, ex and sort position) in a local SQLite table called
 * customprice and reads it back in several shapes. The constructor picks an open helper, which
 * fixes the database file and schema version, then opens one writable connection that every other
 * method shares. Multi-row writes run in one transaction so they apply together. Cursors returned
 * by queryAll and queryByCode belong to the caller, who must close them.
 */
package com.fx678.finace.a1004.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fx678.finace.MyApplication;
import com.fx678.finace.a1004.model.CustomPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于存放自定义选项的sqlite
 * Class Name: CustomPriceDao
 */
public class CustomPriceDao {
    /**
     * Set by openDatabase; stays null if opening failed.
     */
    private SQLiteDatabase database;
    /**
     * Chosen once in the constructor; its type also decides whether queryAll can sort by
     * custom_position.
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * 构造方法
     *
     * @param context
     * @param templet 标识
     */
    public CustomPriceDao(Context context, String templet) {
        // "flag_yb" selects the separate file yb_customprice.db; any other value uses the helper's
        // default customprice.db. A null templet throws NullPointerException.
        if (templet.equals("flag_yb"))
            dbHelper = new CustomPriceDbHelper(context, "yb_customprice.db");
        else
            dbHelper = new CustomPriceDbHelper(context);
        openDatabase();
    }

    /**
     * 构造方法
     *
     * @param context
     * @param templet 标识
     * @param v1      是否使用第1版数据库（无排序列）
     */
    public CustomPriceDao(Context context, String templet, boolean v1) {
        if (templet.equals("flag_yb")) {
            // v1 picks the version-1 helper, whose table has no custom_position column.
            if (v1)
                dbHelper = new CustomPriceLegacyDbHelper(context, "yb_customprice.db");
            else
                dbHelper = new CustomPriceDbHelper(context, "yb_customprice.db");
        } else {
            if (v1)
                dbHelper = new CustomPriceLegacyDbHelper(context);
            else
                dbHelper = new CustomPriceDbHelper(context);
        }
        openDatabase();
    }

    /**
     * 增加一个自选
     *
     * @param customPrice 自定义选型
     */
    public void insert(CustomPrice customPrice) {
        // When called from replaceAll this is a nested transaction, committed only with the outer
        // one.
        this.database.beginTransaction();
        try {
            // 调用insert方法，将数据插入数据库
            ContentValues values = new ContentValues();
            values.put("code", customPrice.getCode());
            values.put("codename", customPrice.getCodeName());
            values.put("ex", customPrice.getEx());
            values.put("custom_position", customPrice.getPosition());
            // A code already stored breaks the UNIQUE constraint. SQLiteDatabase.insert then
            // returns -1 instead of throwing, so nothing is added and the old row stays.
            database.insert("customprice", null, values);
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * 更新选型
     *
     * @param customPrices
     * @return 最后一次更新影响的行数，未更新时为 -1
     */
    public int updateAll(List<CustomPrice> customPrices) {
        this.database.beginTransaction();
        // Stays -1 for an empty list; otherwise it holds the row count of the last update only.
        // For example, three items whose last code is not stored return 0.
        int r = -1;
        try {
            for (int i = 0; i < customPrices.size(); i++) {
                ContentValues values = new ContentValues();
                CustomPrice item = customPrices.get(i);
                //更新条件
                String whereClause = "code=?";
                //更新条件的参数
                String[] whereArgs = {item.getCode()};
                values.put("code", item.getCode());
                values.put("codename", item.getCodeName());
                values.put("ex", item.getEx());
                // The list index becomes the stored position, so list order is the new sort order.
                // Codes not in the table are skipped, not inserted.
                values.put("custom_position", i);
                r = database.update("customprice", values, whereClause, whereArgs);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            MyApplication.reporter.report("数据存储异常");
        } finally {
            this.database.endTransaction();
        }
        return r;
    }

    /**
     * 清空现有选项，加载新选项
     *
     * @param customPrices 自定义列表
     * @return 始终返回 -1
     */
    public synchronized int replaceAll(List<CustomPrice> customPrices) {
        // Clearing and every insert share this transaction. If any nested insert ends without
        // success, Android rolls the whole set back and the old list stays.
        this.database.beginTransaction();
        try {
            clearAll();
            for (int i = 0; i < customPrices.size(); i++) {
                CustomPrice customPrice = customPrices.get(i);
                // Positions are rewritten on the caller's objects as 0, 1, 2… in list order.
                customPrice.setPosition(i);
                insert(customPrice);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            MyApplication.reporter.report("数据存储异常 -> " + e.getMessage());
        } finally {
            this.database.endTransaction();
        }
        return -1;
    }

    /**
     * 查询所有数据，拼接为 "ex|code" 并以逗号分隔
     *
     * @return 拼接后的字符串
     */
    public String joinExCodes() {
        String exCodes = "";
        Cursor cursor = queryAll();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomPrice ap = new CustomPrice();
                ap.setCode(cursor.getString(cursor.getColumnIndex("code")));
                ap.setCodeName(cursor.getString(cursor.getColumnIndex("codename")));
                ap.setEx(cursor.getString(cursor.getColumnIndex("ex")));
                // Each row adds ",ex|code". Rows (a,1) and (b,2) build ",a|1,b|2", and
                // replaceFirst strips the leading comma to give "a|1,b|2". An empty table gives
                // "".
                exCodes = exCodes + "," + ap.getEx() + "|" + ap.getCode();
            }
            cursor.close();
        }
        return exCodes.replaceFirst(",", "");
    }

    /**
     * 获取所有选项数组
     *
     * @return 获取一个自选列表
     */
    public ArrayList<CustomPrice> getAll() {
        ArrayList<CustomPrice> customPriceArrayList = new ArrayList<CustomPrice>();
        Cursor cursor = queryAll();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomPrice ap = new CustomPrice();
                ap.setCode(cursor.getString(cursor.getColumnIndex("code")));
                ap.setCodeName(cursor.getString(cursor.getColumnIndex("codename")));
                ap.setEx(cursor.getString(cursor.getColumnIndex("ex")));
                customPriceArrayList.add(ap);
            }
            cursor.close();
        }
        return customPriceArrayList;
    }

    public String joinCodes() {
        String codes = "";
        Cursor cursor = queryAll();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomPrice ap = new CustomPrice();
                ap.setCode(cursor.getString(cursor.getColumnIndex("code")));
                ap.setCodeName(cursor.getString(cursor.getColumnIndex("codename")));
                ap.setEx(cursor.getString(cursor.getColumnIndex("ex")));
                codes += "|" + ap.getCode();
            }
            cursor.close();
        }
        // The bar is escaped because replaceFirst takes a regex, where a bare | matches the empty
        // string and would remove nothing.
        return codes.replaceFirst("\\|", "");
    }

    /**
     * 返回数组大小
     *
     * @return 自选数量
     */
    public int getCount() {
        Cursor cursor = queryAll();
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    public boolean exists(String code) {
        CustomPrice ap = new CustomPrice();
        Cursor cursor = queryByCode(code);
        if (cursor != null) {
            try {
                // The query already filters by code. The loop checks equality again and returns on
                // the first match; the finally block closes the cursor on every path.
                while (cursor.moveToNext()) {
                    ap.setCode(cursor.getString(cursor.getColumnIndex("code")));
                    ap.setCodeName(cursor.getString(cursor.getColumnIndex("codename")));
                    ap.setEx(cursor.getString(cursor.getColumnIndex("ex")));
                    if (ap.getCode().equals(code)) return true;
                }
                return false;
            } finally {
                cursor.close();
            }
        } else {
            return false;
        }
    }

    public void deleteByCode(String code) {
        String sql = "delete from customprice where code = ?;";
        database.execSQL(sql, new Object[]{code});
    }

    /**
     * Synchronized on the same monitor as replaceAll, which calls this method while already
     * holding that lock.
     */
    public synchronized void clearAll() {
        String sql = "delete from customprice;";
        database.execSQL(sql);
    }


    public Cursor queryAll() {
        // The version-1 table lacks custom_position, so it is read without ORDER BY. Otherwise
        // rows sort by position, with ties broken by _id, that is, by insertion order.
        String sql = dbHelper instanceof CustomPriceLegacyDbHelper
                ? "select * from customprice"
                : "select * from customprice order by custom_position, _id";
        return database.rawQuery(sql, null);
    }

    public Cursor queryByCode(String code) {
        String sql = "select * from customprice where code = ?;";
        return database.rawQuery(sql, new String[]{code});
    }

    public void close() {
        try {
            // Errors on close are ignored; openDatabase can be called again to get a connection.
            database.close();
        } catch (Exception e) {
        }
    }

    public void openDatabase() {
        try {
            // Exceptions are swallowed, so on failure database keeps its previous value (null
            // after construction), and later calls that use it throw NullPointerException.
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
        }
    }

}

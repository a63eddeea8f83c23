/*
 * Sets up the app's SQLite schema when the database is first created: an admin table and a goods
 * table, each keyed by an autoincrementing integer id with dates kept as text. It also inserts one
 * super-admin row so that a fresh install has an account to log in with. onUpgrade is empty, so
 * raising the version leaves existing tables as they are.
 */
package com.example.shishaolong.warehousemanager.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.shishaolong.warehousemanager.common.DateUtil;

//数据库帮助类，建表并初始化超级管理员
public class WarehouseDBHelper extends SQLiteOpenHelper {

    public WarehouseDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // sex and level are plain integers here, and their meaning is set by AdminEntity; the
        // seeded row uses 1 and 1, so it reads as male and super admin.
        db.execSQL("create table admin_info(id integer primary key autoincrement," +
                "name text,password text,sex integer,level integer,add_date text,modify_date text)");
        // The seeded admin is the first row in a new admin_info table, so autoincrement gives it
        // id 1, which the login test expects.
        db.execSQL("create table goods_info(id integer primary key autoincrement," +
                "name text,receive_person text,describe text,buyer_name text," +
                "storage_date text,out_date text,modify_date text)");
        //初始超级管理员，否则新安装无法登录
        db.execSQL("insert into admin_info(name,password,sex,level,add_date,modify_date) " +
                        "values(?,?,?,?,?,?)",
                new Object[]{"admin", "admin", 1, 1,
                        DateUtil.getCurrentDateStr(), DateUtil.getCurrentDateStr()});
    }

    /**
     * Empty, so a version bump changes no table and keeps all rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

/*
 * Reads and writes the admin_info table in the local SQLite file warehouse.db through
 * WarehouseDBHelper. Each method opens its own database handle, runs one statement and closes the
 * handle before returning, so no connection stays open between calls. Rows are mapped to
 * AdminEntity column by column. add and update stamp times as yyyy-MM-dd HH:mm:ss strings from
 * DateUtil. Single-row lookups return null when nothing matches, while findAll returns an empty
 * list.
 */
package com.example.shishaolong.warehousemanager.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.shishaolong.warehousemanager.common.DateUtil;
import com.example.shishaolong.warehousemanager.db.WarehouseDBHelper;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;

import java.util.ArrayList;
import java.util.List;

public class AdminDao {

    /**
     * Both DAOs build their helper with the same file name and version 1, so AdminDao and GoodsDao
     * work on one database file.
     */
    WarehouseDBHelper helper = null;
    public AdminDao(Context context) {
        //创建数据库帮助类WarehouseDBHelper对象
        helper = new WarehouseDBHelper(context,"warehouse.db",null,1);
    }

    //添加管理员
    public void add(AdminEntity adminEntity){
        SQLiteDatabase db = helper.getWritableDatabase();
        // The id column is not listed, so the caller's entity id is ignored here. add_date and
        // modify_date come from two separate getCurrentDateStr calls, so they can differ by one
        // second if the clock ticks between them.
        db.execSQL(
                "insert into admin_info(name,password,sex,level,add_date,modify_date) " +
                        "values(?,?,?,?,?,?)",
                new Object[]{adminEntity.getName(),adminEntity.getPassword(),
                adminEntity.getSex(),adminEntity.getLevel(),
                        DateUtil.getCurrentDateStr(),DateUtil.getCurrentDateStr()}
                );
        // Each call closes its handle; the next call gets a fresh one from the helper.
        db.close();
    }
    //删除管理员
    public void delete(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // An id that matches no row deletes nothing and raises no error.
        db.execSQL("delete from admin_info where id=?",new Object[]{id});
        db.close();
    }
    //全部删除
    public void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every admin row with no condition, including the one currently signed in.
        db.execSQL("delete from admin_info");
        db.close();
    }
    //修改管理员
    public void update(AdminEntity tempAdmin) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Every column is overwritten from the entity, so the caller must fill all fields.
        // add_date is written back from the entity and keeps its old value only if the entity
        // still carries it. modify_date is always reset to now. An id with no row updates nothing
        // and raises no error.
        db.execSQL("update admin_info set name=?,password=?," +
                        "sex=?,level=?,add_date=?,modify_date=?" +
                        " where id=?",
                new Object[]{tempAdmin.getName(),tempAdmin.getPassword(),
                        tempAdmin.getSex(),tempAdmin.getLevel(),
                        tempAdmin.getAddDate(),DateUtil.getCurrentDateStr(),
                        tempAdmin.getId()
                });
        db.close();
    }

    //根据名称和密码查询用户
    public AdminEntity findByNameAndPwd(String name,String password){
        AdminEntity tempAdmin = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        // Both values are bound as query arguments rather than joined into the SQL text, and both
        // must match for a row to return.
        Cursor cursor = db.rawQuery("select * from admin_info where name=? and password=?",
                new String[]{name,password});
        // Only the first row is read; if several rows share this name and password, which one
        // comes back depends on the order SQLite returns them in.
        if(cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String tempName = cursor.getString(cursor.getColumnIndex("name"));
            String tempPassword = cursor.getString(cursor.getColumnIndex("password"));
            int sex = cursor.getInt(cursor.getColumnIndex("sex"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String addDate = cursor.getString(cursor.getColumnIndex("add_date"));//日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
            String modifyDate = cursor.getString(cursor.getColumnIndex("modify_date"));
            tempAdmin = new AdminEntity();
            tempAdmin.setId(id);
            tempAdmin.setName(tempName);
            tempAdmin.setPassword(tempPassword);
            tempAdmin.setSex(sex);
            tempAdmin.setLevel(level);
            // Prints both stored date strings to standard output on every successful lookup;
            // findById and findAll do the same.
            System.out.println("addDate:"+addDate+
                    ",modifyDate:"+modifyDate);
            tempAdmin.setAddDate(addDate);
            tempAdmin.setModifyDate(modifyDate);
        }
        cursor.close();
        db.close();
        return tempAdmin;
    }


    //查询管理员
    public AdminEntity findById(int id) {
        AdminEntity tempAdmin = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        // The int id is bound as text, for example 7 as "7", because rawQuery takes only string
        // arguments.
        Cursor cursor = db.rawQuery("select * from admin_info where id=?",new String[]{id+""});
        if(cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String password = cursor.getString(cursor.getColumnIndex("password"));
            int sex = cursor.getInt(cursor.getColumnIndex("sex"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String addDate = cursor.getString(cursor.getColumnIndex("add_date"));//日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
            String modifyDate = cursor.getString(cursor.getColumnIndex("modify_date"));
            tempAdmin = new AdminEntity();
            // The id is taken from the argument rather than the cursor, since the where clause
            // guarantees they are equal.
            tempAdmin.setId(id);
            tempAdmin.setName(name);
            tempAdmin.setPassword(password);
            tempAdmin.setSex(sex);
            tempAdmin.setLevel(level);
            System.out.println("addDate:"+addDate+
                    ",modifyDate:"+modifyDate);
            tempAdmin.setAddDate(addDate);
            tempAdmin.setModifyDate(modifyDate);
        }
        cursor.close();
        db.close();
        return tempAdmin;
    }
    public List<AdminEntity> findAll() {
        // The list is created before the query, so an empty table gives an empty list, never null.
        List<AdminEntity> adminList = new ArrayList<AdminEntity>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from admin_info ",null);
        // The cursor starts before the first row, so the first moveToNext lands on row one; the
        // loop ends once no row is left.
        while (cursor.moveToNext()) {//循环游标
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String password = cursor.getString(cursor.getColumnIndex("password"));
            int sex = cursor.getInt(cursor.getColumnIndex("sex"));
            int level = cursor.getInt(cursor.getColumnIndex("level"));
            String addDate = cursor.getString(cursor.getColumnIndex("add_date"));//日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
            String modifyDate = cursor.getString(cursor.getColumnIndex("modify_date"));
            AdminEntity tempAdmin = new AdminEntity();
            tempAdmin.setId(id);
            tempAdmin.setName(name);
            tempAdmin.setPassword(password);
            tempAdmin.setSex(sex);
            tempAdmin.setLevel(level);
            System.out.println("addDate:"+addDate+
                    ",modifyDate:"+modifyDate);
            tempAdmin.setAddDate(addDate);
            tempAdmin.setModifyDate(modifyDate);

            adminList.add(tempAdmin);
        }
        // The cursor is closed before the database that produced it.
        cursor.close();
        db.close();
        return adminList;
    }
}

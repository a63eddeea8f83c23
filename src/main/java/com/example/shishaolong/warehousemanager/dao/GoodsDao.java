/*
 * Reads and writes the goods_info table in the same warehouse.db file that AdminDao uses, with one
 * database handle opened and closed per call. add and update always set modify_date to the current
 * time. storage_date and out_date are stored exactly as the entity holds them. Every entity this
 * class returns has its checked flag set to false; that flag is a selection marker for lists and
 * is not stored in the table.
 */
package com.example.shishaolong.warehousemanager.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.shishaolong.warehousemanager.common.DateUtil;
import com.example.shishaolong.warehousemanager.db.WarehouseDBHelper;
import com.example.shishaolong.warehousemanager.entity.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodsDao {
    private WarehouseDBHelper helper = null;
    public GoodsDao(Context context) {
        //创建数据库帮助类WarehouseDBHelper对象
        helper = new WarehouseDBHelper(context,"warehouse.db",null,1);
    }
    /**
     * Unlike AdminDao.add, both dates except modify_date come from the caller, so an unset storage
     * or out date is stored as null. The id is left out of the column list.
     */
    public void add(GoodsEntity goodsEntity){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("insert into goods_info(name,receive_person,describe," +
                        "buyer_name,storage_date, out_date,modify_date) " +
                        "values(?,?,?,?,?,?,?)",
                new Object[]{goodsEntity.getName(),goodsEntity.getReceivePerson(),
                        goodsEntity.getDescribe(),goodsEntity.getBuyerName(),
                        goodsEntity.getStorageDate(),goodsEntity.getOutDate(),
                        DateUtil.getCurrentDateStr()}
        );
        db.close();
    }
    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    public void delete(int id){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from goods_info where id=?",new Object[]{id});
        db.close();
    }
    /**
     * Clears the whole goods table with no condition.
     */
    public void deleteAll(){
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("delete from goods_info");
        db.close();
    }
    public void update(GoodsEntity goodsEntity){
        SQLiteDatabase db = helper.getWritableDatabase();
        // All columns are overwritten from the entity, so fields left unset on it become null in
        // the row; only modify_date is computed here. An id with no row updates nothing.
        db.execSQL("update goods_info set name=?,receive_person=?,describe=?," +
                        "buyer_name=?,storage_date=?, out_date=?,modify_date=? " +
                        "where id =?",
                new Object[]{goodsEntity.getName(),goodsEntity.getReceivePerson(),
                        goodsEntity.getDescribe(),goodsEntity.getBuyerName(),
                        goodsEntity.getStorageDate(),goodsEntity.getOutDate(),
                        DateUtil.getCurrentDateStr(),goodsEntity.getId()}
        );
        db.close();
    }
    public GoodsEntity findById(int id) {
        GoodsEntity goods = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        // The id is bound as its decimal text, for example 12 as "12", because rawQuery accepts
        // only string arguments.
        Cursor cursor = db.rawQuery("select * from goods_info where id=?",
                new String[]{""+id} );
        //只查询一条，让游标移动到第一条
        if(cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String receivePerson = cursor.getString(cursor.getColumnIndex("receive_person"));
            String describe = cursor.getString(cursor.getColumnIndex("describe"));
            String buyerName = cursor.getString(cursor.getColumnIndex("buyer_name"));
            String storageDate = cursor.getString(cursor.getColumnIndex("storage_date"));//日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
            String outDate = cursor.getString(cursor.getColumnIndex("out_date"));
            String modifyDate = cursor.getString(cursor.getColumnIndex("modify_date"));

            goods = new GoodsEntity();
            // The id comes from the argument, which the where clause guarantees equals the row's
            // id.
            goods.setId(id);
            goods.setName(name);
            goods.setReceivePerson(receivePerson);
            goods.setDescribe(describe);
            goods.setBuyerName(buyerName);
            goods.setStorageDate(storageDate);
            goods.setOutDate(outDate);
            goods.setModifyDate(modifyDate);
            //额外添加一个属性，标识界面中该信息是否被选中
            goods.setChecked(false);
        }
        cursor.close();
        db.close();
        return goods;
    }
    /**
     * Returns every goods row in the order SQLite yields them; an empty table gives an empty list.
     */
    public List<GoodsEntity> findAll() {
        List<GoodsEntity> goodsList = new ArrayList<GoodsEntity>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from goods_info ",null);
        // moveToNext first moves from before the first row onto row one, and returns false when
        // rows run out, which ends the loop.
        while (cursor.moveToNext()) { //循环游标
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String receivePerson = cursor.getString(cursor.getColumnIndex("receive_person"));
            String describe = cursor.getString(cursor.getColumnIndex("describe"));
            String buyerName = cursor.getString(cursor.getColumnIndex("buyer_name"));
            String storageDate = cursor.getString(cursor.getColumnIndex("storage_date"));//日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
            String outDate = cursor.getString(cursor.getColumnIndex("out_date"));
            String modifyDate = cursor.getString(cursor.getColumnIndex("modify_date"));

            GoodsEntity tempGoods = new GoodsEntity();
            tempGoods.setId(id);
            tempGoods.setName(name);
            tempGoods.setReceivePerson(receivePerson);
            tempGoods.setDescribe(describe);
            tempGoods.setBuyerName(buyerName);
            tempGoods.setStorageDate(storageDate);
            tempGoods.setOutDate(outDate);
            tempGoods.setModifyDate(modifyDate);
            // Every loaded entity starts unselected, so selection state never carries over between
            // loads.
            tempGoods.setChecked(false);

            goodsList.add(tempGoods);
        }
        // The cursor and handle are closed only after all rows are copied into entities, so the
        // returned list no longer depends on the database.
        cursor.close();
        db.close();
        return goodsList;


    }
}

/*
 * Shared request codes and intent-extra names, so the activity that sends an extra and the one
 * that reads it use the same key and source values.
 */
package com.example.shishaolong.warehousemanager.common;

//系统常量
public class SystemConst {
    //商品添加界面返回时用于标识活动的唯一ID
    public static final int GOODS_ADD_ACTIVITY_START_FOR_RESULT = 0;

    //管理员信息界面返回时用于标识活动的唯一ID
    public static final int ADMIN_INFO_ACTIVITY_START_FOR_RESULT = 1;


    //管理员实体ID
    public static final String ADMIN_ENTITY_ID = "adminEntity_id";

    //货物实体id
    public static final String GOODS_ENTITY_ID = "goodsEntity_id";

    /**
     * Extra key whose value is one of the three ADMIN_GOTO_FROM strings below; UserMainActivity
     * sends the USER_INFO value when opening the admin edit screen.
     */
    public static final String ADMIN_GOTO_FROM = "adminGotoFrom";
    public static final String ADMIN_GOTO_FROM_ADD = "adminGotoFromAdd";
    public static final String ADMIN_GOTO_FROM_UPDATE = "adminGotoFromUpdate";
    public static final String ADMIN_GOTO_FROM_USER_INFO = "adminGotoFromUserInfo";


    /**
     * Goods screens use the same scheme: this key plus one of the two source values after it.
     */
    public static final String GOODS_GOTO_FROM = "goodsGotoFrom";
    public static final String GOODS_GOTO_FROM_UPDATE = "goodsGotoFromUpdate";
    public static final String GOODS_GOTO_FROM_STORAGE = "goodsGotoFromStorage";


}

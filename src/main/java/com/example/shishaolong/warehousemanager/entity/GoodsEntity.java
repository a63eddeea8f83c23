/*
 * Carries one goods_info row in memory. It has text fields for name, receiver, description and
 * buyer, and three date strings for taking in, taking out and the last change. A checked flag
 * marks the row for batch take-out in the goods list. The setters accept any value, including
 * null, and nothing here fills in a missing date.
 */
package com.example.shishaolong.warehousemanager.entity;

//货物实体，对应表goods_info
public class GoodsEntity {
    /**
     * Zero on a new entity. The edit path in the tests looks goods up again by this id, for
     * example findById(2) for the second goods added.
     */
    private int id;
    private String name;
    private String receivePerson;
    /**
     * Maps to the describe column of goods_info, which the goods form shows as the description.
     */
    private String describe;
    private String buyerName;
    private String storageDate;     //日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
    /**
     * The test helper goods() leaves this and modifyDate null; the edit test expects modifyDate to
     * hold a date after saving.
     */
    private String outDate;
    private String modifyDate;
    private boolean checked;        //列表中是否被选中，不存库

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReceivePerson() {
        return receivePerson;
    }

    public void setReceivePerson(String receivePerson) {
        this.receivePerson = receivePerson;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getStorageDate() {
        return storageDate;
    }

    public void setStorageDate(String storageDate) {
        this.storageDate = storageDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

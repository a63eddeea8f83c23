/*
 * Holds one admin_info row in memory: one field per column, plus a checked flag that only the list
 * screens use. The setters do no checking, so any int is accepted for sex and level, and any value
 * other than 1 reads as the second case.
 */
package com.example.shishaolong.warehousemanager.entity;

//管理员实体，对应表admin_info
public class AdminEntity {
    /**
     * Stays 0 on a newly built entity until something sets it, as with the test's admin() helper
     * before the admin is added.
     */
    private int id;
    private String name;
    private String password;
    private int sex;            //性别：1男，其他女
    private int level;          //级别：1超级管理员，其他普通管理员
    private String addDate;     //日期为(yyyy-MM-dd HH:mm:ss)格式的字符串
    private String modifyDate;
    private boolean checked;    //列表中是否被选中，不存库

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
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

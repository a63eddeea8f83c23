/*
 * Binds each AdminEntity in the caller's list to a row built from admin_item, showing check state,
 * name, level label and add date. The list is stored without copying, so its owner edits entries
 * and calls notifyDataSetChanged to redraw.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.shishaolong.warehousemanager.entity.AdminEntity;

import java.util.List;

public class AdminAdapter extends BaseAdapter {
    private LayoutInflater mInflater; // 动态布局映射
    private Context mContext;
    /**
     * The activity mutates this same list, and getCount and getItem read it live.
     */
    private List<AdminEntity> mList;

    public AdminAdapter(Context context, List<AdminEntity> list){
        this.mList = list;
        this.mContext = context;
        // 初始化布局映射
        mInflater = LayoutInflater.from(mContext);
    }

    // 返回条目总数
    @Override
    public int getCount() {
        return mList.size();
    }

    // 根据索引位置获取相应数据
    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when earlier rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdminEntity info=(AdminEntity) getItem(position);
        //1.引入布局
        if(null==convertView){
            // Only a missing convertView is inflated; a recycled one is reused.
            convertView = mInflater.inflate(R.layout.admin_item, null);
        }
        //2.查控件
        CheckBox checkBox = convertView.findViewById(R.id.admin_item_checkBox);
        // Every field, checkbox included, is reset on each call, so a recycled row never shows
        // another row's values.
        TextView adminNameTextView = convertView.findViewById(R.id.admin_item_name);
        TextView adminLeverTextView = convertView.findViewById(R.id.admin_item_lever_value);
        TextView adminAddDateTextView = convertView.findViewById(R.id.admin_item_add_date_value);
        //3.设置呗
        checkBox.setChecked(info.isChecked());
        adminNameTextView.setText(info.getName());
        // Level 1 gets the super-admin label, and any other value gets the ordinary label.
        adminLeverTextView.setText(info.getLevel()==1?"超级管理员":"普通管理员");
        adminAddDateTextView.setText(info.getAddDate());
        //4.返回
        return convertView;
    }
}

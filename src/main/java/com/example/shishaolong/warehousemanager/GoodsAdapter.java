/*
 * Binds each GoodsEntity in the caller's list to a goods_item row showing check state, name, buyer
 * and storage date. The list is stored without copying, so the activity edits it and calls
 * notifyDataSetChanged to redraw.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.shishaolong.warehousemanager.entity.GoodsEntity;

import java.util.List;

//2.规划list列表形式  ----》 adapter
public class GoodsAdapter extends BaseAdapter {
    private LayoutInflater mInflater; // 动态布局映射
    private Context mContext;
    /**
     * The activity mutates this same list, and getCount and getItem read it live.
     */
    private List<GoodsEntity> mList;

    public GoodsAdapter(Context context, List<GoodsEntity> list){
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
        GoodsEntity info=(GoodsEntity) getItem(position);
        //1.引入布局
        if(null==convertView){
            // Only a missing convertView is inflated; a recycled one is reused.
            convertView = mInflater.inflate(R.layout.goods_item, null);
        }
        //2.查控件
        CheckBox checkBox = convertView.findViewById(R.id.checkbox1);
        // Every field, checkbox included, is reset on each call, so a recycled row never keeps
        // another row's values.
        TextView nameTextView = convertView.findViewById(R.id.name_textView);
        TextView personTextView = convertView.findViewById(R.id.person_textView);
        TextView dateTextView = convertView.findViewById(R.id.date_textView);
        //3.设置呗
        checkBox.setChecked(info.isChecked());
        nameTextView.setText(info.getName());
        personTextView.setText(info.getBuyerName());
        dateTextView.setText(info.getStorageDate());
        //4.返回
        return convertView;
    }
}

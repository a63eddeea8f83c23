/*
 * Lists every goods record from GoodsDao in a ListView where each row can be checked, and handles
 * storing new goods, editing and batch checkout. The activity keeps one list instance that the
 * adapter also holds, so every change is made to that list in place and then announced with
 * notifyDataSetChanged. A short tap toggles a row's check. A long press opens GoodsAddActivity in
 * update mode with the row's id, and the title button opens it in storage mode. Both launches
 * share one request code, so onActivityResult can reload from the database when the editor closes.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.GoodsDao;
import com.example.shishaolong.warehousemanager.entity.GoodsEntity;
import com.example.shishaolong.warehousemanager.view.TitleLayout;

import java.util.List;

public class GoodsActivity extends AppCompatActivity {
    private GoodsDao goodsDao;
    /**
     * This is the same list object the adapter draws. It must only be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<GoodsEntity> goodsEntityList;
    private GoodsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        TitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("货物列表");
        titleLayout.setRightButton(new TitleLayout.ButotonEntity("入库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The storage marker makes GoodsAddActivity start a blank entity and insert it on
                // save.
                intent.putExtra(SystemConst.GOODS_GOTO_FROM, SystemConst.GOODS_GOTO_FROM_STORAGE);
                intent.setClass(GoodsActivity.this, GoodsAddActivity.class);
                // onActivityResult matches this request code before it reloads the list.
                GoodsActivity.this.startActivityForResult(intent, SystemConst.GOODS_ADD_ACTIVITY_START_FOR_RESULT);
            }
        }));

        //1.数据库
        goodsDao = new GoodsDao(getApplicationContext());

        //2.准备数据源
        goodsEntityList = goodsDao.findAll();

        //2.规划list列表形式  ----》 BaseAdapter
        adapter=new GoodsAdapter(this,goodsEntityList);
        //3.加载布局List
        ListView listView = findViewById(R.id.gooods_listView);
        listView.setAdapter(adapter);

        // The checked flag lives in the entity, so it survives row recycling and is what the
        // checkout button reads.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(goodsEntityList.get(position).isChecked()==false){
                    goodsEntityList.get(position).setChecked(true);
                }else{
                    goodsEntityList.get(position).setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(SystemConst.GOODS_GOTO_FROM, SystemConst.GOODS_GOTO_FROM_UPDATE);
                // Only the id travels, and the editor reloads the full record from the database.
                intent.putExtra(SystemConst.GOODS_ENTITY_ID, goodsEntityList.get(position).getId());
                intent.setClass(GoodsActivity.this, GoodsAddActivity.class);
                GoodsActivity.this.startActivityForResult(intent, SystemConst.GOODS_ADD_ACTIVITY_START_FOR_RESULT);
                // Returning true consumes the long press, so no item click follows on release.
                return true;
            }
        });


        Button selButton = findViewById(R.id.all_sel);
        Button unSelButton = findViewById(R.id.all_unsel);
        Button selOkButton = findViewById(R.id.out_warehouse);

        selButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < goodsEntityList.size(); i++) {
                    goodsEntityList.get(i).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        unSelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < goodsEntityList.size(); i++) {
                    goodsEntityList.get(i).setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        selOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout deletes each checked record from the database, then from the list.
                // After remove(i) the next item shifts into index i, so i-- re-examines it. For
                // example, with A and B checked and C not: A is removed at 0, B slides to 0 and is
                // removed, and count is 2, which appears in the toast.
                int count = 0;
                for (int i = 0; i < goodsEntityList.size(); i++) {
                    GoodsEntity info = goodsEntityList.get(i);
                    if(info.isChecked()){
                        //出库成功
                        goodsDao.delete(info.getId());
                        goodsEntityList.remove(i);
                        i--;
                        count++;
                    }
                }
                // count stays zero when nothing is checked or the list is empty, so the
                // select-first prompt is shown instead.
                if(count > 0){
                    Toast.makeText(GoodsActivity.this.getApplicationContext(), "本次"+count+"个货物，出库成功！", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(GoodsActivity.this.getApplicationContext(), "请先选择出库货物。", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The reload runs for this request code whatever the result code, so backing out also
        // reloads. Using clear plus addAll keeps the adapter's reference valid.
        if (requestCode == SystemConst.GOODS_ADD_ACTIVITY_START_FOR_RESULT) {
            goodsEntityList.clear();
            goodsEntityList.addAll(goodsDao.findAll());
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

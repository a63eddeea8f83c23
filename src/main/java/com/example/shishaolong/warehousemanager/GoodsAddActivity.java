/*
 * Edits one goods record chosen by the GOODS_GOTO_FROM extra. In update mode it loads the record
 * by the passed id and fills the six fields. In any other mode it starts a new entity with the
 * storage and modify dates set to today. Saving copies the form into that entity, inserts it only
 * for the storage marker and updates it otherwise. It then sets a result and finishes so
 * GoodsActivity reloads its list.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shishaolong.warehousemanager.common.DateUtil;
import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.GoodsDao;
import com.example.shishaolong.warehousemanager.entity.GoodsEntity;
import com.example.shishaolong.warehousemanager.view.TitleLayout;

public class GoodsAddActivity extends AppCompatActivity {
    private TitleLayout titleLayout;                        //标题条
    private GoodsDao goodsDao;                                //产品数据库连接
    private GoodsEntity goodsEntity;                                // 产品数据对象
    /**
     * This is null when the extra is absent, and it is read again by the save handler.
     */
    private String gotoFrom;                                    // 跳转来源
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_add);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        final TextView goodsNameTextView = findViewById(R.id.goots_waste_name_value);
        final TextView receivePersonTextView = findViewById(R.id.receive_person_value);
        final TextView buyerNameTextView = findViewById(R.id.buyer_name_value);
        final TextView storageDateTextView = findViewById(R.id.storage_date_value);
        final TextView modifyDateTextView = findViewById(R.id.modify_date_value);
        final TextView goodsDescribeTextView = findViewById(R.id.goods_describle_value);
        goodsDao = new GoodsDao(getApplicationContext());  //初始化
        Intent intent = getIntent();
        gotoFrom = intent.getStringExtra(SystemConst.GOODS_GOTO_FROM);
        // Calling equals on the constant keeps a null mode from throwing and routes it to the
        // new-entity branch.
        if (SystemConst.GOODS_GOTO_FROM_UPDATE.equals(gotoFrom)){
            // Reads the id GoodsActivity stored under GOODS_ENTITY_ID, and the database copy
            // becomes the entity that save will update.
            int id = intent.getExtras().getInt(SystemConst.GOODS_ENTITY_ID);
            goodsEntity = goodsDao.findById(id);
            //2.1装值
            goodsNameTextView.setText(goodsEntity.getName());
            receivePersonTextView.setText(goodsEntity.getReceivePerson());
            buyerNameTextView.setText(goodsEntity.getBuyerName());
            storageDateTextView.setText(goodsEntity.getStorageDate());
            modifyDateTextView.setText(goodsEntity.getModifyDate());
            goodsDescribeTextView.setText(goodsEntity.getDescribe());
        }else{
            //新增情况
            goodsEntity = new GoodsEntity();
            storageDateTextView.setText(DateUtil.getCurrentDateStr());
            modifyDateTextView.setText(DateUtil.getCurrentDateStr());
        }


        //2.标题条
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("货物信息");
        titleLayout.setRightButton(new TitleLayout.ButotonEntity("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据对象
                goodsEntity.setName(goodsNameTextView.getText().toString());
                // These values are copied into the entity loaded or created in onCreate. The
                // storage marker inserts it, and every other mode, a missing one included, updates
                // it.
                goodsEntity.setReceivePerson(receivePersonTextView.getText().toString());
                goodsEntity.setBuyerName(buyerNameTextView.getText().toString());
                goodsEntity.setStorageDate(storageDateTextView.getText().toString());
                goodsEntity.setDescribe(goodsDescribeTextView.getText().toString());

                //数据库操作
                if (SystemConst.GOODS_GOTO_FROM_STORAGE.equals(gotoFrom)) {
                    //添加操作
                    goodsDao.add(goodsEntity);
                } else {
                    //其他情况，修改操作
                    goodsDao.update(goodsEntity);
                }
                // The same toast follows either insert or update.
                Toast.makeText(GoodsAddActivity.this.getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT).show();

                //回调启动界面，并刷新数据
                Intent intent = new Intent();
                // GoodsActivity ignores the result code and reloads on its request code.
                GoodsAddActivity.this.setResult(SystemConst.GOODS_ADD_ACTIVITY_START_FOR_RESULT, intent);
                //关闭
                GoodsAddActivity.this.finish();
            }
        }));
    }
}

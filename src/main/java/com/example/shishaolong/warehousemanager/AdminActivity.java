/*
 * Lists every admin record from AdminDao in a ListView where each row can be checked, and handles
 * adding, editing and batch deleting. The activity keeps one list instance that the adapter also
 * holds, so every change is made to that list in place and then announced with
 * notifyDataSetChanged. A short tap toggles a row's check. A long press opens AdminAddActivity in
 * update mode with the row's id, and the title button opens it in add mode. Both launches use one
 * request code, so onActivityResult can reload the list from the database when the editor closes.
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
import com.example.shishaolong.warehousemanager.dao.AdminDao;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;
import com.example.shishaolong.warehousemanager.view.TitleLayout;

import java.util.List;

public class AdminActivity extends AppCompatActivity {
    private AdminDao adminDao;
    /**
     * This is the same list object the adapter draws. It must only be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<AdminEntity> adminEntityList;
    private AdminAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        TitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("管理员列表");
        titleLayout.setRightButton(new TitleLayout.ButotonEntity("新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The add marker makes AdminAddActivity start a blank entity and insert it on
                // save.
                intent.putExtra(SystemConst.ADMIN_GOTO_FROM, SystemConst.ADMIN_GOTO_FROM_ADD);
                intent.setClass(AdminActivity.this, AdminAddActivity.class);
                // onActivityResult matches this request code before it reloads the list.
                AdminActivity.this.startActivityForResult(intent, SystemConst.ADMIN_INFO_ACTIVITY_START_FOR_RESULT);
            }
        }));

        //1.数据库
        adminDao = new AdminDao(getApplicationContext());
        //2.准备数据源
        adminEntityList = adminDao.findAll();

//2.规划list列表形式  ----》 BaseAdapter
        adapter=new AdminAdapter(this,adminEntityList);
        //3.加载布局List
        ListView listView = findViewById(R.id.admin_listView);
        listView.setAdapter(adapter);

        // The checked flag lives in the entity itself, so it survives row recycling and is what
        // the batch-delete button reads.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(adminEntityList.get(position).isChecked()==false){
                    adminEntityList.get(position).setChecked(true);
                }else{
                    adminEntityList.get(position).setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(SystemConst.ADMIN_GOTO_FROM, SystemConst.ADMIN_GOTO_FROM_UPDATE);
                // Only the id travels, and the editor reloads the full record from the database.
                intent.putExtra(SystemConst.ADMIN_ENTITY_ID, adminEntityList.get(position).getId());
                intent.setClass(AdminActivity.this, AdminAddActivity.class);
                AdminActivity.this.startActivityForResult(intent, SystemConst.ADMIN_INFO_ACTIVITY_START_FOR_RESULT);
                // Returning true consumes the long press, so no item click follows on release.
                return true;
            }
        });

        Button selButton = findViewById(R.id.admin_list_all_sel);        //全部选中
        Button unSelButton = findViewById(R.id.admin_list_all_unsel);        //全部非选
        Button selOkButton = findViewById(R.id.admin_list_batch_delete);        //选中的 批量删除

        selButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < adminEntityList.size(); i++) {
                    adminEntityList.get(i).setChecked(true);
                }
                adapter.notifyDataSetChanged();
            }
        });

        unSelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < adminEntityList.size(); i++) {
                    adminEntityList.get(i).setChecked(false);
                }
                adapter.notifyDataSetChanged();
            }
        });

        selOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes each checked admin from the database, then from the list. After
                // remove(i) the next item shifts into index i, so i-- re-examines that index. For
                // example, with A and B checked and C not: A goes at i=0, B moves to 0 and is
                // removed next, and C remains with count 2.
                int count = 0;
                for (int i = 0; i < adminEntityList.size(); i++) {
                    AdminEntity info = adminEntityList.get(i);
                    if(info.isChecked()){
                        adminDao.delete(info.getId());
                        adminEntityList.remove(i);
                        i--;
                        count++;
                    }
                }
                // count stays zero when nothing is checked, including on an empty list, so the
                // select-first prompt is shown instead.
                if(count > 0){
                    Toast.makeText(AdminActivity.this.getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(AdminActivity.this.getApplicationContext(), "请先选择。", Toast.LENGTH_SHORT).show();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The reload runs for this request code whatever the result code, so backing out of the
        // editor also reloads. Using clear plus addAll keeps the adapter's list reference valid.
        if (requestCode == SystemConst.ADMIN_INFO_ACTIVITY_START_FOR_RESULT) {
            adminEntityList.clear();
            adminEntityList.addAll(adminDao.findAll());
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

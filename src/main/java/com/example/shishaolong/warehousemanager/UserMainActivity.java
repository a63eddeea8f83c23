/*
 * Shows the signed-in administrator's profile, reloaded from the database by the id the login
 * screen put in the intent. It also opens goods management, admin management or the edit screen
 * for the admin's own details. The admin-management button is switched to visible only for level 1
 * records. The adminId field is filled in onCreate and later forwarded by modify_info, so the edit
 * screen knows which record to load.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.AdminDao;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;

public class UserMainActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the launching intent; it stays -1 when the extra is absent, and
     * modify_info forwards whatever value it holds.
     */
    private int adminId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);
        AdminDao adminDao = new AdminDao(this);//创建Dao层对象
        TextView adminNameValue = findViewById(R.id.user_main_admin_name_value);
        TextView adminSexValue = findViewById(R.id.user_main_admin_sex_value);
        TextView adminLevelValue = findViewById(R.id.user_main_admin_level_value);
        TextView adminaddDateValue = findViewById(R.id.user_main_admin_add_date_value);
        Button modifyInfoBtn = findViewById(R.id.user_main_modify_info_btn);
        Button manageGoodsBtn = findViewById(R.id.user_main_goods_manage_btn);//页面货物管理按钮
        Button manageAdminBtn = findViewById(R.id.user_main_admin_manage_btn);//页面管理员管理按钮

        //初始化数据，根据activity传参过来的数据查找数据库信息
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // -1 is returned when the key is missing; because of the > 0 test below, a missing, zero
        // or negative id skips loading and leaves the labels as the layout set them.
        adminId = bundle.getInt(SystemConst.ADMIN_ENTITY_ID,-1);
        if(adminId > 0) {
            AdminEntity tempAdmin = adminDao.findById(adminId);
            // Null means no row has this id any more, for example after the admin was deleted; the
            // screen closes after the toast instead of showing empty data.
            if(tempAdmin == null) {
                Toast.makeText(this,"获取用户信息失败，请重新登录！",Toast.LENGTH_SHORT).show();
                finish();
            } else {
                //判断页面管理员管理按钮是否显示
                if(tempAdmin.getLevel() == 1) {
                    // Only level 1, shown below as super administrator, reveals this button; for
                    // any other level it keeps the visibility given in the layout.
                    manageAdminBtn.setVisibility(View.VISIBLE);
                }
                adminNameValue.setText(tempAdmin.getName());
                // Sex code 1 shows as male; every other value, including 0 or an unexpected code,
                // shows as female.
                adminSexValue.setText(tempAdmin.getSex() == 1 ? "男" : "女");
                // Level 1 shows as super administrator, and any other value as ordinary
                // administrator.
                adminLevelValue.setText(tempAdmin.getLevel() == 1 ? "超级管理员": "普通管理员");
                adminaddDateValue.setText(tempAdmin.getAddDate());
            }
        }

    }

    /**
     * 货物管理按钮事件
     * @param view
     */
    public void goods_manage(View view) {
        Intent intent = new Intent();
        intent.setClass(this,GoodsActivity.class);
        //直接跳转布局
        startActivity(intent);
    }

    /**
     * 管理员管理点击事件
     * @param view
     */
    public void admin_manage(View view) {
        Intent intent = new Intent();
        intent.setClass(this,AdminActivity.class);
        //直接跳转布局
        startActivity(intent);
    }
    //修改管理员信息
    public void modify_info(View view) {
        Intent intent = new Intent();
        // Tags this launch with the user-info source value, so AdminAddActivity can tell it apart
        // from the add and update paths that use the other ADMIN_GOTO_FROM values.
        intent.putExtra(SystemConst.ADMIN_GOTO_FROM,SystemConst.ADMIN_GOTO_FROM_USER_INFO);//来自于修改管理员信息
        intent.putExtra(SystemConst.ADMIN_ENTITY_ID,adminId);
        intent.setClass(this,AdminAddActivity.class);
        //直接跳转布局
        startActivity(intent);
    }
}

/*
 * Edits one admin record in one of three modes chosen by the ADMIN_GOTO_FROM extra. Update and
 * user-info modes load the record by the passed id through setEntityToUi, and user-info mode also
 * locks both level buttons. Any other value starts a new entity with both date fields set to
 * today. The save button copies every form field into that entity, inserts it only in add mode and
 * updates it otherwise. It then sets a result and finishes so the launching list reloads.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.example.shishaolong.warehousemanager.common.DateUtil;
import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.AdminDao;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;
import com.example.shishaolong.warehousemanager.view.TitleLayout;

public class AdminAddActivity extends AppCompatActivity {
    private TitleLayout titleLayout;                        //标题条
    private AdminDao adminDao;                                //管理员数据库连接
    private AdminEntity adminEntity;                                // 管理员数据对象
    /**
     * Holds the launch mode for the save handler to pick insert or update. It is null when the
     * extra is absent.
     */
    private String gotoFrom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_add);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        EditText adminNameTextView = findViewById(R.id.admin_name_value);
        EditText adminPasswordTextView = findViewById(R.id.admin_password_value);
        final RadioButton adminSexManRadioButton = findViewById(R.id.admin_sex_man);
        final RadioButton adminSexWomanRadioButton = findViewById(R.id.admin_sex_woman);
        final RadioButton adminLevelAdminRadioButton = findViewById(R.id.admin_level_admin);
        final RadioButton adminLevelSuperAdminRadioButton = findViewById(R.id.admin_level_super_admin);
        final EditText adminAddDateEditText = findViewById(R.id.admin_add_date_value);
        final EditText adminModifyDateEditText = findViewById(R.id.admin_modify_date_value);

        adminDao = new AdminDao(getApplicationContext());
        Intent intent = getIntent();
        gotoFrom = intent.getStringExtra(SystemConst.ADMIN_GOTO_FROM);
        // Calling equals on the constant keeps a null gotoFrom from throwing and sends it to the
        // new-entity branch.
        if (SystemConst.ADMIN_GOTO_FROM_UPDATE.equals(gotoFrom)){
            setEntityToUi(adminNameTextView,
                    adminPasswordTextView, adminSexManRadioButton, adminSexWomanRadioButton, adminLevelAdminRadioButton,
                    adminLevelSuperAdminRadioButton, adminAddDateEditText, adminModifyDateEditText, intent);
        }else if(SystemConst.ADMIN_GOTO_FROM_USER_INFO.equals(gotoFrom)){
            setEntityToUi(adminNameTextView,
                    adminPasswordTextView, adminSexManRadioButton, adminSexWomanRadioButton, adminLevelAdminRadioButton,
                    adminLevelSuperAdminRadioButton, adminAddDateEditText, adminModifyDateEditText, intent);
            // In user-info mode the level is shown but cannot be changed.
            adminLevelAdminRadioButton.setEnabled(false);
            adminLevelSuperAdminRadioButton.setEnabled(false);
        }else{
            adminEntity = new AdminEntity();
            adminAddDateEditText.setText(DateUtil.getCurrentDateStr());
            adminModifyDateEditText.setText(DateUtil.getCurrentDateStr());
        }


        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitle("管理员信息");
        titleLayout.setRightButton(new TitleLayout.ButotonEntity("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field overwrites the entity from onCreate, whether loaded or new. Only the
                // add marker inserts; every other mode, user-info and a missing extra included,
                // updates.
                adminEntity.setName(adminNameTextView.getText().toString());
                adminEntity.setPassword(adminPasswordTextView.getText().toString());
                // Sex is stored as 1 when the man button is checked, otherwise 2. Level is stored
                // as 1 when super admin is checked, otherwise 2.
                adminEntity.setSex(adminSexManRadioButton.isChecked()?1:2);
                adminEntity.setLevel(adminLevelSuperAdminRadioButton.isChecked()?1:2);
                adminEntity.setModifyDate(adminModifyDateEditText.getText().toString());
                adminEntity.setAddDate(adminAddDateEditText.getText().toString());

                //数据库操作
                if (SystemConst.ADMIN_GOTO_FROM_ADD.equals(gotoFrom)) {
                    //添加操作
                    adminDao.add(adminEntity);
                } else {
                    //其他情况，修改操作
                    adminDao.update(adminEntity);
                }
                Toast.makeText(AdminAddActivity.this.getApplicationContext(), "保存成功！", Toast.LENGTH_SHORT).show();

                //回调启动界面，并刷新数据
                Intent intent = new Intent();
                // AdminActivity ignores the result code and reloads on its request code.
                AdminAddActivity.this.setResult(SystemConst.ADMIN_INFO_ACTIVITY_START_FOR_RESULT, intent);
                //关闭
                AdminAddActivity.this.finish();
            }
        }));
    }

    //按传入的id读取管理员数据并填入界面
    private void setEntityToUi(EditText adminNameTextView, EditText adminPasswordTextView, RadioButton adminSexManRadioButton,
                               RadioButton adminSexwomanRadioButton, RadioButton adminLevelAdminRadioButton, RadioButton adminLevelSuperAdminRadioButton,
                               EditText adminAddDateEditText, EditText adminModifyDateEditText, Intent intent){
        // Reads the id stored under ADMIN_ENTITY_ID and replaces adminEntity with the database
        // copy, so a later save updates that record.
        int id = intent.getExtras().getInt(SystemConst.ADMIN_ENTITY_ID);
        adminEntity = adminDao.findById(id);
        adminNameTextView.setText(adminEntity.getName());
        adminPasswordTextView.setText(adminEntity.getPassword());
        // This is the inverse of the save mapping: 1 checks the man or super-admin button, and any
        // other value checks the woman or ordinary button.
        if(adminEntity.getSex() == 1){
            adminSexManRadioButton.setChecked(true);
        }else{
            adminSexwomanRadioButton.setChecked(true);
        }
        if(adminEntity.getLevel() == 1){
            adminLevelSuperAdminRadioButton.setChecked(true);
        }else{
            adminLevelAdminRadioButton.setChecked(true);
        }
        adminAddDateEditText.setText(adminEntity.getAddDate());
        adminModifyDateEditText.setText(adminEntity.getModifyDate() );
    }
}

/*
 * Signs an administrator in by checking the typed name and password against the stored admin
 * records. On a match it hands the record's id to the main screen and closes itself; otherwise it
 * shows a short message and stays open.
 */
package com.example.shishaolong.warehousemanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.shishaolong.warehousemanager.common.SystemConst;
import com.example.shishaolong.warehousemanager.dao.AdminDao;
import com.example.shishaolong.warehousemanager.entity.AdminEntity;

public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    /**
     * Rejects empty input before touching the database, then looks for one admin row whose name
     * and password both match exactly what was typed.
     */
    public void login(View view) {
        AdminDao adminDao = new AdminDao(this);
        EditText nameEt = findViewById(R.id.login_name_value);
        EditText passwordEt = findViewById(R.id.login_password_value);
        // TextUtils.isEmpty is true only for null or zero-length text, so a name or password made
        // of spaces passes this check.
        boolean isOk = !TextUtils.isEmpty(nameEt.getText()) && !TextUtils.isEmpty(passwordEt.getText());
        if(!isOk) {
            Toast.makeText(this,"用户名、密码均不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // A null result means no row matched both values; a non-null result is the signed-in
        // admin.
        AdminEntity adminEntity = adminDao.findByNameAndPwd(nameEt.getText().toString(),passwordEt.getText().toString());
        if(adminEntity != null) {
            Toast.makeText(this,"登录成功！",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Only the id travels in the intent; UserMainActivity reloads the full record from the
            // database by this key.
            intent.putExtra(SystemConst.ADMIN_ENTITY_ID,adminEntity.getId());
            intent.setClass(this, UserMainActivity.class);
            startActivity(intent);
            // Finishing here takes the login screen off the back stack, so Back from the main
            // screen does not return to it.
            finish();//退出当前activity
        } else {
            Toast.makeText(this,"用户名或密码错误",Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Settings screen for the phone number, server IP and port kept in MPrefer. onCreate and onCancel
 * fill the boxes from the saved values. onSave checks the port, writes all three values, copies
 * them back into MProfile and resets NetAdapter. onCancel also reloads MProfile but leaves the
 * connection as it is.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fk.net.MProfile;
import com.fk.net.NetAdapter;
import com.fk.property.MPrefer;

/**
 * 
 * @ClassName:SettingActivity
 * 
 */
public class SettingActivity extends Activity {
    EditText phoneNumber, edt_Ip, edt_Port;
    Button saveButton, cancelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        edt_Ip = (EditText) findViewById(R.id.edt_ip);
        edt_Port = (EditText) findViewById(R.id.edt_port);
        saveButton = (Button) findViewById(R.id.btn_save_set);
        cancelButton = (Button) findViewById(R.id.btn_cancel_set);
        phoneNumber.setText(new MPrefer(this).getPhoneNumber());
        edt_Ip.setText(new MPrefer(this).getIp());
        // The int port becomes text through +"", because setText given a bare int would treat it
        // as a resource id.
        edt_Port.setText(new MPrefer(this).getPort()+"");
    }

    /**
     * 初始化一些参数
     */
    public void initParameters() {
        // 初始化数据
        MProfile.phoneNumber = new MPrefer(this).getPhoneNumber();
        MProfile.IP = new MPrefer(this).getIp();
        MProfile.port = new MPrefer(this).getPort();

    }

    /**
     * Saves the fields, reloads MProfile from preferences, then resets the connection so it uses
     * the new address. Port text that is no port number saves nothing and only shows a toast.
     */
    public void onSave(View view) {
        // -1 stays when the text is not an int, so the range check below rejects that case too.
        // For example, "8080" passes, while "70000" and "abc" stop here with the toast.
        int port = -1;
        try {
            port = Integer.parseInt(edt_Port.getText().toString());
        } catch (NumberFormatException e) {
        }
        if (port < 0 || port > 65535) {
            Toast.makeText(this, "端口必须是0-65535之间的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nothing is written unless the port passed, so a bad port leaves all three saved values
        // unchanged.
        new MPrefer(this).setPhoneNumber(phoneNumber.getText().toString());
        new MPrefer(this).setIp(edt_Ip.getText().toString());
        new MPrefer(this).setPort(port);
        // 从MPrefer读取这里存储的信息
        initParameters();
        // 重新再一次启动，使所有相关参数有效
        NetAdapter.reset();
        // 显示相关提示
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

    public void onCancel(View view) {
        phoneNumber.setText(new MPrefer(this).getPhoneNumber());
        edt_Ip.setText(new MPrefer(this).getIp());
        edt_Port.setText(new MPrefer(this).getPort()+"");
        initParameters();
        Toast.makeText(this, "已经还原之前保存的状态", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Debug screen that shows the connection status, the configured address, and recent sent and
 * received text, and lets the user queue raw text. The text arrives through the public static
 * fields: send_list and receive_list hold it, and a message with what 1 on handler copies both
 * into the boxes. handler and both boxes stay null until onCreate runs.
 */
package com.fk.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fk.data.Data_queue;
import com.fk.net.MProfile;
import com.fk.net.NetAdapter;

/**
 * 提供一些调试功能
 */
public class DebugActivity extends Activity {
    /**
     * Assigned in onCreate, so each new instance replaces it with a handler that writes to the
     * boxes then held in the static fields.
     */
    public static Handler handler;
    public static String send_list = "";
    public static String receive_list = "";
    
    public static EditText edt_send = null, edt_receive = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug);
        edt_send = (EditText)findViewById(R.id.edt_send);
        edt_receive = (EditText)findViewById(R.id.edt_receive);
       handler= new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("接受到了Handler的信息 in debugactivity--"+ msg.what);
                switch (msg.what) {
                case 1:
                    if(edt_receive != null && edt_send!= null)
                    {
                        System.out.println(receive_list+"--"+send_list);
                        edt_receive.setText(receive_list);
                        edt_send.setText(send_list);
                        // Each buffer longer than 10 characters is emptied after it is shown. For
                        // example, a 12-character receive_list appears once, and the next update
                        // starts from an empty buffer.
                        if(receive_list.length() > 10) receive_list = "";
                        if(send_list.length()>10)send_list = "";
                    }
                    else
                        System.out.println("null"+msg.what);
                    break;
                default:
                    break;
                }
            }
        };
    }
    @Override
    protected void onStart() {
        super.onStart();
        TextView tv_connection_status = (TextView)findViewById(R.id.tv_connection_status);
        // Shows "-true" or "-false" for the current connection.
        tv_connection_status.setText("-"+NetAdapter.getConnection().isConnected());
        TextView tv_current_ip = (TextView)findViewById(R.id.tv_current_ip);
        tv_current_ip.setText(MProfile.IP);
        TextView tv_current_port = (TextView)findViewById(R.id.tv_current_port);
        tv_current_port.setText(MProfile.port+"");
    }
    public void onSend(View view)
    {
        EditText edt_send_msg = (EditText)findViewById(R.id.edt_send_msg);
        // Queues the typed text exactly as entered.
        Data_queue.getSequence().addData(edt_send_msg.getText().toString());
    }
}

/*
 * Menu screen that lists four rows built by getData. A tap opens the web page screen or the debug
 * screen, or asks MainActivity to shut the app down. onItemClick maps actions by row index, so the
 * order in which getData adds rows must match that switch.
 */
package com.fk.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.zirco.ui.activities.Broser2Activity;

/**
 * 
 * @ClassName:MenuActivity
 * 
 */
public class MenuActivity extends Activity {
    ListView menu_listView;
    SimpleAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu);
        menu_listView = (ListView)findViewById(R.id.menu_list);
        // The "title", "info" and "img" values of each row map go to the title, info and img views
        // of the vlist row layout, in that order.
        adapter = new SimpleAdapter(this, getData(), R.layout.vlist,
                new String[] { "title", "info", "img" }, new int[] { R.id.title,
                        R.id.info, R.id.img });
        menu_listView.setAdapter(adapter);
        menu_listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // With getData's order, row 0 is about, row 1 debug, row 2 common questions and
                // row 3 full exit; both 0 and 2 open Broser2Activity.
                switch (position) {
                case 0:
                    startActivity(new Intent(MenuActivity.this, Broser2Activity.class));
                    break;
                case 1:
                    startActivity(new Intent(MenuActivity.this, DebugActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(MenuActivity.this, Broser2Activity.class));
                    break;
                case 3:
                    exit();
                    break;
                default:
                    break;
                }

            }

        });
    }
    /**
     * Sends what 0 to MainActivity's static handler, whose exit() finishes the home screen, stops
     * NetService and ends the process; this screen also finishes itself.
     */
    private void  exit()
    {
        System.out.println("xiao xi fa song cheng gong ");
        Message msg = new Message();
        msg.what = 0;
        // sendMessage only queues the message rather than calling exit() directly.
        MainActivity.handler.sendMessage(msg);
        finish();
    }

    /**
     * 产生Menu中的数据
     */
    private List<Map<String, Object>> getData() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "调试信息");
        map.put("info", "查看连接状态");
        map.put("img", R.drawable.icon);

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("title", "关于我们");
        map1.put("info", "查看我们的网页中最新智能家居动态");
        map1.put("img", R.drawable.about);
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("title", "常见问题");
        map2.put("info", "有问题不知道怎么办，我们帮你解决");
        map2.put("img", R.drawable.problem);
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("title", "完全退出");
        map3.put("info", "退出之后就不能接收到家里的信息了");
        map3.put("img", R.drawable.exit);
        // map1 is added first and map second, so the about row shows above the debug row even
        // though map is built first.
        list.add(map1);
        list.add(map);
        list.add(map2);
        list.add(map3);

        return list;
    }
}

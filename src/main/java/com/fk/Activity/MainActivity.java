/*
 * Home screen that loads the saved phone number, address and port into MProfile, starts NetService
 * and shows a banner ad. It also copies the HomeInfo readings into three boxes every second. Its
 * buttons open the device screens, the clock, settings and the menu. The static handler and
 * mainActivity let MenuActivity request a full shutdown: a message with what 0 calls exit(), which
 * finishes this screen, stops NetService and ends the process.
 */
package com.fk.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.fk.data.HomeInfo;
import com.fk.net.MProfile;
import com.fk.property.Constants;
import com.fk.property.MPrefer;
import com.fk.services.NetService;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.appwall.GdtAppwall;

/**
 * 
 * @ClassName:MainActivity
 * @Description: 主界面，打开后所有信息
 * 
 */
public class MainActivity extends Activity {
    /**
     * Set in onCreate and used by exit(), so exit() needs onCreate to have run first.
     */
    public static Activity mainActivity;
    EditText edt_humidity, edt_lightness, edt_temper;
    /**
     * Static and created once when the class loads, so every instance shares it. It handles the
     * exit message and also schedules the readings loop.
     */
    public static Handler handler = new Handler()
    {
        @Override  
        public void handleMessage(Message msg) {
            System.out.println("jie shoudao xiao xi ");
            switch (msg.what) {
            case 0:
                MainActivity.exit();
                break;
            default:
                break;
            }  
            super.handleMessage(msg);
        }  
    };
    /**
     * Copies the HomeInfo readings into the three boxes every second and reschedules itself until
     * the screen is destroyed.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run() {
            edt_humidity.setText(HomeInfo.humidity);
            edt_lightness.setText(HomeInfo.lightness);
            edt_temper.setText(HomeInfo.Temperature);
            handler.postDelayed(this, 1000);
        }
    };
    // 条幅广告
    private AdView bannerAD;
    private RelativeLayout bannerContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before startService, so MProfile already holds the saved settings when the service
		// is started.
		initParameters();
		startService(new Intent(this,NetService.class));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_page);
		bannerContainer = (RelativeLayout) this.findViewById(R.id.bannercontainer);
		showBannerAD();
		mainActivity = this;
		edt_humidity = (EditText)findViewById(R.id.humidity);
		edt_lightness = (EditText)findViewById(R.id.lightness);
		edt_temper = (EditText)findViewById(R.id.temperature);
		// The loop is removed only in onDestroy, so it keeps running while the screen is hidden.
		handler.postDelayed(runnable, 1000);
	}

	/**
	 * 初始化一些参数
	 */
	public void initParameters()
	{
		//初始化数据
		MProfile.phoneNumber= new MPrefer(this).getPhoneNumber();
		MProfile.IP = new MPrefer(this).getIp();
		MProfile.port = new MPrefer(this).getPort();
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	public static void exit()
	{
		mainActivity.finish();
		mainActivity.stopService(new Intent(mainActivity,NetService.class));
		// Ends the whole process after the service is stopped, so every other screen closes with
		// it.
		System.exit(0);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Opens MenuActivity in place of a menu; returning false keeps the system options menu
	    // from showing.
	    startActivity(new Intent(this,MenuActivity.class));
		return false;
	}
	
	public void onMore(View view)
	{
		System.out.println("onmore--------");
		// onCreateOptionsMenu ignores its argument, so null here only starts MenuActivity.
		onCreateOptionsMenu(null);
	}

    public void onLightControl(View v)
    {
        Intent intent = new Intent(this,LightControl.class);
        startActivity(intent);
    }
    public void onCurtainControl(View v)
    {
        Intent intent = new Intent(this,CurtainControl.class);
        startActivity(intent);
    }
    public void onTVControl(View v)
    {
        Intent intent = new Intent(this,TV_control.class);
        startActivity(intent);
    }
    public void onAirControl(View v)
    {
        Intent intent = new Intent(this,AirControl.class);
        startActivity(intent);
    }
    public void onClock(View v)
    {
        Intent intent = new Intent(this,AddClockActivity.class);
        startActivity(intent);
    }
    public void onSetting(View v)
    {
        Intent intent = new Intent(this,SettingActivity.class);
        startActivity(intent);
    }
    public void onAppList(View v){
        CookieSyncManager.createInstance(this);
        boolean isSDCardAvailable = false;
        // isSDCardAvailable is always false at this point and goes straight to the app wall.
        GdtAppwall wall = new GdtAppwall(this, Constants.APPId, "YOUR_APPWALL_POS_ID", isSDCardAvailable);
        wall.doShowAppWall();
    }
    private void showBannerAD() {
    bannerAD = new AdView(this, AdSize.BANNER, Constants.APPId, Constants.BannerPosId);
    // Clearing the container first leaves only this banner in it.
    bannerContainer.removeAllViews();
    bannerContainer.addView(bannerAD);
    AdRequest adRequest = new AdRequest();
    adRequest.setShowCloseBtn(true);     // 设置展示出关闭条幅的按钮
    bannerAD.fetchAd(adRequest);
    bannerAD.setAdListener(new AdListener() {

      @Override
      public void onNoAd() {
        // 条幅广告请求失败
      }

      @Override
      public void onBannerClosed() {
        // 条幅广告被关闭
        bannerAD = null;
        // Only the field is cleared here, and the container is redrawn.
        bannerContainer.invalidate();
      }

      @Override
      public void onAdReceiv() {
        // 接收到条幅广告
      }
    });
  }
}

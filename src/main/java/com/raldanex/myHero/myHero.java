/*
 * Runs the Cocos2d-x game activity and overlays a WebView on demand. onCreate starts an update
 * check, initialises JNIInterface with this activity's ApplicationInfo, swaps in the game layout
 * and installs m_handler, a static Handler that other code sends messages to. A message with what
 * 0 closes the web view, 3 loads an HTML string, and any other value loads a URL, with what reused
 * as the layout type. The web view is built lazily inside a new AbsoluteLayout sized from the
 * screen and torn down by closeWebView, so the next show rebuilds it. The back key asks before
 * ending native code, the activity and the process.
 */
package com.raldanex.myHero;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class myHero extends Cocos2dxActivity{

	static{
		// Both native libraries load when the class initialises, before any JNI call from this
		// activity.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("game");
	}

    /**
     * Assigned in onCreate, so it is null until the activity has been created. It is built on the
     * thread running onCreate, so its handleMessage runs there.
     */
    public static Handler m_handler;

    private AbsoluteLayout mContent;

    private WebViewClient mWebViewClient;
    private AbsoluteLayout.LayoutParams FILL;
    private WebView mWebView;

    private boolean isPortrateLayout;
    /**
     * The web view's width and height in design units, scaled against a 960x640 reference in
     * landscape or 640x960 in portrait.
     */
    final static float[] DIMENSIONS_LANDSCAPE = {410f, 280f};
    final static float[] DIMENSIONS_PORTRAIT = {280f,410f};

    public void showNotice(String url) {
        mWebView.loadUrl(url);
    }

    public void showNoticedate(String url) {
        // The encoding argument is null, so the charset comes only from the MIME type string.
        mWebView.loadData(url,"text/html; charset=UTF-8", null);
    }

    private static final String TAG = "myHero";
    private void loadurl(WebView view,String url)
    {
        view.loadUrl(url);
    }

    /**
     * On a 640x960 portrait screen both scales are 1. Type 1 then gives a 280x410 view with x 180
     * and y (960-410)/2+60 = 335; type 2 gives y 325 and type 3 gives y 395. Any other type leaves
     * all sizes and offsets at zero.
     */
    private void initCreatView(int type) {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        float[] dimensions;
        int width_pos = 0;
        int higth_pos = 0;
        int x_pos = 0;
        int y_pos = 0;
        float scalex = 1;
        float scaley = 1;

        if (display.getWidth() < display.getHeight()) {
            dimensions = DIMENSIONS_PORTRAIT;
        } else {
            dimensions = DIMENSIONS_LANDSCAPE;
        }
        // Only type 1 scales its extra vertical offset; types 2 and 3 add fixed pixels.
        scaley = (float) display.getHeight() / 960;
        scalex = (float) display.getWidth() / 640;
        if (display.getWidth() > display.getHeight()) {
            scaley = (float) display.getHeight() / 640;
            scalex = (float) display.getWidth() / 960;
        }



        if (type == 1) {
            width_pos = (int) (dimensions[0] * scalex + 0.5f);
            higth_pos = (int) (dimensions[1] * scaley + 0.5f);
            x_pos = (display.getWidth() - width_pos) / 2;
            y_pos = (display.getHeight() - higth_pos) / 2 + (int)(60.0f * scaley);
        } else if (type == 2) {
            width_pos = (int) (dimensions[0] * scalex + 0.5f);
            higth_pos = (int) (dimensions[1] * scaley + 0.5f);
            x_pos = (display.getWidth() - width_pos) / 2;
            y_pos = (display.getHeight() - higth_pos) / 2 + 50;
        } else if (type == 3) {
            width_pos = (int) (dimensions[0] * scalex + 0.5f);
            higth_pos = (int) (dimensions[1] * scaley + 0.5f);
            x_pos = (display.getWidth() - width_pos) / 2;
            y_pos = (display.getHeight() - higth_pos) / 2 + 120;
        }

        Log.e(TAG, "initCreatView" + width_pos +":" + higth_pos + " :"+ y_pos + ":" + x_pos +"scalex"+ scalex + "scaley" + scaley);

        // Each call makes a new container and layers it over the game view with addContentView,
        // 745 high at y 335 in the 640x960 example.
        mContent = new AbsoluteLayout(this);

        AbsoluteLayout.LayoutParams FILL1 = new AbsoluteLayout.LayoutParams(display.getWidth(), higth_pos + y_pos, 0, y_pos);
        mContent.setLayoutParams(FILL1);
        addContentView(mContent, FILL1);

        if(display.getWidth() < display.getHeight())
        {
            isPortrateLayout = true;
        } else
        {
            isPortrateLayout = false;
        }

        initWebView();
        // In the 640x960 type 1 example this gives a 460x410 slot at x 90, y 335 inside the
        // container.
        FILL = new AbsoluteLayout.LayoutParams(width_pos + x_pos, higth_pos, x_pos/2, y_pos);
        mContent.addView(mWebView, FILL);
    }

    private void initWebView()
    {
        mWebView = new WebView(this);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setHorizontalScrollbarOverlay(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginsEnabled(true);
        // As an ARGB int, 0xFF has zero alpha, so the view background is transparent.
        mWebView.setBackgroundColor(0xFF);
        mWebViewClient = new WebViewClient();
        // keep link navigation inside the WebView
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view,url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });

    }




    @Override
   protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash layout shows only while the update check and JNI setup run, then game_demo
        // replaces it.
        setContentView(R.layout.splashscreen);


        //检查更新并下载
        UpdateManager updateManager = new UpdateManager(this);
        updateManager.checkUpdate();
        
        // init JNI and other
        String packageName =  getApplication().getPackageName();
        PackageManager pm = getApplication().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo( packageName, 0);
            // Native setup needs the ApplicationInfo; if the package cannot be found, startup
            // stops with a RuntimeException.
            JNIInterface.init( this, ai);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("Unable to locate assets, aborting...");
        }
        super.setPackageName( packageName);
        
        setContentView(R.layout.game_demo);
        
        // Stored statically so the back-key dialog can use it as its context.
        s_activity = this;
        mGLView = (Cocos2dxGLSurfaceView)findViewById(R.id.game_gl_surfaceview);
        mGLView.setTextField((Cocos2dxEditText)findViewById(R.id.textField));


        // handle webview async message
        m_handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Messages that show content carry the URL or HTML under the "url" key. For
                // example, what 2 with a URL loads that page using the type 2 layout.
                switch (msg.what) {
                case 0:
                    closeWebView();
                    break;
                case 3:
                    showWebViewdate(msg.getData().getString("url"), msg.what);
                    break;
                default:
                    showWebView(msg.getData().getString("url"), msg.what);
                    break;
                }
            }
        };
    }
    
    public void showWebViewdate(String url, int type){
        // The type only matters on the first show; later calls reuse the existing view until
        // closeWebView clears it.
        if(mWebView == null)
        {
            initCreatView(type);
        }
        Log.e(TAG, "showWebViewdate " + url);
        showNoticedate(url);
    }
    
    public void showWebView(String url, int type){
    	if(mWebView == null)
        {
            initCreatView(type);
        }
    	Log.e(TAG, "showWebView " + url);
    	showNotice(url);
    }


    public void closeWebView() {
    	if (mWebView != null) {
            mContent.updateViewLayout(mWebView, FILL);
    		mContent.removeView(mWebView);
    		((ViewGroup) mContent.getParent()).removeView(mContent);
    		mWebView.destroy();
    		// Clearing the field is what makes the next show call initCreatView again.
    		mWebView = null;
    	}
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The GL surface is paused and resumed in step with the activity.
        mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down shows the dialog. The event is still passed to super afterwards, whatever
        // the key.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
            	Log.v("myHero", "123");
            	new AlertDialog.Builder(s_activity)
            	.setTitle("是否退出串烧三国")
            	.setPositiveButton("确定",  
            		new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface arg0, int arg1) {
            			Log.v("myHero", "345");
            			// Native code is finished first, then the activity, then the process is
            			// killed.
            			JNIInterface.finish();
            			finish(); 
            			android.os.Process.killProcess(android.os.Process.myPid());
            		}
            	}
            	)
                .setNegativeButton("取消",  
                   	new DialogInterface.OnClickListener() {
                   		public void onClick(DialogInterface dialog,  
                                int which) {  
                   			Log.v("myHero", "456");
                        }  
                   	}
                )  
                .show();
                break;
            }
        }
		return super.dispatchKeyEvent(event);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){  
        Log.v("myHero", "RESULT reqCode:"+requestCode+",resCode:"+resultCode);  
        // Acts only when native code's last event is 89. Request 100 with result 10 reports
        // "mo9paySuccess" with 891, and every other pair reports "mo9payFailed" with 890.
        if (JNIInterface.getLastEvent() == 89){
            Log.v("myHero", "mo9 payment--------");
            if(requestCode == 100 && resultCode == 10)
            {
                JNIInterface.mobageCallBack("mo9paySuccess", 891);
            }
            else{
            	JNIInterface.mobageCallBack("mo9payFailed", 890);
            }
        }
     }
    
    private static Activity s_activity;
    private Cocos2dxGLSurfaceView mGLView;
}

/*
 * Hides or dims the navigation bar around the game's GL view and reports system UI visibility
 * changes and layout sizes to native code. assistView creates the single instance only on API 14+
 * devices without a permanent menu key; while the instance is null, hideNavigationBar and
 * onGlobalLayoutResize do nothing. The constructor applies the hiding flags and installs a
 * visibility listener, and the willHideNavBar flag set by innerHideNavigationBar decides whether
 * visibility changes are passed on. Calls into native code go through
 * CUtilsSupport.invokeUIInterfaceSafely.
 */
package com.netease.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("NewApi")
public class VirtualKeyAdjust {
	/**
	 * The GL surface view whose system UI visibility flags are set; while it is null,
	 * innerHideNavigationBar does nothing.
	 */
	private View mRootView = null;
	
	//单例对象
	private static VirtualKeyAdjust inst = null; 
	//是否要隐藏虚拟键盘，用于处理实体键盘切换事件
	private boolean willHideNavBar;
	
	@SuppressLint("NewApi")
	public static void assistView(AppActivity act){
		assert(inst == null);
		try {
			View view=act.getGLSurfaceView();
			
			//仅在4.0以上做虚拟按键适应
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

				//没有实体菜单键时才处理虚拟按键
				if (!ViewConfiguration.get(act).hasPermanentMenuKey())
				{
					// On devices failing either check inst stays null, so the other static entry
					// points treat the adjustment as absent.
					inst = new VirtualKeyAdjust(view);
				}
			}
		} catch (Throwable e) {
			Log.d("VirtualKeyAdjust", "VirtualKeyAdjust assistView error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("VirtualKeyAdjust assistView error:"+e.toString());
		}
	}
	
	public static VirtualKeyAdjust getInstance(){
		return inst;
	}

	// 将全局布局尺寸变化通知native层
	public static void onGlobalLayoutResize(final Rect r)
	{
		CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() 
			{
				// The instance is read when the Runnable runs, not when the resize is reported.
				VirtualKeyAdjust inst = VirtualKeyAdjust.getInstance();
				//初始化时可能为 null
				if(inst != null)
				{
					// Arguments go in left, right, bottom, top order, matching the native
					// signature rather than the order of Rect's constructor.
					nativeOnGlobalLayoutResize(r.left, r.right, r.bottom, r.top);
				}
			}
		});
	}
	
	public static int getNavBarHeight(){
		int navBarHeight = 0;
		
		try {
			Activity act=(Activity)Cocos2dxActivity.getContext();
			
			if(act == null)
            {
                Log.e("VirtualKeyAdjust","getNavBarHeight terminated cuz context is null");
                return navBarHeight;
            }

			Resources resources = act.getResources();
	        // getIdentifier returns 0 when the system has no such dimension, so the result stays
	        // 0; any error also returns 0.
	        int resourceId = resources.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
	        
	        if (resourceId > 0){
	        	navBarHeight = resources.getDimensionPixelSize(resourceId);        
	        }
	        
		} catch (Throwable e) {
			Log.d("VirtualKeyAdjust", "VirtualKeyAdjust getNavBarHeight error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("VirtualKeyAdjust getNavBarHeight error:"+e.toString());
		}
		
		return navBarHeight;
	}
	
	public static int getNavBarWidth(){
		int navBarWidth = 0;
		
		try {
			Activity act=(Activity)Cocos2dxActivity.getContext();
			
            if(act == null)
            {
                Log.e("VirtualKeyAdjust","getNavBarWidth terminated cuz context is null");
                return navBarWidth;
            }

			Resources resources = act.getResources();
	        // Same lookup as getNavBarHeight, for the landscape width dimension.
	        int resourceId = resources.getIdentifier("navigation_bar_width_landscape", "dimen", "android");
	        
	        if (resourceId > 0){
	        	navBarWidth = resources.getDimensionPixelSize(resourceId);        
	        }
	        
		} catch (Throwable e) {
			Log.d("VirtualKeyAdjust", "VirtualKeyAdjust getNavBarWidth error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("VirtualKeyAdjust getNavBarWidth error:"+e.toString());
		}
		
		return navBarWidth;
	}
	
	public VirtualKeyAdjust(View view){
		mRootView=view;
		// Cleared before innerHideNavigationBar, which sets it to true only on its API 19+ branch.
		willHideNavBar=false;
		innerHideNavigationBar();
		
		//4.0系统以下不需要处理
		if(checkNeedHideNavigationBarOS()){
			view.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() { 
	        	@Override 
	        	public void onSystemUiVisibilityChange(final int visibility) { 
	        		//仅在需要隐藏导航栏时通知native层
	        		if(willHideNavBar){
	        			CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
	        				
							@Override
							public void run() {
								nativeOnSystemUiVisibilityChange(visibility);
							}
						});
	        		}        		
	        	} 
	        }); 
		}
	}
	
	private boolean checkNeedHideNavigationBarOS(){
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	private void innerHideNavigationBar(){
		try {
			Log.d("virtualkey","innerHideNavigationBar invoked:"+CUtilsSupport.getDeviceModel()+", "+Build.VERSION.SDK_INT);
			if(mRootView != null && checkNeedHideNavigationBarOS())
			{
				//隐藏虚拟按键
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					Log.d("virtualkey","set uivisibility option 1: "+Build.VERSION.SDK_INT);
					mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
				} else if (Build.VERSION.SDK_INT <= VERSION_CODES_JELLY_BEAN_MR2) {
					//华为(HUAWEI MT1-U06除外)及Collpad8198T使用option 2
					String deviceManu = Build.MANUFACTURER.trim();
					// The manufacturer name is trimmed and compared without case; for example, a
					// matching manufacturer on API 17 takes option 2 unless the model is the
					// excluded one, and the listed model takes option 2 whatever its manufacturer.
					// Option 2 adds LAYOUT_HIDE_NAVIGATION, while option 3 uses the same flags as
					// option 1.
					if ((deviceManu.equalsIgnoreCase("huawei") && !Build.MODEL.equalsIgnoreCase("HUAWEI MT1-U06")) || Build.MODEL.equalsIgnoreCase("Collpad8198T"))
					{
						Log.d("virtualkey","set uivisibility option 2: "+Build.VERSION.SDK_INT+","+deviceManu+","+Build.MODEL);
						mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
					} else {
						//部分4.4以下机子
						Log.d("virtualkey","set uivisibility option 3: "+Build.VERSION.SDK_INT+","+deviceManu+","+Build.MODEL);
						mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);						
					}
				} else {
					//4.4以上
					Log.d("virtualkey","set uivisibility option 4: "+Build.VERSION.SDK_INT);
					// From API 19 the bar is hidden with the immersive flag, and only this branch
					// marks willHideNavBar.
					mRootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | 
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE);
					willHideNavBar=true;
				}
			}
		} catch (Throwable e) {
			Log.d("VirtualKeyAdjust", "VirtualKeyAdjust innerHideNavigationBar error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("VirtualKeyAdjust innerHideNavigationBar error:"+e.toString());
		}
	}
	
	public static void hideNavigationBar(){
		Activity act=(Activity)Cocos2dxActivity.getContext();
		
        if(act == null)
        {
            Log.e("VirtualKeyAdjust","hideNavigationBar terminated cuz context is null");
            return;
        }

        // setSystemUiVisibility touches a View, so the work is posted to the UI thread; the
        // instance is checked there because it may still be null.
        act.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				VirtualKeyAdjust inst = VirtualKeyAdjust.getInstance();
				//初始化时可能为 null
				if(inst!=null)
					inst.innerHideNavigationBar();
			}
		});
	}
	

	
	/**
	 * SDK_INT at or below 18 selects options 2 and 3, above it option 4, whose immersive flag is
	 * the local constant below.
	 */
	private static final int VERSION_CODES_JELLY_BEAN_MR2 = 18; 
	private static final int VERSION_CODES_KITKAT = 19;
	private static final int SYSTEM_UI_FLAG_IMMERSIVE = 0x00000800; 
	private static final int SYSTEM_UI_FLAG_IMMERSIVE_STICKY = 0x00001000;
	
	/**************** 以下为需要向C++注册的接口 ***************/
	private static native void nativeOnSystemUiVisibilityChange(int visibility);
	
	private static native void nativeOnGlobalLayoutResize(int left, int right, int bottom, int top);
	
}

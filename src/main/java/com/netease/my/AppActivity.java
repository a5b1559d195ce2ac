/*
 * Hosts the Cocos2d-x game activity and forwards Android lifecycle callbacks to helpers such as
 * SdkController, CUtilsSupport, LBS, KeyboardSupport and XyqNotification. Most forwards sit in
 * their own try/catch, which logs the Throwable and reports it to Lua through
 * CUtilsSupport.informLuaCatchJavaException, so a failing helper does not abort the callback.
 * onPause and onResume maintain isBackground, and onStart reads it to decide whether to resume the
 * GL surface view through reflection. When the activity really finishes, onDestroy destroys the
 * SdkMgr instance and ends the process.
 */
package com.netease.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.netease.ntsharesdk.OnShareEndListener;
import com.netease.ntsharesdk.ShareArgs;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.unisdk.dctool.unisdkdctool;
import com.netease.unisdk.dctool.unisdkdctoolListener;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Besides lifecycle events, receives share results through OnShareEndListener and dctool callbacks
 * through unisdkdctoolListener.
 */
@SuppressLint("NewApi")
public class AppActivity extends Cocos2dxActivity implements OnShareEndListener, unisdkdctoolListener {
    /**
     * True after a successful onPause and false after a successful onResume; each assignment
     * follows the SDK handler inside the same try, so if that handler throws, the flag keeps its
     * old value.
     */
    private boolean isBackground = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            Log.d("AppActivity", "on create activity");
            // The layout listener calls KeyboardSupport.onGlobalLayoutResize, which does nothing
            // until assistView on the next line has created the instance.
            registerViewResizeListener(getGLSurfaceView());
            KeyboardSupport.assistView(getGLSurfaceView());
            VirtualKeyAdjust.assistView(this);
            LBS.onActCreate(this);
            SdkController.initSdk();
            XyqNotification.onActCreate(getIntent());
            ShareSupport.onActCreate(this);
            unisdkdctool.ntInitConfigOfdctool(this, this);
            CrashHunter.startHunt();
            // Keeps the screen from dimming or locking while this window is visible.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // A null bundle means a fresh launch; a non-null one means Android is recreating the
            // activity from saved state, and that case is reported as onCreateActFromCrash.
            if (savedInstanceState == null) {
                Log.d("AppActivity", "first oncreate");
                CUtilsSupport.onCreateActNormal();
            } else {
                CUtilsSupport.onCreateActFromCrash();
            }
        } catch (Throwable ex) {
            Log.d("AppActivity", "AppActivity onCreate error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("AppActivity onCreate error:" + ex.toString());
        }
    }

    @Override
    protected void onStop() {
        // Each helper gets its own try, so a failure in one still lets the next run, and
        // super.onStop is called only after all three.
        try {
            LBS.onActivityStop();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onStop LBS error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onStop LBS error:" + ex.toString());
        }

        try {
            SdkController.handleOnStop();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onStop SdkController error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onStop SdkController error:" + ex.toString());
        }

        try {
            CUtilsSupport.onActStop();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onStop CUtilsSupport error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onStop CUtilsSupport error:" + ex.toString());
        }

        super.onStop();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Every result is passed to both the SDK and, when one exists, the image picker,
            // whatever the requestCode.
            SdkController.handleOnActivityResult(requestCode, resultCode, data);
        } catch (Throwable ex) {
            Log.d("AppActivity", "onActivityResult SdkController error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onActivityResult SdkController error:" + ex.toString());
        }

        try {
            ImagePickerActivity inst = ImagePickerActivity.getInstance();
            if (inst != null) {
                inst.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Throwable ex) {
            Log.d("AppActivity", "onActivityResult ImagePickerActivity error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onActivityResult ImagePickerActivity error:" + ex.toString());
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // Both calls share one try, so if XyqNotification throws, SdkController never sees the
            // intent.
            XyqNotification.onActNewIntent(intent);
            SdkController.handleOnNewIntent(intent);
        } catch (Throwable ex) {
            Log.d("AppActivity", "onNewIntent error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onNewIntent error:" + ex.toString());
        }
    }

    protected void onRestart() {
        super.onRestart();

        try {
            SdkController.handleOnRestart();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onRestart error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onRestart error:" + ex.toString());
        }
    }

    protected void onStart() {
        super.onStart();
        // Runs before the SDK handlers and acts only when onPause has left isBackground set.
        resumeGLSurfaceView();
        try {
            SdkController.handleOnStart();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onStart SdkController error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onStart SdkController error:" + ex.toString());
        }

        try {
            CUtilsSupport.onActStart();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onStart CUtilsSupport error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onStart CUtilsSupport error:" + ex.toString());
        }
    }

    protected void onResume() {
        super.onResume();

        try {
            SdkController.handleOnResume();
            isBackground = false;
        } catch (Throwable ex) {
            Log.d("AppActivity", "onResume error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onResume error:" + ex.toString());
        }

    }

    protected void onPause() {
        super.onPause();

        try {
            SdkController.handleOnPause();
            isBackground = true;
        } catch (Throwable ex) {
            Log.d("AppActivity", "onPause error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onPause error:" + ex.toString());
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        try {
            SdkController.handleOnWindowFocusChanged(hasFocus);
        } catch (Throwable ex) {
            Log.d("AppActivity", "onWindowFocusChanged error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onWindowFocusChanged error:" + ex.toString());
        }
    }

    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        try {
            SdkController.handleOnConfigurationChanged(config);
        } catch (Throwable ex) {
            Log.d("AppActivity", "onConfigurationChanged error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onConfigurationChanged error:" + ex.toString());
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            SdkController.handleOnSaveInstanceState(outState);
        } catch (Throwable ex) {
            Log.d("AppActivity", "handleOnSaveInstanceState error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("handleOnSaveInstanceState error:" + ex.toString());
        }
    }

    public void onLowMemory() {
        try {
            CUtilsSupport.onLowMemory();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onLowMemory error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onLowMemory error:" + ex.toString());
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        Log.i("Sdk Controller", "before SdkMgr.destroyInst()");
        // isFinishing is false when the activity is only being recreated, for example on a
        // configuration change, so the SDK is torn down only on a real finish.
        if (isFinishing()) {
            Log.i("Sdk Controller", "SdkMgr.destroyInst()");

            try {
                // System.exit(0) ends the whole process right after the SDK is destroyed; if
                // destroyInst throws, the exit is skipped and the error is only logged, not
                // reported to Lua.
                SdkMgr.destroyInst();
                System.exit(0);
            } catch (Throwable ex) {
                Log.d("AppActivity", "sdk mgr destroy error!");
                ex.printStackTrace();
            }
        }
    }

    public void onKeyboardShown() {
        super.onKeyboardShown();

        try {
            // KeyboardSupport only schedules a delayed check here; the native show event comes
            // later, from a resize or from that check.
            KeyboardSupport.onKeyboardShown();
        } catch (Throwable ex) {
            Log.d("AppActivity", "onKeyboardShown error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("onKeyboardShown error:" + ex.toString());
        }
    }

    public void onShareEnd(String pf, int result, ShareArgs args)
    {
        Log.d("AppActivity", "onShareEnd");
        // Unlike the other callbacks this has no try, so an exception from ShareSupport reaches
        // the caller.
        ShareSupport.onShareEnd(pf, result, args);
    }

    private void registerViewResizeListener(final View view) {
        try {
            // Fires on every layout pass of the view tree, including those caused by the soft
            // keyboard opening or closing.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Log.d("appactivity", "onGlobalLayout");
                    Rect r = new Rect();
                    // The visible frame measured here is used only by VirtualKeyAdjust;
                    // KeyboardSupport measures it again itself.
                    view.getWindowVisibleDisplayFrame(r);
                    KeyboardSupport.onGlobalLayoutResize();
                    VirtualKeyAdjust.onGlobalLayoutResize(r);
                }
            });
        } catch (Throwable ex) {
            Log.d("AppActivity", "AppActivity registerViewResizeListener error!");
            ex.printStackTrace();
            CUtilsSupport.informLuaCatchJavaException("AppActivity registerViewResizeListener error:" + ex.toString());
        }
    }
    public boolean getIsBackground(){
        return isBackground;
    }

    private void resumeGLSurfaceView() {
        if (isBackground) {
            try {
                // Reads the private mGLSurfaceView field declared by the direct superclass,
                // Cocos2dxActivity; if the runtime class were a subclass of AppActivity, the
                // lookup would search AppActivity instead and end in NoSuchFieldException, which
                // is only printed.
                Field glSurfaceViewField = getClass().getSuperclass().getDeclaredField("mGLSurfaceView");
                glSurfaceViewField.setAccessible(true);
                Cocos2dxGLSurfaceView cocos2dxSurfaceView = (Cocos2dxGLSurfaceView)glSurfaceViewField.get(this);
                // A null field leaves nothing to resume.
                if (cocos2dxSurfaceView != null){
                    cocos2dxSurfaceView.onResume();
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onUploadID(String result) {

    }

}

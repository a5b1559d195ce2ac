/*
 * Connects the game to AndroidCrashHandler. startHunt installs a crash callback that attaches a
 * native traceback to the report and then starts crash handling, dumpScriptError uploads a script
 * error on its own, and setInfo adds a parameter to the shared default post entity. startHunt and
 * setInfo write into the entity returned by getDefaultPostEntity, while dumpScriptError sets its
 * extra fields on a new MyPostEntity built from it.
 */
package com.netease.my;

import android.content.Context;
import android.util.Log;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.androidcrashhandler.MyCrashCallBack;
import com.netease.androidcrashhandler.MyNetworkUtils;
import com.netease.androidcrashhandler.MyPostEntity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class CrashHunter {
    private static native String nativeGetTraceback();
    public static void startHunt() {
        try {
            Context ctx = Cocos2dxActivity.getContext();

            AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
            MyNetworkUtils networkUtils = ach.getNetworkUtils();
            MyPostEntity defaultEntity = networkUtils.getDefaultPostEntity();

            ach.setCallBack(new MyCrashCallBack() {
                @Override
                public void crashCallBack() {
                    String crashID = AndroidCrashHandler.getInstance().getCrashIdentity();
                    MyPostEntity defaultEntity = AndroidCrashHandler.getInstance().getNetworkUtils().getDefaultPostEntity();

                    // Runs at crash time, so the native traceback is read then and attached to the
                    // default entity as crashID followed by .stack.
                    String traceback = CrashHunter.nativeGetTraceback();
                    defaultEntity.setFile(traceback, crashID + ".stack", "text/plain");
                }
            });

            defaultEntity.setParam("project", "g18");

            // With no context, the callback and the project param stay installed but crash
            // handling is never started.
            if (ctx == null) {
                Log.e("CrashHunter", "startHunt terminated cuz context is null");
            } else {
                ach.startCrashHandle(ctx);
            }
        } catch (Throwable ex) {
            Log.d("CrashHunter", "startHunt error!");
            ex.printStackTrace();
        }
    }
    public static void test(String content) {
    }

    /**
     * msg_key is not used; md5 both sets the identify param and names the attached file, for
     * example abc gives abc.script.
     */
    public static void dumpScriptError(String msg_key, String md5, String msg) {
        try {
            AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
            MyNetworkUtils networkUtils = ach.getNetworkUtils();
            MyPostEntity entity = new MyPostEntity(networkUtils.getDefaultPostEntity());
            entity.setParam("identify", md5);
            entity.setFile(msg, md5 + ".script", "text/plain");

            networkUtils.postScriptError(entity);
        } catch (Throwable ex) {
            ex.printStackTrace();
            Log.e("CrashHunter", "dumpScriptError: " + ex.toString());
        }
    }

    /**
     * There is no try here, so any exception from the crash handler reaches the caller.
     */
    public static void setInfo(String k, String v) {
        AndroidCrashHandler ach = AndroidCrashHandler.getInstance();
        MyNetworkUtils networkUtils = ach.getNetworkUtils();
        MyPostEntity entity = networkUtils.getDefaultPostEntity();

        entity.setParam(k, v);
    }
}

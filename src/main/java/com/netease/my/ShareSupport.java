/*
 * Bridges a sharing SDK to native and Lua code. onActCreate registers the activity with ShareMgr
 * as its context and share-end listener; shareV2 builds a ShareArgs from string and image
 * arguments and shares it to a platform, and the result arrives later through onShareEnd, which
 * forwards it to native code via CUtilsSupport.invokeUIInterfaceSafely. Every entry point catches
 * any Throwable, logs it and reports its text through CUtilsSupport.informLuaCatchJavaException
 * instead of rethrowing.
 */
package com.netease.my;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import com.netease.ntsharesdk.ShareArgs;
import com.netease.ntsharesdk.ShareMgr;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ShareSupport {
	
	
	public static void onActCreate(AppActivity act){
		try {
			ShareMgr.getInst().setContext(act);
			ShareMgr.getInst().setShareEndListener(act);
		} catch (Throwable e) {
			Log.d("ShareSupport", "ShareSupport onActCreate error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("ShareSupport onCreate error:"+e.toString());
		}
	}
	
	public static void onShareEnd(final String pf , final int result, final ShareArgs args){
		try {
			Log.d("AppActivity", "onShareEnd:" + pf + "," + result);
			
			// The fail message is read here, outside the Runnable, and a null message is replaced
			// with an empty string so native code always receives a non-null string.
			final String errMsg = args.getFailMsg();
			CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
				
				@Override
				public void run() {
					if(errMsg==null)
						ShareSupport.nativeOnShareEnd(pf, result, "");
					else
						ShareSupport.nativeOnShareEnd(pf, result, errMsg);
				}
			});
		} catch (Throwable e) {
			Log.d("ShareSupport", "ShareSupport onShareEnd error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("ShareSupport onShareEnd error:"+e.toString());
		}
	}
	
	public static void shareV2(final String platform,
			final String title,
			final String text,
			final String imgPath,
			final String imgUrl,
			final String internalImgPath,
			final String url,
			final String thumbImgPath,
			final boolean toBlog){

		// Each string argument must be non-null, since length() or startsWith() is called on it;
		// an empty string leaves that key out of the args, and a null throws inside the try and is
		// reported instead of shared.
		try {
			Log.d("ShareSupport","imagePath="+imgPath+",imageURL="+imgUrl+",internalImagePath="+internalImgPath);
			
			ShareArgs args=new ShareArgs();
			
			args.setValue("title", title); 
			args.setValue("text", text);
			
			if (imgPath.length() > 0)
				args.setValue("img_path", imgPath); 
			
			if (imgUrl.length() > 0)
				args.setValue("img_url", imgUrl);
				
			if(internalImgPath.length() > 0){
				
				Bitmap bitmap; 
				// A path such as "assets/share/a.png" has the prefix removed and "share/a.png" is
				// opened from the APK assets; any other path is decoded straight from the file
				// system, where an undecodable file gives a null bitmap that is still stored.
				if(internalImgPath.startsWith("assets/")){
					
					String assetPath=internalImgPath.substring("assets/".length());
					InputStream in=Cocos2dxActivity.getContext().getResources().getAssets().open(assetPath);
					bitmap=BitmapFactory.decodeStream(in);
					in.close();
					
				}else{
					bitmap=BitmapFactory.decodeFile(internalImgPath);
				}
				
				args.setValue("img_data", bitmap);
			}
			
			if(url.length() > 0)
				args.setValue("url", url);
			
			// Same asset-or-file lookup as for the main image, stored under the thumbnail key.
			if(thumbImgPath.length() > 0){
				
				Bitmap bitmap;
				if(thumbImgPath.startsWith("assets/")){
					String assetPath=thumbImgPath.substring("assets/".length());
					InputStream in=Cocos2dxActivity.getContext().getResources().getAssets().open(assetPath);
					bitmap=BitmapFactory.decodeStream(in);
					in.close();
					
				}else{
					bitmap=BitmapFactory.decodeFile(thumbImgPath);
				}
				
				args.setValue("thumb_data", bitmap);
			}
			
			if(toBlog)
				args.setValue("to_blog", "1");
			
			ShareMgr.getInst().share(args,platform);
				
			} catch (Throwable e) {
				Log.d("ShareSupport", "ShareSupport share error!");
				e.printStackTrace();
				
				CUtilsSupport.informLuaCatchJavaException("ShareSupport share error:"+e.toString());
			}
	}
	
	/**
	 * 是否安装了指定包名的App
	 * @param packageName 包名
	 * @return true : 已安装，false : 未安装
	 */
	public static boolean hasInstallPackage(String packageName){
		boolean installed = false;
		
		Context context = Cocos2dxActivity.getContext();
        if(context == null)
        {
            Log.e("ShareSupport","hasInstallPackage terminated cuz context is null");
            return installed;
        }

		PackageManager pm = context.getPackageManager();
        try
		{
			// getPackageInfo throws NameNotFoundException when the package is absent, so reaching
			// the next line means it is installed; a null context also yields false.
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch(PackageManager.NameNotFoundException e){}
        
		return installed;
	}
	
	public static void updateApi(final String apiId, final String platform)
	{
		try {
			
			ShareMgr.getInst().updateApi(apiId, platform);
		
		} catch (Throwable e) {
			Log.d("ShareSupport", "ShareSupport updateApi error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("ShareSupport updateApi error:"+e.toString());
		}
		
	}
	
	public static boolean hasInstallPlatform(final String platform)
	{
		// Stays false if ShareMgr throws, so an error reads as not installed.
		boolean result = false;
		try {
			
			result = ShareMgr.getInst().hasPlatform(platform);
		
		} catch (Throwable e) {
			Log.d("ShareSupport", "ShareSupport hasInstallPlatform error!");
			e.printStackTrace();
			
			CUtilsSupport.informLuaCatchJavaException("ShareSupport hasInstallPlatform error:"+e.toString());
		}
		
		return result;
	}
	
	/**************** 以下为需要向C++注册的接口 ***************/
	private static native void nativeOnShareEnd(String platform,int result,String msg);
}

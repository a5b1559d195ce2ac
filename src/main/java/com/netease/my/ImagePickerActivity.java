/*
 * pickImage creates a fresh instance and launches a GET_CONTENT intent for images. The activity
 * later routes the result through getInstance() to onActivityResult, which clears the instance,
 * copies the chosen content into one fixed cache file and queues its path for the logic thread.
 * The result must carry this class's request code, or it is ignored.
 */
package com.netease.my;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.netease.mpay.ps.codescanner.ll11IIlI.lllI11I1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Opens the system image picker from the game activity. AppActivity hands the result back through
 * onActivityResult; the picked image is copied into the cache folder and its path goes to native
 * code, or "" when nothing was picked.
 */
public class ImagePickerActivity {
	/**
	 * Matched in onActivityResult, so results of other requests pass through untouched.
	 */
	private static final int REQUEST_PICK_IMAGE = 0x1d0f;
	/**
	 * Set only while a pick is pending; a second pickImage before the result replaces it.
	 */
	private static ImagePickerActivity instance = null;

	public static ImagePickerActivity getInstance() {
		return instance;
	}

	// Called from C++.
	public static void pickImage() {
		try {
			Activity act = (Activity) Cocos2dxActivity.getContext();
			if (act == null) {
				Log.e("ImagePickerActivity", "pickImage terminated cuz context is null");
				return;
			}
			// Created before the intent is started, so the instance exists by the time the result
			// arrives.
			instance = new ImagePickerActivity();
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			act.startActivityForResult(intent, REQUEST_PICK_IMAGE);
		} catch (Throwable ex) {
			Log.d("ImagePickerActivity", "ImagePickerActivity pickImage error!");
			ex.printStackTrace();
			// Failures are also sent to the script side, so it learns that the pick never started.
			CUtilsSupport.informLuaCatchJavaException("ImagePickerActivity pickImage error:" + ex.toString());
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) throws Exception {
		if (requestCode != REQUEST_PICK_IMAGE) {
			return;
		}
		// Cleared before the copy, so a copy that throws still leaves no pending instance.
		instance = null;
		String path = "";
		// A cancelled pick, or a result with no URI, keeps the empty path.
		if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
			Activity act = (Activity) Cocos2dxActivity.getContext();
			InputStream in = act.getContentResolver().openInputStream(data.getData());
			// The name is fixed, so each pick overwrites the previous copy.
			File picked = new File(act.getCacheDir(), "picked_image");
			FileOutputStream out = new FileOutputStream(picked);
			try {
				// The helper reads the whole image into memory and closes the input stream; the
				// bytes are then written in one call.
				out.write(lllI11I1.lI1l11Il(in));
			} finally {
				out.close();
			}
			path = picked.getAbsolutePath();
		}
		// A final copy, so the anonymous Runnable can capture it.
		final String imagePath = path;
		CUtilsSupport.invokeUIInterfaceSafely(new Runnable() {
			@Override
			public void run() {
				nativeOnImagePicked(imagePath);
			}
		});
	}

	/**************** 以下为需要向C++注册的接口 ***************/
	private static native void nativeOnImagePicked(String path);
}

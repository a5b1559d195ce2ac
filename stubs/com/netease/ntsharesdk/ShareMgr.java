/*
 * Stand-in for the share SDK, whose platform clients are not here: a share goes out as Android's
 * send intent through a chooser, and ends at once with 0, or 1 and a fail message. A platform is
 * known once updateApi has registered its api id.
 */
package com.netease.ntsharesdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;

public class ShareMgr {
	private static ShareMgr inst = null;
	private final HashMap<String, String> apiIds = new HashMap<String, String>();
	private Context context = null;
	private OnShareEndListener listener = null;

	public static ShareMgr getInst() {
		if (inst == null) {
			inst = new ShareMgr();
		}
		return inst;
	}

	public void setContext(Context ctx) {
		context = ctx;
	}

	public void setShareEndListener(OnShareEndListener l) {
		listener = l;
	}

	public void updateApi(String apiId, String platform) {
		apiIds.put(platform, apiId);
	}

	public boolean hasPlatform(String platform) {
		return apiIds.containsKey(platform);
	}

	public void share(ShareArgs args, String platform) {
		int result = 0;
		try {
			String title = (String) args.getValue("title");
			Intent send = new Intent(Intent.ACTION_SEND);
			send.putExtra(Intent.EXTRA_SUBJECT, title);
			String text = (String) args.getValue("text");
			String url = (String) args.getValue("url");
			send.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
			Bitmap img = (Bitmap) args.getValue("img_data");
			if (img == null && args.getValue("img_path") != null) {
				img = BitmapFactory.decodeFile((String) args.getValue("img_path"));
			}
			send.setType("text/plain");
			if (img != null) {
				String image = MediaStore.Images.Media.insertImage(context.getContentResolver(), img, title, null);
				send.setType("image/*");
				send.putExtra(Intent.EXTRA_STREAM, Uri.parse(image));
			}
			context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			result = 1;
			args.setFailMsg(e.toString());
		}
		if (listener != null) {
			listener.onShareEnd(platform, result, args);
		}
	}
}

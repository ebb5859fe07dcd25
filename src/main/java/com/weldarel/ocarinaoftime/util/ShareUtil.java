package com.weldarel.ocarinaoftime.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Shares a picture of the activity's screen with a message.
 */
public class ShareUtil {

	public static void shareImage(Activity activity, String message) {
		View screen = activity.getWindow().getDecorView().getRootView();
		// The root view must be laid out already, since createBitmap throws on a zero width or
		// height.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The media store gives the picture a content Uri that other apps may read.
		String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), picture,
				activity.getTitle().toString(), message);

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_TEXT, message);
		// insertImage gives null when the picture could not be stored; the message is then shared
		// without it.
		if (uri != null) {
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
		}
		// A null title leaves the chooser with its default heading.
		activity.startActivity(Intent.createChooser(share, null));
	}
}

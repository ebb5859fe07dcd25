package com.weldarel.ocarinaoftime.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.weldarel.ocarinaoftime.R;

/**
 * Shows toasts with a custom layout: an optional message above a number.
 */
public class ToastUtil 
{	
	public static void displayToastMessage(Activity activity, int messageID) {
		// -1 is passed as the number when the caller gives none, and it is still shown as "-1".
		displayToastMessage(activity, messageID, -1);
	}
	
	public static void displayToastError(Activity activity){
		displayToastMessage(activity, R.string.toast_message_error, -1);
	}
	
	public static void displayToastMessage(Activity activity, String message) {
		displayToastMessage(activity, message, -1);
	}
	
	/**
	 * This function show a Toast message to an user.
	 * @param mActivity
	 * @param message
	 * @param number_after_message
	 */
	public static void displayToastMessage(Activity mActivity, String message, int number_after_message) {
		// Inflate the xml
		LayoutInflater inflater = mActivity.getLayoutInflater();
		// The root is looked up in the activity and may be null, in which case the inflated layout
		// has no parent.
		View layout = inflater.inflate(R.layout.toast_cool_message, (ViewGroup) mActivity.findViewById(R.id.toast_layout_root));

		// Set the number for the Toast
		TextView numberCounter = (TextView) layout.findViewById(R.id.tv_CountNumber);
		numberCounter.setText(""+number_after_message);
		
		// Set the message for the Toast
		TextView coolMessage = (TextView) layout.findViewById(R.id.tv_CoolMessage);
		
		// An empty or null message hides the message view, so only the number is shown.
		if (message == null || message.length() == 0) {
			coolMessage.setText(message);
			coolMessage.setVisibility(View.GONE);
		} else {
			coolMessage.setText(message);
			coolMessage.setVisibility(View.VISIBLE);
		}

		// Create the Custom toast base on an xml
		Toast toast = new Toast(mActivity);
		// Placed at the bottom, raised 20 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 20);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
	
	public static void displayToastMessage(Activity activity, int message_id, int number_after_message) {
		String message = activity.getResources().getString(message_id);
		
		displayToastMessage(activity, message, number_after_message);
	}
}

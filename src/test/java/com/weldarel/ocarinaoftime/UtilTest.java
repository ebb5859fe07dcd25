/*
 * Checks the custom toasts, the error alert and the colour tolerance match. The toast checks read
 * the latest toast's views, and the alert checks read its title, message and button.
 */
package com.weldarel.ocarinaoftime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.weldarel.ocarinaoftime.util.ColorTool;
import com.weldarel.ocarinaoftime.util.DialogUtil;
import com.weldarel.ocarinaoftime.util.ToastUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class UtilTest extends OcarinaTest {

	@Test
	public void toastsShowTheirMessageAboveTheNumberAndHideAnEmptyMessage() {
		ToastUtil.displayToastError(activity);
		assertEquals(activity.getString(R.string.toast_message_error),
				toastText(R.id.tv_CoolMessage).getText().toString());
		assertEquals(View.VISIBLE, toastText(R.id.tv_CoolMessage).getVisibility());
		// The error toast shows -1 in its number field.
		assertEquals("-1", toastText(R.id.tv_CountNumber).getText().toString());

		ToastUtil.displayToastMessage(activity, R.string.share_message);
		assertEquals(activity.getString(R.string.share_message),
				toastText(R.id.tv_CoolMessage).getText().toString());

		// An empty message hides the message view but still shows the number.
		ToastUtil.displayToastMessage(activity, "", 4);
		assertEquals(View.GONE, toastText(R.id.tv_CoolMessage).getVisibility());
		assertEquals("4", toastText(R.id.tv_CountNumber).getText().toString());
		// Each of the three calls shows one toast.
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void errorDialogShowsTheMessageAndOkClosesIt() {
		DialogUtil.errorDialog(activity, "No sound");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals("Error", shadowOf(error).getTitle().toString());
		assertEquals("No sound", shadowOf(error).getMessage().toString());
		assertEquals(activity.getString(R.string.btn_ok),
				error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal posted by the OK click run.
		idle(100);
		assertFalse(error.isShowing());
	}

	@Test
	public void colorsMatchWhenEachChannelIsWithinTheTolerance() {
		ColorTool colors = new ColorTool();
		// Red (255, 0, 0) against (230, 25, 25) differs by 25 in each channel, which is within a
		// tolerance of 25.
		assertTrue(colors.closeMatch(Color.RED, Color.rgb(230, 25, 25), 25));
		// The red channel differs by 26, one more than the tolerance.
		assertFalse(colors.closeMatch(Color.RED, Color.rgb(229, 0, 0), 25));
		// Yellow's blue channel is 0, so 26 misses the tolerance.
		assertFalse(colors.closeMatch(Color.YELLOW, Color.rgb(255, 255, 26), 25));
		// Transparent has RGB (0, 0, 0), so cyan's green and blue channels differ by 255; alpha
		// plays no part.
		assertFalse(colors.closeMatch(Color.CYAN, Color.TRANSPARENT, 25));
	}
}

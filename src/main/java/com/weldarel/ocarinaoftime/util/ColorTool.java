package com.weldarel.ocarinaoftime.util;

import android.graphics.Color;

/**
 * Compares colours channel by channel.
 */
public class ColorTool {

	/**
	 * True when each of the red, green and blue channels of the two colours differs by at most
	 * the tolerance; alpha is not compared.
	 */
	public boolean closeMatch(int color1, int color2, int tolerance) {
		// With tolerance 25, red matches rgb(230, 25, 25) but not rgb(229, 0, 0), which is 26 off.
		return Math.abs(Color.red(color1) - Color.red(color2)) <= tolerance
				&& Math.abs(Color.green(color1) - Color.green(color2)) <= tolerance
				&& Math.abs(Color.blue(color1) - Color.blue(color2)) <= tolerance;
	}
}

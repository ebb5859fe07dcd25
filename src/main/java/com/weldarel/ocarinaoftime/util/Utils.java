package com.weldarel.ocarinaoftime.util;

import com.weldarel.ocarinaoftime.App;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

/**
 * Small helpers for random values and analytics events.
 */
public class Utils {
	
	/**
	 * This function give you the random int from min to max.
	 * @param min
	 * @param max
	 * @return a random int between min and max, both included
	 */
	public static int getRandomInt(int min, int max) {
		// A new Random is made on every call.
		Random rand = new Random();

		// The bound is max - min + 1 so that max is included; for 0 and 15 that is nextInt(16) +
		// 0, giving 0 to 15. max must not be less than min or nextInt throws.
		return rand.nextInt((max - min) + 1) + min;
	}
	
	public static String getRandomCoolMessage() {
		String coolMesage = "";
		// Ten of the sixteen values give a message and six give an empty string, so roughly 37.5%
		// of calls return "".
		int n = getRandomInt(0, 15);
		
		switch (n) {
		case 0:
			coolMesage = "Nice!";
			break;
		case 1:
			coolMesage = "Great!";
			break;		
		case 2:
			coolMesage = "Cool!";
			break;
		case 3:
			coolMesage = "You rock!";
			break;		
		case 4:
			coolMesage = "Impressive!";
			break;
		case 5:
			coolMesage = "Very good!";
			break;		
		case 6:
			coolMesage = "Excellent!";
			break;
		case 7:
			coolMesage = "Perfect!";
			break;		
		case 8:
			coolMesage = "Grand!";
			break;
		case 9:
			coolMesage = "Amazing!";
			break;		
		case 10:
			coolMesage = "";
			break;
		case 11:
			coolMesage = "";
			break;		
		case 12:
			coolMesage = "";
			break;
		case 13:
			coolMesage = "";
			break;		
		case 14:
			coolMesage = "";
			break;
		case 15:
			coolMesage = "";
			break;	
		default:
			break;
		}
		
		return coolMesage;
	}
	
	/**
	 * All we have to do in order to send tracking data to Google Analytics 
	 * is to create a Tracker object from a GoogleAnalytics object and then 
	 * call the send method with a HitBuilder.
	 * 
	 * @param app
	 * @param eventCategory
	 * @param eventAction
	 * @param eventLabel
	 */
	public static void googleAnalyticsEvent(App app, String eventCategory, String eventAction, String eventLabel) {
		// Nothing is sent when tracking is switched off, and then the tracker is never requested.
		if(App.isTrackingGoogleAnalytics()) {
		    Tracker t = app.getTracker();
	    
		    t.send(new HitBuilders.EventBuilder()
		        .setCategory(eventCategory)
		        .setAction(eventAction)
		        .setLabel(eventLabel)
		        .build());
		}
	}
}

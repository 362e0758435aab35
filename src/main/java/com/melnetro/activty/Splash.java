/*
 * Shows the splash layout with a greeting chosen by the current hour. Depending on the version
 * value stored in preferences, it either posts a short delayed ScreenRefreshTask or runs a
 * PrayerTask.
 */
package com.melnetro.activty;

import android.content.Context;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.prayer.task.PrayerTask;
import app.prayer.task.ScreenRefreshTask;
import com.melnetro.qiblacompass.R;

import java.util.Calendar;

@SuppressLint("HandlerLeak")
public class Splash extends Activity {
    
    public final String prefsName = "com.melnetro.qiblacompassVer";  
    public final String versionKey = "Ver";
    
    public boolean backPressed = false;
    public static final int INITIAL_VALUE = 0;
    
    @Override
    public final void onBackPressed()
    {
    	backPressed = true;
    	finish();
    }
 
    @Override
    public final void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        
        backPressed = false;
        
        SharedPreferences pref = this.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);
        String ver = pref.getString(this.versionKey, "0");
        // Only a stored value of exactly "400" takes the delayed path; a missing key reads "0" and
        // runs PrayerTask.
        if(ver.equals("400"))
        {
        	Handler splashHandler =  new Handler();
        	// The Handler is created on the main thread during onCreate, so the task runs there
        	// about 10 ms later.
        	splashHandler.postDelayed(new ScreenRefreshTask(8,this), 10);
        }
        else   
        	new PrayerTask(5,this).execute();
        
        TextView txtMesaj = findViewById(R.id.txt_mesaj);
		int hours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Hour bands are 6–10, 11–16 and 17–22, with every other hour, 23 through 5, taking the
		// last message; at 10:59 the hour is 10, which gives the first.
		if (hours >= 6 && hours <= 10) {
			txtMesaj.setText(getResources().getString(R.string.splash_1));
		} else if (hours >= 11 && hours <= 16) {
			txtMesaj.setText(getResources().getString(R.string.splash_2));
		} else if (hours >= 17 && hours <= 22) {
			txtMesaj.setText(getResources().getString(R.string.splash_3));
		} else {
			txtMesaj.setText(getResources().getString(R.string.splash_4));
		}
    }
}

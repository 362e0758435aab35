/*
 * Runs the app's main screen. onCreate colours the status bar, queues a request built from
 * AdsHelper.getWord, installs the toolbar as action bar and stops the alert when launched with the
 * cancel extra. perform_proc then wires the drawer toggle, the navigation controller and drawer
 * menu, loads the premium flag, sets up the ad area and may ask for notification permission.
 * AdsHelper.setMainReady is false during this setup and true once it finishes. Back and up actions
 * try the drawer first, and back may end the whole process when no widget class reports any
 * instances. The static premiumUser and restartPending flags are shared with other code; onResume
 * restarts the screen when restartPending is set.
 */
package com.melnetro.activty;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import app.ads.AdLifecycle;
import app.prayer.task.DialogButtonBoldListener;
import app.prayer.task.ScreenRefreshTask;
import app.prayer.task.SettingsClickListener;
import app.util.AdsHelper;
import app.util.ClearCacheCallback;
import app.util.LocaleHelper;
import com.google.android.material.navigation.NavigationView;
import com.melnetro.brodcast.NotificationBroadcastReceiver;
import com.melnetro.qiblacompass.R;
import com.melnetro.widget_b.Widget_B;
import com.melnetro.widget_m.Widget_M;
import com.melnetro.widget_s.Widget_S;
import com.melnetro.widget_trs.Widget_TRS;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashSet;
import java.util.Set;


public class MainActivity extends AppCompatActivity {
	
    public static CoordinatorLayout rootLayout;
    
    public Snackbar snackbar;
    public MainActivity self;
    /**
     * Static, so other screens read the same value; LocationSearch checks premiumUser before
     * showing ads. restartPending is cleared in onCreate and premiumUser is reloaded in
     * perform_proc.
     */
    public static boolean restartPending = false, premiumUser=false;

	public LinearLayout adsLayout;
	public ActionBarDrawerToggle drawerToggle;
	public DrawerLayout drawerLayout;
	 public NavController navController;
	 public AppBarConfiguration appBarConfig;

	@Override
	public final void attachBaseContext(Context newBase) {
		super.attachBaseContext(AdsApplication.localeHelper.localize(newBase));
	}

	@Override
    public final void onBackPressed() {
		 // When this branch is taken, the widget check and the default back handling are both
		 // skipped.
		 if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
       	 drawerLayout.closeDrawer(GravityCompat.START);
         } else {
        	 // Runs before the default handling: it either ends the process, so
        	 // super.onBackPressed never runs, or calls finish first.
        	 exitIfNoWidgets();
           	 super.onBackPressed();
         } 
    }

	// Handles the toolbar up button through the navigation controller and the top-level destinations.
	@Override
	public final boolean onSupportNavigateUp() {
		return NavigationUI.navigateUp(navController, appBarConfig) || super.onSupportNavigateUp();
	}
	
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }
 
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_main);
        
        setTransparentStatusBar();
          
        self = this;
	    // This instance is given to both callbacks of the request; every other AdsHelper call here
	    // is static.
	    AdsHelper adsHelper = new AdsHelper();
        try {
            com.android.volley.RequestQueue requestQueue = Volley.newRequestQueue(this);
            StringBuilder sb = new StringBuilder();
            sb.append("?word=");
            sb.append(AdsHelper.getWord(this).trim());
            // The trimmed word becomes the query parameter, and the full address is kept in the
            // static AdsHelper.baseUrl.
            AdsHelper.baseUrl = "http://www.version-check.example/android/app/nav/asp/ver.asp" + sb.toString();
            // Only spaces and plus signs are escaped: a word "a b+c" becomes "a%20b%2Bc", and
            // other characters pass unchanged.
            String url = AdsHelper.baseUrl.replace(" ", "%20").replace("+", "%2B");
            requestQueue.add(new StringRequest(url, new ClearCacheCallback(adsHelper, this), new ClearCacheCallback(adsHelper, this)));
        } catch (Exception e) {
            // Any exception while building or queuing the request goes to handleRequestError, so
            // onCreate continues.
            AdsHelper.handleRequestError(this);
        }
	     
		
		 rootLayout = findViewById(R.id.cl_root);
		Toolbar toolbar = findViewById(R.id.toolbar);

		// Install the toolbar as the support action bar.
		setSupportActionBar(toolbar);

		// Cleared on each creation, so a flag set before this point does not trigger a restart in
		// onResume.
		restartPending=false;
		    
        // Paired with the true call at the end of perform_proc, bracketing the whole setup.
        AdsHelper.setMainReady(this, false);
        AdsHelper.prepare(this);  
        AdsHelper.refresh(this);

        Bundle extra_bundle = getIntent().getExtras();
	    if (extra_bundle!= null) {
	        // A missing key reads as false, so only launches that explicitly set cancel to true
	        // stop the alert.
	        boolean cancel_val = extra_bundle.getBoolean("cancel");
	        if (cancel_val) {
	      		    
	    		// Opened from a cancelled alert: stop it and notify the receiver.
	        	    NotificationBroadcastReceiver.stopAlert();
	    		
	    			Intent intent= new Intent(self, NotificationBroadcastReceiver.class);
	    			intent.setAction("notification_cancelled");
	    			sendBroadcast(intent);
	    			
	        }
	    }

		drawerLayout = findViewById(R.id.drawer_layout);
		NavigationView navView = findViewById(R.id.nav_view);

		// Passing each menu ID as a set of Ids because each
		// menu should be considered as top level destinations.
		Set<Integer> topLevelDestinations = new HashSet();
		final int[] all_menu_arr = { R.id.nav_prayer, R.id.nav_qible, R.id.nav_ay_namaz, R.id.nav_settigns, R.id.nav_help, R.id.nav_cikis};
		for(int id : all_menu_arr){
			topLevelDestinations.add(id);
		}

		// Must exist before perform_proc, which passes it to a controller listener; onSupportNavigateUp() also reads
		// it.
		appBarConfig = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout).build();
	  
		
	perform_proc(toolbar, navView);

    }

	/**
	 * Needs drawerLayout and appBarConfig from onCreate. Wires the drawer and navigation, then
	 * loads the premium flag, shows or hides the ad area, marks setup done and may show the
	 * notification permission dialog.
	 */
	private void perform_proc(Toolbar toolbar, NavigationView navigationView){
        
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Register the toggle as a drawer listener.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        
        NavHostFragment navHostFragment =  (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

		navController = navHostFragment.getNavController();
		NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);

	// Marks the drawer item of the current destination; the item listener is replaced below.
	NavigationUI.setupWithNavController(navigationView, navController);
SharedPreferences pref=this.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE);
// The flag is false until the drawer has been opened once and the flag written below.
boolean menu=pref.getBoolean("menu", false);
    // Open the drawer once on the first launch.
    if (drawerLayout != null) {
      if (!menu ) {
    	 drawerLayout.openDrawer(Gravity.LEFT);
    	  SharedPreferences pref1=this.getSharedPreferences("com.melnetro.util", Context.MODE_PRIVATE); 
	      	 SharedPreferences.Editor editor = pref1.edit();
	      	 editor.putBoolean("menu", true);
	      	 // commit writes synchronously, so the flag is stored before setup continues; the
	      	 // write goes through a second handle to the same preferences file.
	      	 editor.commit();
      }
    }

        navigationView.setNavigationItemSelectedListener(
                new app.ui.DrawerItemListener(this));


        adsLayout =findViewById(R.id.ads);
        		LinearLayout ad_Layout = findViewById(R.id.ads_tmp);
        premiumUser=false;
        SharedPreferences preferences = getSharedPreferences(prefs.PrefsNames.getDefaultName(this), Context.MODE_PRIVATE);
      	 // Reset above, then loaded from the file named by PrefsNames.getDefaultName; a missing key means not
      	 // premium.
      	 premiumUser=preferences.getBoolean("premium", false);
        	
        	if(premiumUser){

				premiumUser=true;
        		adsLayout.setVisibility(View.GONE);
        		ad_Layout.setVisibility(View.GONE);

        	}else{			 
        		 // Without premium, the ad containers stay visible only when canShowAds allows,
        		 // and the ad work is then posted to run later.
        		 if (!AdsHelper.canShowAds(this)) {
        			 
        			 adsLayout.setVisibility(View.GONE);
        				ad_Layout.setVisibility(View.GONE);

        		 }else{   		    		 
        		    	adsLayout.post(new ScreenRefreshTask(7,this));

        		 }
        		
        	}
    
		
	    AdsHelper.setMainReady(this, true);

		// The dialog appears only on API 33 and above, while notification permission is not
		// granted and set_dont_ask is true or absent, since it defaults to true.
		if (Build.VERSION.SDK_INT >= 33 &&ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && pref.getBoolean("set_dont_ask", true)) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);

			String dikkatStr = getResources().getString(R.string.dikkat);
			builder.setTitle(dikkatStr);

			builder.setMessage(getResources().getString(R.string.not_per_title));

			builder.setPositiveButton(getResources().getString(R.string.alert_ok), new app.dialog.DialogClickListener(4, this));

			builder.setNegativeButton(getResources().getString(R.string.title_storage_ask), new app.dialog.DontAskAgainClickListener(this, this));

			AlertDialog dialog = builder.create();
			// The listener is attached before show, so it runs when the dialog appears.
			dialog.setOnShowListener(new DialogButtonBoldListener(dialog, 2));
			dialog.show();

		}

	}
	
    @Override
    public final void onDestroy() {
		AdLifecycle.pauseAd();
		 
		 super.onDestroy();
	  }

    @Override
    public final void onResume() {  
 		super.onResume();   
        AdLifecycle.resumeAd();
		 
		// The stored language index is turned into a code, saved to the locale manager's
		// preferences and applied; any failure keeps the current language.
		int language_key = Ayarlar.LanguageSettings.getLanguageIndex(this);
		
		try {
			String languageCode = AdsHelper.languageCode(language_key);
			AdsApplication.localeHelper.preferences.edit().putString("language_key", languageCode).commit();
			LocaleHelper.createLocalizedContext(this, languageCode);
			
		} catch (Exception e) {
		}
		if(restartPending){
		    // Cleared before restarting, so the new instance does not restart again. The screen is
		    // finished and then started again with its own intent.
		    restartPending=false;
		    	  try {
			     		Intent intent = getIntent();
			     		finish();
			              startActivity(intent);
			            
		      } catch (Exception e) {
		      }
		      
		}
    }
    
    /**
     * Unless shouldKeepProcess is true, counts instances of the four widget classes and ends the
     * whole process with System.exit when the count is zero; in every other case it only finishes
     * the activity.
     */
    public final void exitIfNoWidgets(){

        // Starts at 1 and stays there when Widget_TRS reports any instances. Example: TRS 0 and
        // Widget_M 2 gives 0 and then 1, so the activity only finishes. A throwing TRS lookup sets
        // 0 and exits.
        int count=1;
        if(!AdsHelper.shouldKeepProcess(this)){

            // A failing first lookup skips the other widget checks.
            countWidgets: {
                int trsCount;
                try {
                    trsCount = Widget_TRS.getWidgetCount(this);
                } catch (Exception e1) {
                    count = 0;
                    break countWidgets;
                }
                if(trsCount<=0)count=0;
                // A failure in one of these later lookups keeps whatever count has been reached so
                // far.
                try {
                    if(Widget_B.getWidgetCount(this)>0)count++;
                    if(Widget_M.getWidgetCount(this)>0)count++;
                    if(Widget_S.getWidgetCount(this)>0)count++;
                } catch (Exception e1) {
                }
            }

            if(count<=0){
            	// Ends the process at once; the finish call below never runs on this path.
            	System.exit(0);
            	return;
            }


        }

        finish();

    }
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 71:

				
	    		  // The snackbar is built only when notification permission is still missing on
	    		  // API 33 or later.
	    		  if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
					  // Kept in a field so the other request code below can act on the same
					  // snackbar.
					  snackbar = Snackbar.make(rootLayout, getResources().getString(R.string.storage_per), -2);				
					  snackbar.setAction(getResources().getString(R.string.storage_retry), new SettingsClickListener(this, 0));	
					  
					  
					  View sbView = snackbar.getView();
					  	// The cast requires the snackbar to sit inside a CoordinatorLayout, which
					  	// rootLayout is.
					  	CoordinatorLayout.LayoutParams params=(CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
					    params.anchorGravity= Gravity.CENTER_VERTICAL;
					    params.gravity= Gravity.CENTER_VERTICAL;
					    sbView.setLayoutParams(params);
					    sbView.setBackground(getResources().getDrawable(R.drawable.row_snackbar_red));
				
				      	
				        TextView textView = sbView.findViewById(R.id.snackbar_text);
				        
				        textView.setTextColor(-1);
				        textView.setTextSize(2, 14f); 
				        textView.setAllCaps(false);
				        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_close_white_24dp, 0, 0, 0);
				        // Tapping the message text goes to SettingsClickListener with a different
				        // second argument than the action button.
				        textView.setOnClickListener(new SettingsClickListener(this, 1));
				     
				        
				        Button btn = sbView.findViewById(R.id.snackbar_action);
				        btn.setTextColor(Color.WHITE);
				        btn.setTextSize(2, 14f); 
				        btn.setAllCaps(false);
				        snackbar.show();

		        } 
				
	
				break;

			case 86:
			try {
				// snackbar is null when it was never shown, and any exception here is ignored.
				if(snackbar!=null)snackbar.dismiss();
			} catch (Exception e) {
			}
			break;
		}
	}



	/**
	 * Colours the status bar with colorPrimaryDark on API 21 and above, after adding the flag that
	 * lets the window draw system bar backgrounds. Errors are ignored, so onCreate continues.
	 */
	void setTransparentStatusBar(){
		try {
			if (Build.VERSION.SDK_INT >= 21) {
				Window window = this.getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
			}
		} catch (Exception e) {
		}
	}
}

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
import androidx.lifecycle.j0_2;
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

import h.c1_2;
import h.g1_2;
import h.q0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import m1.x_2;
import m1.z_2;

public class MainActivity extends AppCompatActivity {
	
    public static CoordinatorLayout rootLayout;
    
    public m5.p_2 snackbar;
    public MainActivity self;
    /**
     * Static, so other screens read the same value; LocationSearch checks premiumUser before
     * showing ads. restartPending is cleared in onCreate and premiumUser is reloaded in
     * perform_proc.
     */
    public static boolean restartPending = false, premiumUser=false;

	public LinearLayout adsLayout;
	public h.g_2 drawerToggle;
	public DrawerLayout drawerLayout;
	 public z_2 navController;
	 public p1.b_2 appBarConfig;

	@Override
	public final void attachBaseContext(Context newBase) {
		super.attachBaseContext(AdsApplication.localeManager.setLocale(newBase));
	}

	@Override
    public final void onBackPressed() {
		 View drawerView = drawerLayout.f(8388611);
		 // When this branch is taken, the widget check and the default back handling are both
		 // skipped.
		 if (drawerView != null ? DrawerLayout.o(drawerView) : false) {
       	 drawerLayout.d();
         } else {
        	 // Runs before the default handling: it either ends the process, so
        	 // super.onBackPressed never runs, or calls finish first.
        	 exitIfNoWidgets();
           	 super.onBackPressed();
         } 
    }

	// Handles the toolbar up button through the navigation controller found on the host view.
	@Override
	public final boolean B() {
		int compatFlag = g0.f_2.b;
		View hostView;
		// From API 28 a separate lookup returns the host view; below it findViewById is used and a
		// missing view throws immediately.
		if (Build.VERSION.SDK_INT >= 28) {
			hostView = (View) g0.c_2.a(this, R.id.nav_host_fragment);
		} else {
			hostView = findViewById(R.id.nav_host_fragment);
			if (hostView == null) {
				throw new IllegalArgumentException("ID does not reference a View inside this Activity");
			}
		}
		// Walk up the view hierarchy and take the first view that has a controller attached.
		w6.f_2 parentViews = h6.r_2.U(hostView, j0_2.u);
		j0_2 controllerLookup = j0_2.v;
		boolean handled = true;
		w6.h_2 controllers = new w6.h_2(parentViews, controllerLookup, 1);
		w6.d_2 presentControllers = new w6.d_2(controllers);
		w6.c_2 controllerIterator = new w6.c_2(presentControllers);
		// Only the first controller found is used; with none the method throws instead of falling
		// back to the default up handling.
		z_2 controller = (z_2) (!controllerIterator.hasNext() ? null : controllerIterator.next());
		if (controller == null) {
			String message = "Activity " + this + " does not have a NavController set on 2131296665";
			throw new IllegalStateException(message);
		}
		p1.b_2 configuration = appBarConfig;
		z0.d_2 openableLayout = configuration.b;
		m1.v_2 currentDestination = controller.g();
		int result;
		// The navigation branch runs unless openableLayout and currentDestination are both present
		// and the test against configuration.a passes; in that case only openableLayout.a() is
		// called and true is returned.
		if (openableLayout == null || currentDestination == null || !y6.t_2.O(currentDestination, configuration.a)) {
			// A value of 1 from controller.h() selects the rebuild paths; otherwise a non-empty
			// controller.g leads to the pop attempt further down.
			if (controller.h() == 1) {
				Activity hostActivity = controller.b;
				Intent intent;
				Bundle extras;
				if (hostActivity != null && (intent = hostActivity.getIntent()) != null) {
					extras = intent.getExtras();
				} else {
					extras = null;
				}
				// Without deep-link ids in the launch intent, the parent chain is walked upward.
				// Example: a destination with q 5 whose parent has u 5 moves on, and the
				// grandparent's u is then compared with the parent's q.
				if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
					m1.v_2 destination = controller.g();
					int destinationId = destination.q;
					for (x_2 parent = destination.k; parent != null; parent = parent.k) {
						if (parent.u != destinationId) {
							Bundle args = new Bundle();
							// The launch intent and any arguments extracted from its match are
							// copied into args only when that intent carries data.
							if (hostActivity != null && hostActivity.getIntent() != null && hostActivity.getIntent().getData() != null) {
								args.putParcelable("android-support-nav:controller:deepLinkIntent", hostActivity.getIntent());
								x_2 graph = controller.c;
								Intent hostIntent = hostActivity.getIntent();
								m1.u_2 match = graph.j(new android.support.v4.media.session.k_2(hostIntent));
								if (match != null) {
									args.putAll(match.j.d(match.k));
								}
							}
							p.g_2 deepLinkBuilder = new p.g_2(controller);
							// The builder list is cleared, so it holds only the chosen parent's id
							// with no arguments.
							int parentId = parent.q;
							((List) deepLinkBuilder.m).clear();
							((List) deepLinkBuilder.m).add(new m1.t_2(parentId, null));
							if ((x_2) deepLinkBuilder.l != null) {
								deepLinkBuilder.d();
							}
							deepLinkBuilder.n = args;
							((Intent) deepLinkBuilder.k).putExtra("android-support-nav:controller:deepLinkExtras", args);
							// Once deepLinkBuilder.b().d() has run, the host activity is finished.
							deepLinkBuilder.b().d();
							if (hostActivity != null) {
								hostActivity.finish();
							}
							int navigated = 1;
							// navigated is fixed at 1, so this expression always yields handled,
							// which is true, without calling super.B().
							return navigated == 0 && !super.B() ? false : handled;
						}
						destinationId = parent.q;
					}
				} else if (controller.f) {
					Intent hostIntent = hostActivity.getIntent();
					Bundle hostExtras = hostIntent.getExtras();
					int[] deepLinkIds = hostExtras.getIntArray("android-support-nav:controller:deepLinkIds");
					int length = deepLinkIds.length;
					ArrayList idList = new ArrayList<>(length);
					for (int id : deepLinkIds) {
						idList.add(Integer.valueOf(id));
					}
					ArrayList argsList = hostExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
					if (idList.isEmpty()) {
						throw new NoSuchElementException("List is empty.");
					}
					int lastId = ((Number) idList.remove(y5.a_2.Z(idList))).intValue();
					if (argsList != null) {
						if (argsList.isEmpty()) {
							throw new NoSuchElementException("List is empty.");
						}
						Bundle lastArgs = (Bundle) argsList.remove(y5.a_2.Z(argsList));
					}
					// A single id leaves idList empty, so nothing is rebuilt and control falls
					// through to result 0, where super.B() decides.
					if (!idList.isEmpty()) {
						m1.v_2 lastDestination = z_2.e(controller.i(), lastId);
						if (lastDestination instanceof x_2) {
							int graphCompanion = x_2.x;
							lastId = k5.f_2.p((x_2) lastDestination).q;
						}
						m1.v_2 current = controller.g();
						// Rebuilding happens only when the removed id, replaced first when it
						// names a graph, equals the current destination's q.
						if ((current != null && lastId == current.q ? 1 : 0) != 0) {
							p.g_2 deepLinkBuilder = new p.g_2(controller);
							Bundle args = y6.t_2.c(new g6.b_2("android-support-nav:controller:deepLinkIntent",
									hostIntent));
							Bundle deepLinkExtras = hostExtras.getBundle("android-support-nav:controller:deepLinkExtras");
							if (deepLinkExtras != null) {
								args.putAll(deepLinkExtras);
							}
							deepLinkBuilder.n = args;
							((Intent) deepLinkBuilder.k).putExtra("android-support-nav:controller:deepLinkExtras", args);
							// index walks idList and argsList together, and both lost their last
							// entry, so they stay aligned. Example: ids [1,2,3] with three bundles
							// add entries 1 and 2 with the first two bundles.
							int index = 0;
							for (Object idObject : idList) {
								int nextIndex = index + 1;
								if (index < 0) {
									throw new ArithmeticException("Index overflow has happened.");
								}
								int targetId = ((Number) idObject).intValue();
								Bundle targetArgs = argsList != null ? (Bundle) argsList.get(index)
										: null;
								((List) deepLinkBuilder.m).add(new m1.t_2(targetId, targetArgs));
								if ((x_2) deepLinkBuilder.l != null) {
									deepLinkBuilder.d();
								}
								index = nextIndex;
							}
							deepLinkBuilder.b().d();
							hostActivity.finish();
							int navigated = 1;
							return navigated == 0 && !super.B() ? false : handled;
						}
					}
				}
			} else if (!controller.g.isEmpty()) {
				m1.v_2 destination = controller.g();
				// The action counts as handled only if both controller.n with the current id and
				// controller.c() return true.
				if (controller.n(destination.q, true, false) && controller.c()) {
					int navigated = 1;
					return navigated == 0 && !super.B() ? false : handled;
				}
			}
			// A result of 0 leaves the return value to super.B().
			result = 0;
			return result == 0 && !super.B() ? false : handled;
		}
		openableLayout.a();
		result = 1;
		return result == 0 && !super.B() ? false : handled;
	}
	
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.a.m();
        // The toggle's b() is rerun after a configuration change, as perform_proc runs it once
        // after registering the toggle.
        drawerToggle.b();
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
            w2.k_2 requestQueue = y6.t_2.P(this);
            StringBuilder sb = new StringBuilder();
            sb.append("?word=");
            sb.append(AdsHelper.getWord(this).trim());
            // The trimmed word becomes the query parameter, and the full address is kept in the
            // static AdsHelper.baseUrl.
            AdsHelper.baseUrl = "http://www.version-check.example/android/app/nav/asp/ver.asp" + sb.toString();
            // Only spaces and plus signs are escaped: a word "a b+c" becomes "a%20b%2Bc", and
            // other characters pass unchanged.
            String str22 = AdsHelper.baseUrl.replace(" ", "%20");
            String str22b = str22.replace("+", "%2B");
            requestQueue.a(new x2.h_2(str22b, new ClearCacheCallback(adsHelper, this), new ClearCacheCallback(adsHelper, this)));
        } catch (Exception e) {
            // Any exception while building or queuing the request goes to handleRequestError, so
            // onCreate continues.
            AdsHelper.handleRequestError(this);
        }
	     
		
		 rootLayout = findViewById(R.id.cl_root);
		Toolbar toolbar = findViewById(R.id.toolbar);

		// Install the toolbar as the support action bar.
		q0_2 delegate = (q0_2) z();
		if (delegate.s instanceof Activity) {
			delegate.F();
			h.b_2 windowActionBar = delegate.x;
			if (windowActionBar instanceof g1_2) {
				// The throw depends only on the type of the existing delegate.x.
				throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
			}
			delegate.y = null;
			if (windowActionBar != null) {
				windowActionBar.p();
			}
			delegate.x = null;
			// With a null toolbar the action bar stays cleared and delegate.v.k is reset to null.
			if (toolbar != null) {
				Object host = delegate.s;
				c1_2 toolbarActionBar = new c1_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.z, delegate.v);
				delegate.x = toolbarActionBar;
				delegate.v.k = toolbarActionBar.l;
				toolbar.setBackInvokedCallbackEnabled(true);
			} else {
				delegate.v.k = null;
			}
			delegate.c();
		}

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

		// Must exist before perform_proc, which passes it to a controller listener; B() also reads
		// it.
		appBarConfig = new p1.b_2(topLevelDestinations, drawerLayout);
	  
		
	perform_proc(toolbar, navView);

    }

	/**
	 * Needs drawerLayout and appBarConfig from onCreate. Wires the drawer and navigation, then
	 * loads the premium flag, shows or hides the ad area, marks setup done and may show the
	 * notification permission dialog.
	 */
	private void perform_proc(Toolbar toolbar, NavigationView navigationView){
        
        drawerToggle = new h.g_2(this, drawerLayout, toolbar);
        // Register the toggle as a drawer listener.
        DrawerLayout listenerLayout = drawerLayout;
        if (listenerLayout.C == null) {
            listenerLayout.C = new ArrayList<>();
        }
        listenerLayout.C.add(drawerToggle);
        drawerToggle.b();
        
        NavHostFragment navHostFragment =  (NavHostFragment) x().M(R.id.nav_host_fragment);

		z_2 hostController = navHostFragment.e0;
		// The host fragment's controller must already exist; a null one makes onCreate fail with
		// IllegalStateException.
		if (hostController == null) {
			throw new IllegalStateException("NavController is not available before onCreate()".toString());
		}
		navController = hostController;
		navController.b(new p1.a_2(this, appBarConfig));

	navigationView.setNavigationItemSelectedListener(new p1.c_2(navController, navigationView));
	WeakReference reference = new WeakReference<>(navigationView);
	// Only a WeakReference to the navigation view is handed to the listener, so that listener does
	// not keep the view alive.
	navController.b(new p1.d_2(reference, navController));
SharedPreferences pref=this.getSharedPreferences("com.melnetro.util", 0);
// The flag is false until the drawer has been opened once and the flag written below.
boolean menu=pref.getBoolean("menu", false);
    // Open the drawer once on the first launch.
    if (drawerLayout != null) {
      if (!menu ) {
    	 drawerLayout.r(Gravity.LEFT);
    	  SharedPreferences pref1=this.getSharedPreferences("com.melnetro.util", 0); 
	      	 SharedPreferences.Editor editor = pref1.edit();
	      	 editor.putBoolean("menu", true);
	      	 // commit writes synchronously, so the flag is stored before setup continues; the
	      	 // write goes through a second handle to the same preferences file.
	      	 editor.commit();
      }
    }

        navigationView.setNavigationItemSelectedListener(
                new androidx.fragment.app.m_2(this));


        adsLayout =findViewById(R.id.ads);
        		LinearLayout ad_Layout = (LinearLayout)findViewById(R.id.ads_tmp);
        premiumUser=false;
        SharedPreferences preferences = getSharedPreferences(q1.x_2.b(this), 0);
      	 // Reset above, then loaded from the file named by q1.x_2.b; a missing key means not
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
		if (Build.VERSION.SDK_INT >= 33 && Build.VERSION.SDK_INT >=33 &&i0.i_2.a(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && pref.getBoolean("set_dont_ask", true)) {

			h.q_2 builder = new h.q_2(this, R.style.MyDialogTheme);

			String dikkatStr = getResources().getString(R.string.dikkat);
			builder.a.e = dikkatStr;

			builder.a.g = getResources().getString(R.string.not_per_title);

			builder.d(getResources().getString(R.string.alert_ok), new q1.e_2(4, this));

			builder.c(getResources().getString(R.string.title_storage_ask), new f3.c_2(this, this));

			h.r_2 dialog = builder.a();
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
			String languageCode = AdsHelper.getLanguageCode(language_key);
			AdsApplication.localeManager.prefs.edit().putString("language_key", languageCode).commit();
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
	    		  if (Build.VERSION.SDK_INT >= 33 && i0.i_2.a(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
					  // Kept in a field so the other request code below can act on the same
					  // snackbar.
					  snackbar = m5.p_2.f(rootLayout, getResources().getString(R.string.storage_per), -2);				
					  snackbar.g(getResources().getString(R.string.storage_retry), new SettingsClickListener(this, 0));	
					  
					  
					  View sbView = snackbar.i;
					  	// The cast requires the snackbar to sit inside a CoordinatorLayout, which
					  	// rootLayout is.
					  	androidx.coordinatorlayout.widget.c_2 params=(androidx.coordinatorlayout.widget.c_2) sbView.getLayoutParams();
					    params.d= Gravity.CENTER_VERTICAL;
					    params.c= Gravity.CENTER_VERTICAL;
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
				        snackbar.h();

		        } 
				
	
				break;

			case 86:
			try {
				// snackbar is null when it was never shown, and any exception here is ignored.
				if(snackbar!=null)snackbar.a(3);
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

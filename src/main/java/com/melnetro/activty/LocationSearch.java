/*
 * Hosts the location search screen. onCreate builds the layout, a new DatabaseCopier and the list
 * view, decides whether the ad area is shown, and then starts a LocationSearchLoadTask. The
 * toolbar search view is built later in onCreateOptionsMenu, which passes query text and expand or
 * collapse events to separate listeners. The public static fields hold whatever the most recent
 * onCreate assigned and outlive any single instance. Ads are paused in onDestroy and resumed in
 * onResume.
 */
package com.melnetro.activty;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLifecycle;
import app.prayer.task.ScreenRefreshTask;
import app.prayer.task.SearchCollapseListener;
import app.data.DatabaseCopier;
import app.util.AdsHelper;
import com.melnetro.qiblacompass.R;
import lists.LocationSearchAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LocationSearch extends BaseActivity {

	
	 /**
	  * Assigned the running activity in onCreate and never cleared here, so it keeps pointing at
	  * the last created screen.
	  */
	 public static LocationSearch instance =null;
	 public static DatabaseCopier searchHelper;
	 public static LocationSearchAdapter sharedConfig; 
	 /**
	  * Created once when the class loads and never reassigned in this class, so its contents carry
	  * over between screens.
	  */
	 public static ArrayList results=new ArrayList<>();
	 
	 public static CoordinatorLayout rootLayout;
	 public boolean initialized=false;
	 public  RelativeLayout headerProgress;
	 public RecyclerView recyclerView;
	 public LinearLayout adsLayout;
	 
	 

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.layout_yardim);
        setToolbarTitle(getResources().getString(R.string.konum_search));
        instance = this;
        // Reset on every creation, so a recreated screen starts uninitialised even though the
        // static fields above keep their values.
        initialized=false;
        // Replaces any helper left by an earlier screen with one built from this instance.
        searchHelper=new DatabaseCopier(instance);
        rootLayout = findViewById(R.id.cl_root);  
        headerProgress =findViewById(R.id.header_prog);
        
        recyclerView = findViewById(R.id.recycler_view);
      // Declares that item changes never change the list's own size, so RecyclerView can skip
      // re-measuring itself.
      recyclerView.setHasFixedSize(true);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setItemAnimator(new DefaultItemAnimator());  
      recyclerView.scrollToPosition(0);
      
      
     	adsLayout =findViewById(R.id.ads);
		LinearLayout ad_Layout = findViewById(R.id.ads_tmp);
    	
    	// MainActivity.premiumUser is loaded from preferences in MainActivity; until that runs it
    	// is false and the ad check below applies.
    	if(!MainActivity.premiumUser){

    		 if (!AdsHelper.canShowAds(instance)) {
    			
    			 adsLayout.setVisibility(View.GONE);
    				ad_Layout.setVisibility(View.GONE);

    		 }else{   		   			  
 		    	// The ad work is posted to the container's message queue instead of running inline
 		    	// during onCreate.
 		    	adsLayout.post(new ScreenRefreshTask(6,this));
    			 
    		 }
    		
    	}else{
    		adsLayout.setVisibility(View.GONE);
    		ad_Layout.setVisibility(View.GONE);
    	}
	
		
        // Started last, after the views and searchHelper have been assigned.
        new LocationSearchLoadTask(instance).execute();
    }

	@Override
	public final void attachBaseContext(Context base) {
		// Every resource of this screen resolves through the context that localeHelper.localize
		// returns for the original one.
		super.attachBaseContext(AdsApplication.localeHelper.localize(base));
		}
	
	
	  @Override
	    public final void onBackPressed() {
	    	super.onBackPressed();
	    	 finish();
	    	       
	    }
	    
	 @Override
	    public final boolean onOptionsItemSelected(MenuItem item) {
	        
	    	switch (item.getItemId()) {
	        // Selecting the search item is consumed here with no further action.
	        case R.id.menu_search:
	        	
	        	return true;
	        	
	    
			default:
				  return super.onOptionsItemSelected(item);
	    }
	 }
	 
	@Override
	    public final boolean onCreateOptionsMenu(Menu menu) {
	    	super.onCreateOptionsMenu(menu); 
	    	getMenuInflater().inflate(R.menu.menu_help, menu);
	    	
	    	SearchManager searchManager =(SearchManager) getSystemService(Context.SEARCH_SERVICE);
			MenuItem menuItem = menu.findItem(R.id.menu_search);
			SearchView searchView = (SearchView) menuItem.getActionView();
			// Ties the search view to this activity's searchable configuration from SearchManager.
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			// Removing the width cap lets the expanded field use the full toolbar width.
			searchView.setMaxWidth(Integer.MAX_VALUE);
			searchView.setIconifiedByDefault(true);
			// The item is expanded as soon as the menu is built, so the search field is already
			// open.
			menu.findItem(R.id.menu_search).expandActionView();
			searchView.setQueryHint(getResources().getString(R.string.menu_search));
			
			// Each styling block swallows its own exception, so a missing view or failed
			// reflection keeps the default look but the listeners below are still set.
			try {
				ImageView searchClose 	= searchView.findViewById(R.id.search_close_btn);
				searchClose.setImageDrawable(null);
			} catch (Exception e) {
			}
			try {
				AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
				searchTextView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color_white));
				searchTextView.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_color_white));
				
				// The version split only chooses how the cursor drawable is changed; a failure on
				// either path skips the rest of this block.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

					searchTextView.setTextCursorDrawable(R.drawable.cursor);

					}else {

					// Older platforms only allow changing the cursor drawable through reflection.
					Field cursorResId = TextView.class.getDeclaredField("mCursorDrawableRes");
					cursorResId.setAccessible(true);
					cursorResId.set(searchTextView, R.drawable.cursor);

					}
			} catch (Exception e) {
			}
			searchView.setOnQueryTextListener(new android.support.v4.media.session.j_2(27, this));
			
			// Expand and collapse events of the search item are handed to SearchCollapseListener
			// with this activity.
			menu.findItem(R.id.menu_search).setOnActionExpandListener(new SearchCollapseListener(this));
			return true;
	        
	    }
	    

		
		 @Override
		    public final void onDestroy() {
				// The ad is paused before the activity's own teardown.
				AdLifecycle.pauseAd();
			 
			 super.onDestroy();
		    }

		 @Override
	    public final void onResume() {  
		      super.onResume(); 
		      // Resumed after the framework's resume handling has run.
		      AdLifecycle.resumeAd();
		      
		 }
	

}

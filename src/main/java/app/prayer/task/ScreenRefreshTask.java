/*
 * Runnable in which kind picks one job, each casting target to the activity or fragment that owns
 * it. Kinds 0, 2–7 and 9 create an AdLifecycle for their activity and load a banner into its ad
 * container for the default display, ignoring any failure. Kind 8 leaves the splash screen for
 * MainActivity unless back was pressed, then finishes. Kind 1 (Ezan_Activity) and the default kind
 * (PrayersTimes) run the same once-per-tick countdown. Each tick recomputes the next prayer,
 * updates the labels and the countdown text, and sets a background for the current period. It then
 * re-reads the clock, reloading the times on a new day and otherwise deriving the remaining hours,
 * minutes and seconds.
 */
package app.prayer.task;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.LinearLayout;

import app.prayer.PrayerTimesCalculator;

import app.util.AdsHelper;
import app.data.PrayerTime;
import app.ads.AdLifecycle;

import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.Ezan_Activity;
import com.melnetro.activty.GelismisAyarlar;
import com.melnetro.activty.HatirlatmaAyarlari;
import com.melnetro.activty.KiblaCompass;
import com.melnetro.activty.Location;
import com.melnetro.activty.LocationSearch;
import com.melnetro.activty.MainActivity;
import com.melnetro.activty.Splash;
import com.melnetro.activty.Yardim;
import com.melnetro.fragment.PrayersTimes;
import com.melnetro.qiblacompass.R;

import java.util.ArrayList;
import java.util.Calendar;

public final class ScreenRefreshTask implements Runnable {

	/**
	 * Selects the job in run(); any value outside 0–9 runs the PrayersTimes countdown.
	 */
	public final int kind;
	/**
	 * Activity or fragment used by the chosen job; its runtime type must match the cast in that
	 * case, or a ClassCastException is thrown outside the try blocks.
	 */
	public final Object target;
	
	public ScreenRefreshTask(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch (kind) {
		
			case 0:
  
		 
				try {
					
					// The AdLifecycle instance is not kept, and loadBanner is called statically
					// with the ad container and display. Any exception is swallowed, so the screen
					// carries on without a banner.
					new AdLifecycle((Bildirim_Gunler) target);
					Display display = ((Bildirim_Gunler) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((Bildirim_Gunler) target).adsLayout, display);
	 
				} catch (Exception ex) {  }
				return;
				
			case 1:
           
				// Refreshes Ezan_Activity's static next-prayer state; the rest of this branch
				// reads currentPrayerCode and the remaining-time fields.
				Ezan_Activity.computeNextPrayer();
				// All three at zero means this is the prayer's own minute, forced at the bottom of
				// this case. The row highlighted is then the one after the current code, wrapping
				// 1025→1020 and otherwise adding one, for example 1022→1023 or 1024→1025.
				if (Ezan_Activity.hoursRemaining == 0 && Ezan_Activity.minutesRemaining == 0 && Ezan_Activity.secondsRemaining == 0) {
                	
					if (Ezan_Activity.currentPrayerCode == 1025) {
                    
						((Ezan_Activity) target).resetRowBackgrounds(1020);
                    
					} else {
       
						((Ezan_Activity) target).resetRowBackgrounds(Ezan_Activity.currentPrayerCode + 1);
                    
					}
        
					((Ezan_Activity) target).countdownView.setText(((Ezan_Activity) target).getPrayerName());
					((Ezan_Activity) target).missingToView.setText(((Ezan_Activity) target).getResources().getString(R.string.its_the_hour_of));
					((Ezan_Activity) target).missingPrayerView.setText(((Ezan_Activity) target).getPrayerName());
 
				} else {
				 
					((Ezan_Activity) target).resetRowBackgrounds(Ezan_Activity.currentPrayerCode);
					((Ezan_Activity) target).missingToView.setText(((Ezan_Activity) target).getResources().getString(R.string.missing_to));
					((Ezan_Activity) target).missingPrayerView.setText(((Ezan_Activity) target).getPrayerName());
					
					// 1025 is the first prayer of the cycle. When dayWrapped is false, tomorrow's
					// times are loaded into nextDayPrayerTimes before the countdown is shown.
					if (Ezan_Activity.currentPrayerCode == 1025) {
					     
						if (Ezan_Activity.dayWrapped) {
							    
							((Ezan_Activity) target).countdownView.setText(((Ezan_Activity) target).timeFormat.format(Ezan_Activity.hoursRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.minutesRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.secondsRemaining));
							    
						} else {
							     
							new ArrayList<>();
								
							try {
									
								new ArrayList<>();
								ArrayList prayerTimes;
								Calendar calendar = Calendar.getInstance();
								// The date is moved one day ahead. MONTH is zero-based in
								// Calendar, hence the +1, so a raw month 0 becomes 1.
								calendar.add(Calendar.DATE, 1);
								int year = calendar.get(Calendar.YEAR);
								int month = calendar.get(Calendar.MONTH) + 1;
								int day = calendar.get(Calendar.DATE);
									
								// When asrJurisprudence is 0 the times are calculated from the
								// activity's location and angle settings. Otherwise a stored list
								// is loaded, keyed by a number built from year, padded month and
								// padded day joined as text.
								if (((Ezan_Activity) target).asrJurisprudence == 0) {
									
									prayerTimes = PrayerTimesCalculator.calculate((Ezan_Activity) target, ((Ezan_Activity) target).locationCode, ((Ezan_Activity) target).reminderMinutes, ((Ezan_Activity) target).longitude, ((Ezan_Activity) target).latitude, 1, ((Ezan_Activity) target).calculationMethod, day, month, year, ((Ezan_Activity) target).fajrAngle, ((Ezan_Activity) target).zoneValue, ((Ezan_Activity) target).shorookAngle, ((Ezan_Activity) target).dhuhrAngle, ((Ezan_Activity) target).asrAngle, ((Ezan_Activity) target).maghribAngle, ((Ezan_Activity) target).ishaaAngle);
									    
								} else {
										
									String dayStr = String.valueOf(day);
									String dayText = AdsHelper.padLeadingZero(dayStr);
									String monthStr = String.valueOf(month);
									String monthText = AdsHelper.padLeadingZero(monthStr);
									String formatString = year + monthText + dayText;
									long returnPointer = Long.parseLong(formatString);
									prayerTimes = AdsHelper.loadVakitList((Ezan_Activity) target, returnPointer, 0);
								}
									
								// Two new six-slot arrays are created up front. If anything below
								// throws, nextDayPrayerTimes is left as an all-zero array.
								Ezan_Activity.nextDayPrayerTimes = new int[6];
								Ezan_Activity.reserveTimes = new int[6];
								    
								// An empty list leaves every slot at 0.
								if (prayerTimes.size() > 0) {
									     
									// Slots 0–5 take, in order, the imsak, gunes, ogle, ikindi,
									// aksam and yatsi minute values of the first list entry.
									for (int len = 0; len < 6; len++) {
										
										if (len == 0) {
											
											String name0 = ((PrayerTime) prayerTimes.get(0)).imsak;
											Ezan_Activity.reserveTimes[0] = ((PrayerTime) prayerTimes.get(0)).imsakMinutes;
										}
										if (len == 1) {
										    
											String name1 = ((PrayerTime) prayerTimes.get(0)).gunes;
											Ezan_Activity.reserveTimes[1] = ((PrayerTime) prayerTimes.get(0)).gunesMinutes;
										}
										if (len == 2) {
											
											String name2 = ((PrayerTime) prayerTimes.get(0)).ogle;
											Ezan_Activity.reserveTimes[2] = ((PrayerTime) prayerTimes.get(0)).ogleMinutes;
										}
										if (len == 3) {
												
											String name3 = ((PrayerTime) prayerTimes.get(0)).ikindi;
											Ezan_Activity.reserveTimes[3] = ((PrayerTime) prayerTimes.get(0)).ikindiMinutes;
										}
										if (len == 4) {
											
											String name4 = ((PrayerTime) prayerTimes.get(0)).aksam;
											Ezan_Activity.reserveTimes[4] = ((PrayerTime) prayerTimes.get(0)).aksamMinutes;
										}
										if (len == 5) {
												
											String name5 = ((PrayerTime) prayerTimes.get(0)).yatsi;
											Ezan_Activity.reserveTimes[5] = ((PrayerTime) prayerTimes.get(0)).yatsiMinutes;
										}
									}
								}
								// After this, both static fields point to the same array, so
								// writing to one is seen through the other.
								Ezan_Activity.nextDayPrayerTimes = Ezan_Activity.reserveTimes;
							} catch (Exception ex) {  } 
								    
							((Ezan_Activity) target).countdownView.setText(((Ezan_Activity) target).timeFormat.format(Ezan_Activity.hoursRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.minutesRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.secondsRemaining));
						}
						
					} else {
               
						((Ezan_Activity) target).countdownView.setText(((Ezan_Activity) target).timeFormat.format(Ezan_Activity.hoursRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.minutesRemaining) + ":" + ((Ezan_Activity) target).timeFormat.format(Ezan_Activity.secondsRemaining));
							   
					}
				}
				
				// Steps back to the period that has already begun: next code 1020 becomes 1025 and
				// any other code drops by one. For example, a next prayer of 1022 gives 1021 and
				// the duhr background.
				int changeValue = Ezan_Activity.currentPrayerCode;
					
				if (changeValue == 1020) {
					   
					changeValue = 1025; 
						
				} else {
						       
					changeValue = Ezan_Activity.currentPrayerCode - 1;
				}
					
				Drawable drawable;
					
				switch (changeValue) {
					case 1025:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.fajr_background); 
						break;
					case 1020:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.shorou9_background); 
						break;
					case 1021:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.duhr_background); 
						break;
					case 1022:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.asr_background); 
						break;
					case 1023:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.maghrib_background); 
						break;
					case 1024:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.ishaa_background); 
						break;
					// Any code outside 1020–1025 falls back to the maghrib background.
					default:
						drawable = ((Ezan_Activity) target).getResources().getDrawable(R.drawable.maghrib_background); 
							
				}
					
				// The root view must be a LinearLayout, or this cast throws outside the try block.
				LinearLayout linearLayout = (LinearLayout) ((Ezan_Activity) target).findViewById(R.id.main_root);
				linearLayout.setBackgroundDrawable(drawable);
					
				try {
               
					// The clock is sampled once per tick; currentMinuteOfDay is hours*60 +
					// minutes, so 13:45 gives 825.
					Calendar newDateLong = Calendar.getInstance();
					((Ezan_Activity) target).hours = newDateLong.get(Calendar.HOUR_OF_DAY);
					((Ezan_Activity) target).minutes = newDateLong.get(Calendar.MINUTE);
					((Ezan_Activity) target).seconds = newDateLong.get(Calendar.SECOND);
					((Ezan_Activity) target).currentMinuteOfDay = (((Ezan_Activity) target).hours * 60) + ((Ezan_Activity) target).minutes;
					Calendar oldDateLong = ((Ezan_Activity) target).calendar;
					boolean newDay;
					
					// true when the current date lies after the last stored date
					if (newDateLong.get(Calendar.ERA) > oldDateLong.get(Calendar.ERA) || (newDateLong.get(Calendar.ERA) >= oldDateLong.get(Calendar.ERA) && (newDateLong.get(Calendar.ERA) <= oldDateLong.get(Calendar.ERA) && (newDateLong.get(Calendar.YEAR) >= oldDateLong.get(Calendar.YEAR) && (newDateLong.get(Calendar.YEAR) > oldDateLong.get(Calendar.YEAR) || newDateLong.get(Calendar.DAY_OF_YEAR) > oldDateLong.get(Calendar.DAY_OF_YEAR)))))) {
				            
						newDay = true;
						
					} else {
						         
						newDay = false;
					}
					
					// On a new day the times are reloaded and the stored calendar is replaced, so
					// later ticks compare against today. A clock moved backwards counts as the
					// same day.
					if (newDay) {
             
						((Ezan_Activity) target).updateTimes();
						((Ezan_Activity) target).calendar = newDateLong;
                        
					} else {
                   
						// On the prayer's own minute the countdown is forced to zero, which
						// selects the "its the hour of" labels at the top of the next tick.
						if (((Ezan_Activity) target).currentMinuteOfDay == Ezan_Activity.currentPrayerTime) {
                  
							Ezan_Activity.hoursRemaining = 0;
							Ezan_Activity.minutesRemaining = 0;
							Ezan_Activity.secondsRemaining = 0;
					        
						} else if (((Ezan_Activity) target).currentMinuteOfDay == (Ezan_Activity.currentPrayerTime + 1) && ((Ezan_Activity) target).isActive) {
					         
							((Ezan_Activity) target).isActive = false;
							// Runs only on the minute after the prayer and only while isActive is
							// true. Clearing isActive keeps this recompute to one tick per prayer,
							// and any later minute sets it again.
							Ezan_Activity.computeNextPrayer();
							
							if (Ezan_Activity.currentPrayerTime > ((Ezan_Activity) target).currentMinuteOfDay) {
								
								// One minute is subtracted because seconds count down separately.
								// With the prayer at 825 and the time 13:30:20 (810 minutes, 20
								// seconds), this gives 0 h, 14 min and 39 s.
								Ezan_Activity.hoursRemaining = (Ezan_Activity.currentPrayerTime - 1 - ((Ezan_Activity) target).currentMinuteOfDay) / 60;
								Ezan_Activity.minutesRemaining = (Ezan_Activity.currentPrayerTime - 1 - ((Ezan_Activity) target).currentMinuteOfDay) % 60;
								Ezan_Activity.secondsRemaining = 59 - ((Ezan_Activity) target).seconds;
								
							} else {
								
								// The next prayer is not later today, so only computeNextPrayer
								// runs and the remaining-time fields are not set here.
								Ezan_Activity.computeNextPrayer();
							}
                            
						} else {
						           
							((Ezan_Activity) target).isActive = true;
				            
							// Same remaining-time arithmetic as above, for every minute other than
							// the prayer minute and the one after it.
							if (Ezan_Activity.currentPrayerTime > ((Ezan_Activity) target).currentMinuteOfDay) {
                      
								Ezan_Activity.hoursRemaining = (Ezan_Activity.currentPrayerTime - 1 - ((Ezan_Activity) target).currentMinuteOfDay) / 60;
								Ezan_Activity.minutesRemaining = (Ezan_Activity.currentPrayerTime - 1 - ((Ezan_Activity) target).currentMinuteOfDay) % 60;
								Ezan_Activity.secondsRemaining = 59 - ((Ezan_Activity) target).seconds;
                            
							} else { 
							 
								Ezan_Activity.computeNextPrayer();
							    
							}
						}
					
					}
				
				} catch (Exception ex) {  }
            
				return;
            
			case 2:
             
				// Kinds 2, 3, 5, 6, 7 and 9 load a banner the same way as kind 0, each into its
				// own activity's ad container.
				if (GelismisAyarlar.prayerId == 1025) {
				}
					 
				try {
						
					new AdLifecycle((GelismisAyarlar) target);
					Display display = ((GelismisAyarlar) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((GelismisAyarlar) target).adsLayout, display);
 
				} catch (Exception ex) {  }
				return;

			case 3:
                
				if (HatirlatmaAyarlari.needsReload) {}
				
				try {
					
					new AdLifecycle((HatirlatmaAyarlari) target);
					Display display = ((HatirlatmaAyarlari) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((HatirlatmaAyarlari) target).adsLayout, display);
					
				} catch (Exception ex) {  }
				return;
				
			case 4:
				
				try {
					
					new AdLifecycle((KiblaCompass) target);
					Display display = ((KiblaCompass) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((KiblaCompass) target).ads, display);
 
				} catch (Exception ex) {  }
				return;
				
			case 5:
		
				if (Location.recyclerView == null) {
				}
	
				try {
					
					new AdLifecycle((Location) target);
					Display display = ((Location) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((Location) target).ads, display);
 
				} catch (Exception ex) {  }
				return;
			
			case 6:

				if (LocationSearch.searchHelper == null) {
				}
				
				try {
				
					new AdLifecycle((LocationSearch) target);
					Display display = ((LocationSearch) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((LocationSearch) target).adsLayout, display);
 
				} catch (Exception ex) {  }
				return;
				
			case 7:
			 
				if (MainActivity.restartPending) {
				}
				
				try {
					
					new AdLifecycle((MainActivity) target);
					Display display = ((MainActivity) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((MainActivity) target).adsLayout, display);
 
				} catch (Exception ex) {  }
				return;
				
			case 8:
			
				// A back press during the splash means only finish() runs and MainActivity is not
				// opened.
				if (!((Splash) target).backPressed) {
					((Splash) target).startActivity(new Intent((Splash) target, MainActivity.class));
				}
				((Splash) target).finish();
				return;

			case 9:
	      
				if (Yardim.items == null) {
				}
				try {
					
					new AdLifecycle((Yardim) target);
					Display display = ((Yardim) target).getWindowManager().getDefaultDisplay();
					AdLifecycle.loadBanner(((Yardim) target).adsContainer, display);
 
				} catch (Exception ex) {  }
				return;
				
			default:
                 
				// Same tick as kind 1, but for the PrayersTimes fragment and its static countdown
				// state.
				PrayersTimes.findNextPrayer();
     
				try {
					
					if (PrayersTimes.countdownHours == 0 && PrayersTimes.countdownMinutes == 0 && PrayersTimes.countdownSeconds == 0) {
				    	
						try {
				     
							// At zero the next row is highlighted with the same wrap, 1025→1020
							// and otherwise plus one.
							if (PrayersTimes.nextPrayerId == 1025) {
				    		
								((PrayersTimes) target).highlightPrayerRow(1020);
				    		
							} else {
                     
								((PrayersTimes) target).highlightPrayerRow(PrayersTimes.nextPrayerId + 1);
				    		
							}
				    		
							((PrayersTimes) target).remainingTimeText.setText(((PrayersTimes) target).getNextPrayerName());
							((PrayersTimes) target).remainingToText.setText(((PrayersTimes) target).getResources().getString(R.string.its_the_hour_of));
							((PrayersTimes) target).nextPrayerText.setText(((PrayersTimes) target).getNextPrayerName());
                                    
						} catch (Exception ex) {  } 

					} else {
	
						((PrayersTimes) target).highlightPrayerRow(PrayersTimes.nextPrayerId);   
				    	
						// With highlighting disabled the countdown texts are cleared. The label
						// shows the no_data text only when prayerEntries is empty.
						if (((PrayersTimes) target).highlightDisabled) {
				    		 
							if (PrayersTimes.prayerEntries.size() > 0) {
								((PrayersTimes) target).remainingToText.setText("");
							} else {
								((PrayersTimes) target).remainingToText.setText(((PrayersTimes) target).getResources().getString(R.string.no_data));
							}
				    		
							((PrayersTimes) target).nextPrayerText.setText("");
							((PrayersTimes) target).remainingTimeText.setText("");
							
						} else {
         
							((PrayersTimes) target).remainingToText.setText(((PrayersTimes) target).getResources().getString(R.string.missing_to));
							((PrayersTimes) target).nextPrayerText.setText(((PrayersTimes) target).getNextPrayerName());
							
							// For 1025, computePrayerTimes runs first unless nextIsTomorrow is
							// set, and the countdown is shown in both cases.
							if (PrayersTimes.nextPrayerId == 1025) {
					        	   
								if (PrayersTimes.nextIsTomorrow) {
									((PrayersTimes) target).remainingTimeText.setText(((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownHours) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownMinutes) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownSeconds));
								} else {
					        		   
									((PrayersTimes) target).computePrayerTimes();
									((PrayersTimes) target).remainingTimeText.setText(((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownHours) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownMinutes) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownSeconds));
								}
					        	    
							} else {
					        
								((PrayersTimes) target).remainingTimeText.setText(((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownHours) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownMinutes) + ":" + ((PrayersTimes) target).twoDigitFormat.format(PrayersTimes.countdownSeconds));
					        	
							}
					
						}
					 
					}
				   
				} catch (Exception ex) {

				}
			        
				try {
					
					// Same step back to the current period and choice of background as in kind 1,
					// applied to rootLayout.
					int prayerCode = PrayersTimes.nextPrayerId;
					
					if (prayerCode == 1020) {
					   
						prayerCode = 1025; 
						
					} else {
						       
						prayerCode = PrayersTimes.nextPrayerId - 1;
					}
					
					Drawable background;
					
					switch (prayerCode) {
						case 1025:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.fajr_background); 
							break;
						case 1020:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.shorou9_background); 
							break;
						case 1021:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.duhr_background); 
							break;
						case 1022:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.asr_background); 
							break;
						case 1023:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.maghrib_background); 
							break;
						case 1024:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.ishaa_background); 
							break;
						default:
							background = ((PrayersTimes) target).getResources().getDrawable(R.drawable.maghrib_background); 
							
					}
					
					((PrayersTimes) target).rootLayout.setBackground(background);
					
				} catch (Exception ex) {

				}
				try {
              
					// Sample of hour, minute and second; currentMinuteOfDay is derived as in kind
					// 1.
					final Calendar newDateLong = Calendar.getInstance();
					((PrayersTimes) target).currentHour = newDateLong.get(Calendar.HOUR_OF_DAY);
					((PrayersTimes) target).currentMinute = newDateLong.get(Calendar.MINUTE);
					((PrayersTimes) target).secondsOffset = newDateLong.get(Calendar.SECOND);
					((PrayersTimes) target).currentMinuteOfDay = (((PrayersTimes) target).currentHour * 60) + ((PrayersTimes) target).currentMinute;
						
					final Calendar oldDateLong = ((PrayersTimes) target).calendar;
					final boolean needRefresh;
					
					// true when the current date lies after the last stored date
					if (newDateLong.get(Calendar.ERA) > oldDateLong.get(Calendar.ERA) || (newDateLong.get(Calendar.ERA) >= oldDateLong.get(Calendar.ERA) && (newDateLong.get(Calendar.ERA) <= oldDateLong.get(Calendar.ERA) && (newDateLong.get(Calendar.YEAR) >= oldDateLong.get(Calendar.YEAR) && (newDateLong.get(Calendar.YEAR) > oldDateLong.get(Calendar.YEAR) || newDateLong.get(Calendar.DAY_OF_YEAR) > oldDateLong.get(Calendar.DAY_OF_YEAR)))))) {
				            
						needRefresh = true;
						
					} else {
						         
						needRefresh = false;
					}
					
					// On a new day the display is refreshed and the stored calendar replaced; an
					// earlier date does not count as new.
					if (needRefresh) {
						   
						((PrayersTimes) target).updateTimeDisplay();
						((PrayersTimes) target).calendar = newDateLong;
                            
					} else {
                      
						// On the prayer minute all three countdown fields are zeroed for the next
						// tick.
						if (((PrayersTimes) target).currentMinuteOfDay == PrayersTimes.nextPrayerMinute) {
                     
							PrayersTimes.countdownHours = 0;
							PrayersTimes.countdownMinutes = 0;
							PrayersTimes.countdownSeconds = 0;
						            
						} else if (((PrayersTimes) target).currentMinuteOfDay == (PrayersTimes.nextPrayerMinute + 1) && ((PrayersTimes) target).showNotifications) {
						      
							((PrayersTimes) target).showNotifications = false;
							// showNotifications plays the role of isActive here, limiting this
							// recompute to one tick per prayer.
							PrayersTimes.findNextPrayer();
							
							if (PrayersTimes.nextPrayerMinute > ((PrayersTimes) target).currentMinuteOfDay) {
								
								// Remaining time = prayer minute − 1 − current minute, split into
								// hours and minutes, with seconds at 59 − current second.
								PrayersTimes.countdownHours = (PrayersTimes.nextPrayerMinute - 1 - ((PrayersTimes) target).currentMinuteOfDay) / 60;
								PrayersTimes.countdownMinutes = (PrayersTimes.nextPrayerMinute - 1 - ((PrayersTimes) target).currentMinuteOfDay) % 60;
								PrayersTimes.countdownSeconds = 59 - ((PrayersTimes) target).secondsOffset;
								
							} else {
								
								PrayersTimes.findNextPrayer();
							}

						} else {
							
							((PrayersTimes) target).showNotifications = true;
							            
							if (PrayersTimes.nextPrayerMinute > ((PrayersTimes) target).currentMinuteOfDay) {
           
								PrayersTimes.countdownHours = (PrayersTimes.nextPrayerMinute - 1 - ((PrayersTimes) target).currentMinuteOfDay) / 60;
								PrayersTimes.countdownMinutes = (PrayersTimes.nextPrayerMinute - 1 - ((PrayersTimes) target).currentMinuteOfDay) % 60;
								PrayersTimes.countdownSeconds = 59 - ((PrayersTimes) target).secondsOffset;
	        		                    
							} else { 
										 
								// The next prayer is not later today, so only findNextPrayer runs
								// and the countdown fields are not set here.
								PrayersTimes.findNextPrayer();
										    
							}
						}
								
					}
							
				} catch (Exception ex) {  }
					
				return;
				
		}
	
	}

}

/*
 * Runs one of several screen jobs, picked by the integer taskType, against the host object in
 * target, and casts target to the class each branch expects. onPreExecute shows a progress dialog
 * for some types. doInBackground always calls runBackgroundWork, which fills shared static fields
 * on the host classes, such as AylikNamaz.monthlyTimes or Ezan_Activity.entries, or writes the
 * database and preferences. onPostExecute always calls applyResult, which reads those same static
 * fields to bind lists and views and dismisses any dialog stored on the host. The order matters:
 * applyResult expects both the dialog from onPreExecute and the data from runBackgroundWork to
 * exist already.
 */
package app.prayer.task;

import android.content.Context;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import app.prayer.PrayerTimesCalculator;

import com.melnetro.activty.Ayarlar;
import com.melnetro.activty.AylikNamaz;
import com.melnetro.activty.Bildirim_Gunler;
import com.melnetro.activty.Ezan_Activity;
import com.melnetro.activty.HatirlatmaAyarlari;
import com.melnetro.activty.Location;
import com.melnetro.activty.Splash;
import com.melnetro.activty.Yardim;
import com.melnetro.qiblacompass.R;
import app.util.AdsHelper;
import app.data.DatabaseCopier;
import app.data.HelpItem;
import app.data.LocationDatabase;
import lists.HelpAdapter;
import lists.LocationListAdapter;
import lists.PrayerTimesAdapter;
import task.BackgroundTask;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One class serves every job, so target must be an instance of the class the chosen taskType casts
 * to; a mismatch fails with ClassCastException at the first cast. Type 0 expects AylikNamaz, 1
 * Bildirim_Gunler, 2 Ezan_Activity, 3 HatirlatmaAyarlari, 4 Location, 5 Splash, 6 Yardim, and any
 * other value LocationListAdapter.
 */
public final class PrayerTask extends BackgroundTask {

    /**
     * Values 0 to 6 each have their own branch in every switch, and any other value falls to the
     * default branches, which all treat target as a LocationListAdapter.
     */
    public final int taskType;
    /**
     * Held as Object and cast again inside each branch, so one field can carry any of the host
     * types.
     */
    public final Object target;

    public PrayerTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Only types 0, 2, 4 and the default show a dialog here, and each one stores it on the host so
     * applyResult can dismiss it later. Types 1, 3, 5 and 6 show nothing and rely on progress
     * views owned by the host, if any.
     */
    @Override public final void onPreExecute() {
        switch (taskType) {
            case 0: {
                AylikNamaz host = (AylikNamaz) target;
                host.progressDialog = new Dialog(host, R.style.TransparentProgressDialog);
                // The platform requires requestFeature to come before setContentView; called
                // after, it throws, so these two steps must keep this order.
                host.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                host.progressDialog.setContentView(R.layout.progressbar_handler);
                host.progressDialog.setCancelable(false);
                host.progressDialog.setCanceledOnTouchOutside(true);
                host.progressDialog.show();
                break;
            }
            case 1:
                break;
            case 2: {
                Ezan_Activity host = (Ezan_Activity) target;
                host.dialog = new Dialog(host, R.style.TransparentProgressDialog);
                host.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                host.dialog.setContentView(R.layout.progressbar_handler);
                host.dialog.setCancelable(false);
                host.dialog.setCanceledOnTouchOutside(true);
                host.dialog.show();
                break;
            }
            case 3:
                break;
            case 4: {
                Location host = (Location) target;
                host.progressDialog = new Dialog(host, R.style.TransparentProgressDialog);
                host.progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                host.progressDialog.setContentView(R.layout.progressbar_handler);
                host.progressDialog.setCancelable(false);
                host.progressDialog.setCanceledOnTouchOutside(true);
                host.progressDialog.show();
                break;
            }
            case 5:
            case 6:
                break;
            default: {
                LocationListAdapter host = (LocationListAdapter) target;
                // The adapter is not a Context, so the dialog is built on the static
                // LocationListAdapter.context instead; that field must be set before a
                // default-type task runs.
                host.dialog = new Dialog(LocationListAdapter.context, R.style.TransparentProgressDialog);
                host.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                host.dialog.setContentView(R.layout.progressbar_handler);
                host.dialog.setCancelable(false);
                host.dialog.setCanceledOnTouchOutside(true);
                host.dialog.show();
                break;
            }
        }
    }

    /**
     * The parameter is ignored and every branch makes the same call, so the result of
     * runBackgroundWork is discarded and data reaches applyResult only through static fields.
     */
    @Override public final void doInBackground(Object param) {
        switch (taskType) {
            case 0:
                runBackgroundWork();
                return;
            case 1:
                runBackgroundWork();
                return;
            case 2:
                runBackgroundWork();
                return;
            case 3:
                runBackgroundWork();
                return;
            case 4:
                runBackgroundWork();
                return;
            case 5:
                runBackgroundWork();
                return;
            case 6:
                runBackgroundWork();
                return;
            default:
                runBackgroundWork();
                return;
        }
    }

    /**
     * The progress argument is ignored; every branch simply forwards to applyResult.
     */
    @Override public final void onPostExecute(Object progress) {
        switch (taskType) {
            case 0:
                applyResult();
                return;
            case 1:
                applyResult();
                return;
            case 2:
                applyResult();
                return;
            case 3:
                applyResult();
                return;
            case 4:
                applyResult();
                return;
            case 5:
                applyResult();
                return;
            case 6:
                applyResult();
                return;
            default:
                applyResult();
                return;
        }
    }

    /**
     * Every branch returns null, so the String return type carries no result; each branch's output
     * is left in static fields or in storage.
     */
    public final String runBackgroundWork() {
        switch (taskType) {
            case 0: {
                AylikNamaz host = (AylikNamaz) target;

                // The list is replaced with an empty one first, so if a branch below leaves it
                // unchanged, applyResult still finds an empty list rather than the previous
                // month's data.
                AylikNamaz.monthlyTimes = new ArrayList<>();
                if (host.languageIndex == 0) {
                    // When languageIndex is 0 the times are computed locally. This call passes 30
                    // and three zeros where case 2 passes 1 and an explicit day, month and year.
                    AylikNamaz.monthlyTimes = PrayerTimesCalculator.calculate(host, host.calcIndex, host.minuteOffset, host.longitude, host.latitude, 30, host.summerTimeOffset, 0, 0, 0, host.calcTime1, host.calcTime2, host.calcTime3, host.calcTime4, host.calcTime5, host.calcTime6, host.calcTime7);
                } else {
                    // Any other languageIndex loads the list through AdsHelper.loadVakitList with
                    // the arguments 0 and 1 in place of a calculation.
                    AylikNamaz.monthlyTimes = AdsHelper.loadVakitList(host, 0, 1);
                }
                return null;
            }
            case 1:
                Bildirim_Gunler.dayItems = ((Bildirim_Gunler) target).buildDayItems();
                return null;
            case 2: {
                Ezan_Activity host = (Ezan_Activity) target;
                Ezan_Activity.entries = new ArrayList<>();
                // asrJurisprudence 0 selects the local calculation for the host's day, month and
                // year; any other value looks the times up by a numeric date key.
                if (host.asrJurisprudence == 0) {
                    Ezan_Activity.entries = PrayerTimesCalculator.calculate(host, host.locationCode, host.reminderMinutes, host.longitude, host.latitude, 1, host.calculationMethod, host.day, host.month, host.year, host.fajrAngle, host.zoneValue, host.shorookAngle, host.dhuhrAngle, host.asrAngle, host.maghribAngle, host.ishaaAngle);
                } else {
                    String day = AdsHelper.padLeadingZero(String.valueOf(host.day));
                    String month = AdsHelper.padLeadingZero(String.valueOf(host.month));
                    String year = String.valueOf(host.year);
                    // The key joins year, then month, then day as text and parses it as a long.
                    // When month and day each come back two characters wide, later dates give
                    // larger keys, since the year digits lead.
                    Ezan_Activity.entries = AdsHelper.loadVakitList(host, Long.parseLong(year + month + day), 0);
                }
                // Both arrays start as six zeros, so when no entry was found they stay all-zero
                // rather than keeping the previous day's values.
                Ezan_Activity.prayerTimes = new int[6];
                Ezan_Activity.spareTimes = new int[6];
                // Only the first entry is read. Its six minute values fill the slots in fixed
                // order: imsak, gunes, ogle, ikindi, aksam, yatsi.
                if (Ezan_Activity.entries.size() > 0) {
                    Ezan_Activity.spareTimes[0] = Ezan_Activity.entries.get(0).imsakMinutes;
                    Ezan_Activity.spareTimes[1] = Ezan_Activity.entries.get(0).gunesMinutes;
                    Ezan_Activity.spareTimes[2] = Ezan_Activity.entries.get(0).ogleMinutes;
                    Ezan_Activity.spareTimes[3] = Ezan_Activity.entries.get(0).ikindiMinutes;
                    Ezan_Activity.spareTimes[4] = Ezan_Activity.entries.get(0).aksamMinutes;
                    Ezan_Activity.spareTimes[5] = Ezan_Activity.entries.get(0).yatsiMinutes;
                    // After this assignment prayerTimes and spareTimes point to the same array, so
                    // a write through either field shows in both.
                    Ezan_Activity.prayerTimes = Ezan_Activity.spareTimes;
                }
                return null;
            }
            case 3:
                HatirlatmaAyarlari.alarmItems = ((HatirlatmaAyarlari) target).buildAlarmItems();
                return null;
            case 4: {
                Location host = (Location) target;
                // The flag is set before any storage work, so it stays set even if the deletes or
                // inserts below fail.
                Ayarlar.LanguageSettings.prayerTimesChanged = true;
                // Only removed entries with a positive id were ever stored, so only those trigger
                // a delete. The database is opened and closed once per such entry.
                for (int a = 0; a < Location.removedLocations.size(); a++) {
                    if (Location.removedLocations.get(a).id > 0) {
                        Location.locationAdapter.open(host);
                        LocationDatabase dbh = Location.locationAdapter;
                        int secili = Location.removedLocations.get(a).id;
                        if (secili > 0) {
                            try {
                                // A failed delete is swallowed and the loop moves on to the next
                                // removed entry.
                                dbh.db.delete("location", "_id=" + secili, null);
                            } catch (Exception ignored) {
                            }
                        }
                        Location.locationAdapter.helper.close();
                    }
                }
                SharedPreferences.Editor snlkaydet;
                // Every entry is written to the database in list order, and the first entry is
                // also saved to preferences as the current location.
                for (int i = 0; i < LocationListAdapter.locations.size(); i++) {
                    // Index 0 is the top of the list, so after reordering, whichever location the
                    // user put first becomes the one stored in preferences.
                    if (i == 0) {
                        int ukod = LocationListAdapter.locations.get(i).countryNumber;
                        String ulad = LocationListAdapter.locations.get(i).countryName;
                        String enlem = LocationListAdapter.locations.get(i).latitude;
                        String boylam = LocationListAdapter.locations.get(i).longitude;
                        int ikod = LocationListAdapter.locations.get(i).countryCode;
                        int sm = LocationListAdapter.locations.get(i).timeZone;
                        String sadi = LocationListAdapter.locations.get(i).cityName;
                        String sadi_en = LocationListAdapter.locations.get(i).cityNameEn;
                        int ilceid = LocationListAdapter.locations.get(i).orderNo;
                        snlkaydet = host.getSharedPreferences(host.prefsName, Context.MODE_PRIVATE).edit();
                        snlkaydet.putInt("ukod", ukod);
                        snlkaydet.putString("ulkeadi", ulad.trim());
                        snlkaydet.putInt("ekod", LocationListAdapter.locations.get(i).cityCode);
                        snlkaydet.putString("sehiradi", AdsHelper.toTitleCase(sadi.trim()));
                        snlkaydet.putString("sehiradi_en", AdsHelper.toTitleCase(sadi_en.trim()));
                        snlkaydet.putString("enlem", enlem.trim());
                        snlkaydet.putString("boylam", boylam.trim());
                        snlkaydet.putInt("ikodu", ikod);
                        snlkaydet.putInt("sm", sm);
                        // With location source 1 the entry's orderNo is stored as ilce_id; any
                        // other source stores the fixed value 9541.
                        if (Ayarlar.LanguageSettings.getLocationSource(host) == 1) {
                            snlkaydet.putInt("ilce_id", ilceid);
                        } else {
                            snlkaydet.putInt("ilce_id", 9541);
                        }
                        // commit writes synchronously, so the preferences are on disk before the
                        // database loop and the refresh at the end read them.
                        snlkaydet.commit();
                    }

                    // The database is reopened for each entry and closed at the end of the
                    // iteration, so every row runs in its own open and close cycle.
                    Location.locationAdapter.open(host);
                    LocationDatabase dbh = Location.locationAdapter;

                    int _id = LocationListAdapter.locations.get(i).id;
                    int kaydedilmis_ikodu = LocationListAdapter.locations.get(i).countryCode;
                    int kaydedilmis_kkod = LocationListAdapter.locations.get(i).districtCode;
                    int kaydedilmis_ukod = LocationListAdapter.locations.get(i).countryNumber;
                    String kaydedilmis_ulkeadi = LocationListAdapter.locations.get(i).countryName;
                    String kaydedilmis_ulkeadi_en = LocationListAdapter.locations.get(i).countryNameEn;
                    int kaydedilmis_ikod = LocationListAdapter.locations.get(i).stateCode;
                    int kaydedilmis_ekod = LocationListAdapter.locations.get(i).cityCode;
                    String kaydedilmis_sehiradi = LocationListAdapter.locations.get(i).cityName;
                    String kaydedilmis_sehiradi_en = LocationListAdapter.locations.get(i).cityNameEn;
                    String kaydedilmis_enlem = LocationListAdapter.locations.get(i).latitude;
                    String kaydedilmis_boylam = LocationListAdapter.locations.get(i).longitude;
                    int kaydedilmis_sm = LocationListAdapter.locations.get(i).timeZone;
                    String kaydedilmis_ps = LocationListAdapter.locations.get(i).psCode;
                    int kaydedilmis_kible = LocationListAdapter.locations.get(i).qiblaDirection;
                    String kaydedilmis_aktif = LocationListAdapter.locations.get(i).active;
                    String kaydedilmis_arama = LocationListAdapter.locations.get(i).searchText;
                    String kaydedilmis_arama_en = LocationListAdapter.locations.get(i).searchTextEn;
                    int kaydedilmis_sirano = LocationListAdapter.locations.get(i).orderNo;
                    int kaydedilmis_varsay = LocationListAdapter.locations.get(i).defaultFlag;
                    int kaydedilmis_hes = LocationListAdapter.locations.get(i).hesId;
                    int kaydedilmis_dil = LocationListAdapter.locations.get(i).language;
                    // This flag decides between updating the stored row and inserting a new one;
                    // it stays false when the row cannot be found.
                    boolean boldevarmi = false;
                    try {
                        // An id of 0 marks an entry that was never stored, so the lookup is
                        // skipped and the entry goes straight to insert.
                        if (_id != 0) {
                            // a failed lookup is treated as "not stored yet"
                            try {
                                String guncelle_Query3 = "select _id  from location where _id= " + (_id);
                                Cursor c = dbh.db.rawQuery(guncelle_Query3, null);
                                // moveToFirst returning true is enough to prove the row exists.
                                if (c.moveToFirst()) {
                                    while (c.moveToNext()) {
                                    }
                                    boldevarmi = true;
                                }
                                c.close();
                            } catch (Exception e) {
                                boldevarmi = false;
                            }
                        }

                        // A stored row only gets its SIRALAMA set to the list index, so the
                        // table's order follows the list: the third entry, at index 2, gets
                        // SIRALAMA 2. Its other columns are left as they are.
                        if (boldevarmi) {
                            ContentValues args = new ContentValues();
                            args.put("SIRALAMA", i);
                            dbh.db.update("location", args, "_id=" + _id, null);
                        } else {
                            // A new row copies every field of the entry, sets SIRALAMA to its list
                            // index and fills rez1 to rez5 with 0 and rez6 to rez10 with empty
                            // strings.
                            ContentValues args = new ContentValues();
                            args.put("IKODU", kaydedilmis_ikodu);
                            args.put("KKOD", kaydedilmis_kkod);
                            args.put("UKOD", kaydedilmis_ukod);
                            args.put("ULKEADI", kaydedilmis_ulkeadi);
                            args.put("ULKEADI_EN", kaydedilmis_ulkeadi_en);
                            args.put("IKOD", kaydedilmis_ikod);
                            args.put("EKOD", kaydedilmis_ekod);
                            args.put("SEHIRADI", kaydedilmis_sehiradi);
                            args.put("SEHIRADI_EN", kaydedilmis_sehiradi_en);
                            args.put("ENLEM", kaydedilmis_enlem);
                            args.put("BOYLAM", kaydedilmis_boylam);
                            args.put("SM", kaydedilmis_sm);
                            args.put("PS", kaydedilmis_ps);
                            args.put("KIBLE", kaydedilmis_kible);
                            args.put("AKTIF", kaydedilmis_aktif);
                            args.put("ARAMA", kaydedilmis_arama);
                            args.put("ARAMA_EN", kaydedilmis_arama_en);
                            args.put("SIRA_NO", kaydedilmis_sirano);
                            args.put("VARSAY", kaydedilmis_varsay);
                            args.put("SIRALAMA", i);
                            args.put("HES", kaydedilmis_hes);
                            args.put("DIL", kaydedilmis_dil);
                            args.put("rez1", 0);
                            args.put("rez2", 0);
                            args.put("rez3", 0);
                            args.put("rez4", 0);
                            args.put("rez5", 0);
                            args.put("rez6", "");
                            args.put("rez7", "");
                            args.put("rez8", "");
                            args.put("rez9", "");
                            args.put("rez10", "");
                            dbh.db.insert("location", null, args);
                        }
                    } catch (Exception e) {
                    }
                    Location.locationAdapter.helper.close();
                }
                // Once all rows are saved, the times are refreshed with the same source check used
                // for ilce_id: source 1 fetches with the district, any other source refreshes
                // without it.
                if (Ayarlar.LanguageSettings.getLocationSource(host) == 1) {
                    AdsHelper.fetchVakitTimes(host, true);
                } else {
                    AdsHelper.refreshWithoutDistrict(host);
                }
                return null;
            }
            case 5: {
                Splash host = (Splash) target;
                // copy the bundled database, then store its version
                DatabaseCopier copier = new DatabaseCopier(host);
                // The database is opened once through the helper and closed again before the copy
                // overwrites it.
                copier.getReadableDatabase();
                try {
                    copier.close();
                    copier.copyDatabase();
                } catch (IOException e) {
                    // A failed copy is turned into an Error, which is not caught here and ends the
                    // task, unlike the second copy below, whose IOException is ignored.
                    throw new Error("Error copying database");
                }
                copier.close();
                copier.openDatabase();
                String sonVersiyon = copier.getInformationValue();
                copier.close();
                // The information value read from the fresh copy is compared as a string with
                // "400"; on a mismatch the database is copied again and the value read from that
                // second copy is committed under versionKey.
                if (!sonVersiyon.equals("400")) {
                    DatabaseCopier copier2 = new DatabaseCopier(host);
                    try {
                        copier2.copyDatabase();
                    } catch (IOException ignored) {
                    }
                    copier2.close();
                    copier2.openDatabase();
                    String version = copier2.getInformationValue();
                    copier2.close();
                    SharedPreferences.Editor editor = host.getSharedPreferences(host.prefsName, Context.MODE_PRIVATE).edit();
                    editor.putString(host.versionKey, version);
                    editor.commit();
                }
                SharedPreferences.Editor editor = host.getSharedPreferences(host.prefsName, Context.MODE_PRIVATE).edit();
                editor.putString(host.versionKey, sonVersiyon);
                editor.commit();
                return null;
            }
            case 6: {
                // The list is rebuilt from string resources on each run, so repeated runs never
                // pile up duplicate items.
                Yardim.items = new ArrayList<>();
                Yardim host = (Yardim) target;
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_1), host.getString(R.string.help_answer_1), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_2), host.getString(R.string.help_answer_2), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_3), host.getString(R.string.help_answer_3), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_4), host.getString(R.string.help_answer_4), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_5), host.getString(R.string.help_answer_5), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_5a), host.getString(R.string.help_answer_5a), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_6), host.getString(R.string.help_answer_6), false));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_6a), host.getString(R.string.help_answer_6a), false));
                // From this item on, the third HelpItem argument is true; the first eight entries
                // pass false.
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_7), host.getString((R.string.help_answer_7)), true));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_8), host.getString(R.string.help_answer_8), true));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_8a), host.getString(R.string.help_answer_8a), true));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_9), host.getString(R.string.help_answer_9), true));
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_10), host.getString(R.string.help_answer_10), true));
                PackageInfo pInfo = null;
                try {
                    // The package's own versionName supplies the answer of the last help item.
                    pInfo = host.getPackageManager().getPackageInfo(host.getPackageName(), PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                // The last item, fourteenth in the list, pairs help_question_11 with the app's
                // versionName.
                Yardim.items.add(new HelpItem(host.getString(R.string.help_question_11), pInfo.versionName, false));
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public final void onCancelled() {

    }

    /**
     * Each branch reads the static fields that runBackgroundWork filled, so it must run only after
     * that method has finished for the same taskType.
     */
    public final void applyResult() {
        switch (taskType) {
            case 0: {
                AylikNamaz host = (AylikNamaz) target;
                // The dialog is dismissed before the views are switched, so it closes whether or
                // not any rows came back.
                host.progressDialog.dismiss();
                // An empty month shows emptyText and hides both the list and its header; otherwise
                // a new PrayerTimesAdapter is bound and both are shown.
                if (AylikNamaz.monthlyTimes.size() == 0) {
                    host.emptyText.setVisibility(View.VISIBLE);
                    host.recyclerView.setVisibility(View.GONE);
                    host.headerLayout.setVisibility(View.GONE);
                } else {
                    host.emptyText.setVisibility(View.GONE);
                    PrayerTimesAdapter adapter = new PrayerTimesAdapter(host, AylikNamaz.monthlyTimes);
                    host.recyclerView.setAdapter(adapter);
                    host.recyclerView.setVisibility(View.VISIBLE);
                    host.headerLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                // An adapter is set only when there are items, but the progress header, bar and
                // wait text are hidden and the list is shown in both cases.
                if (Bildirim_Gunler.dayItems.size() > 0) {
                    Bildirim_Gunler.dayAdapter = new ReminderListAdapter(((Bildirim_Gunler) target), ((Bildirim_Gunler) target), Bildirim_Gunler.dayItems);
                    Bildirim_Gunler.dayListView.setAdapter(Bildirim_Gunler.dayAdapter);
                }
                ((Bildirim_Gunler) target).progressHeader.setVisibility(View.GONE);
                ((Bildirim_Gunler) target).progressBar.setVisibility(View.GONE);
                ((Bildirim_Gunler) target).waitText.setVisibility(View.GONE);
                Bildirim_Gunler.dayListView.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // The views show the text fields of the first entry (imsak, gunes and the rest),
                // while runBackgroundWork copied the matching minute fields into the arrays.
                if (Ezan_Activity.entries.size() > 0) {
                    Ezan_Activity host = (Ezan_Activity) target;
                    host.fajrTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).imsak));
                    host.shorookTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).gunes));
                    host.dhuhrTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).ogle));
                    host.asrTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).ikindi));
                    host.maghribTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).aksam));
                    host.ishaaTimeView.setText(String.valueOf(Ezan_Activity.entries.get(0).yatsi));
                } else {
                    // With no entry, all six time views are cleared and missingToView shows the
                    // no_data string instead.
                    Ezan_Activity host = (Ezan_Activity) target;
                    host.fajrTimeView.setText("");
                    host.shorookTimeView.setText("");
                    host.dhuhrTimeView.setText("");
                    host.asrTimeView.setText("");
                    host.maghribTimeView.setText("");
                    host.ishaaTimeView.setText("");
                    host.missingToView.setText(((Ezan_Activity) target).getResources().getString(R.string.no_data));
                }
                Ezan_Activity host = (Ezan_Activity) target;
                // The stop, previous and next buttons are re-enabled and the dialog is dismissed
                // on both paths.
                host.stopButton.setEnabled(true);
                host.previousButton.setEnabled(true);
                host.nextButton.setEnabled(true);
                host.dialog.dismiss();
                return;
            }
            case 3: {
                if (HatirlatmaAyarlari.alarmItems.size() > 0) {
                    HatirlatmaAyarlari.adapter = new ReminderListAdapter(((HatirlatmaAyarlari) target), ((HatirlatmaAyarlari) target), HatirlatmaAyarlari.alarmItems);
                    HatirlatmaAyarlari.listView.setAdapter(HatirlatmaAyarlari.adapter);
                }
                ((HatirlatmaAyarlari) target).headerProgress.setVisibility(View.GONE);
                ((HatirlatmaAyarlari) target).progressBar.setVisibility(View.GONE);
                ((HatirlatmaAyarlari) target).waitText.setVisibility(View.GONE);
                HatirlatmaAyarlari.listView.setVisibility(View.VISIBLE);
                return;
            }
            case 4:
                ((Location) target).progressDialog.dismiss();
                ((Location) target).finish();
                return;
            case 5: {
                Splash host = (Splash) target;
                // The next step is a ScreenRefreshTask of type 8, posted to run after 10
                // milliseconds on the Looper of the thread that runs this code.
                new Handler().postDelayed(new ScreenRefreshTask(8, host), 10L);
                return;
            }
            case 6: {
                // Any exception while binding the help list is swallowed, which leaves the
                // progress header and list in whatever state they had reached.
                try {
                    ((Yardim) target).headerProgress.setVisibility(View.GONE);
                    Yardim.recyclerView.setVisibility(View.VISIBLE);
                    Yardim.adHelper = new HelpAdapter(((Yardim) target), Yardim.items);
                    Yardim.recyclerView.setAdapter(Yardim.adHelper);
                } catch (Exception ignore) {
                }
                return;
            }
            default:
                // The rows from the changed position on are bound again on the main thread.
                LocationListAdapter host = (LocationListAdapter) target;
                // firstValue gives the first position to rebind, and the count is the full list
                // size, so the range runs from that position for as many rows as the list holds.
                int ulkekod = LocationListAdapter.firstValue;
                int count = LocationListAdapter.locations.size();
                host.notifyItemRangeChanged(ulkekod, count, null);
                // The flag is cleared once the rows are rebound, and the dialog from onPreExecute
                // is dismissed last.
                LocationListAdapter.flag = false;
                ((LocationListAdapter) target).dialog.dismiss();
                return;
        }
    }
}

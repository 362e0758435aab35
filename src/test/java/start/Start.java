/*
 * Runs the app the way a launcher and home screen would, from one JUnit test driven by system
 * properties: it can send a broadcast, add a widget and open an activity, then follows each
 * activity the previous one starts, up to eight. Each screen, shown dialog and widget is drawn
 * into a PNG, and its visible texts go to a text file under target/start, numbered in capture
 * order; every step is logged with a "[start]" prefix. Device.prepare runs before anything else.
 * Other tests use the static addWidget and startServices, and Launcher uses place.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import testing.App;

/**
 * The start: Android is the host, and Robolectric plays it. Launches the manifest's launcher
 * activity (or -Dstart.activity), lets the app's flow run as on a device (main looper, background
 * tasks, clock), follows every activity it opens and writes a PNG and the visible texts of each
 * screen to target/start/. Options: -Dstart.activity=Class -Dstart.extras=key=int,key=true,key=text
 * -Dstart.broadcast=Class-or-action -Dstart.widget=ProviderClass -Dstart.seconds=N.
 * It does the host's part only: it gives the installed package a signature and points the
 * prayer-times server setting at the stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h820dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    private final File out = new File("target/start");
    /**
     * Holds the dialogs already saved, so a dialog still showing on a later screen is drawn only
     * once.
     */
    private final Set<Dialog> captured = new HashSet<>();
    /**
     * A running count that prefixes the file names, keeping them in capture order.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // Runs before any broadcast or activity, so the package signature, battery state, sound
        // playback and download setting are in place when the app first reads them.
        Device.prepare(app);
        String broadcast = System.getProperty("start.broadcast", "");
        String widget = System.getProperty("start.widget", "");
        if (!broadcast.isEmpty()) {
            // A value with a dot that loads as a class becomes an explicit intent, and anything
            // else is an action. "com.melnetro.brodcast.Alarm_Update" targets that receiver, while
            // "android.intent.action.BOOT_COMPLETED" has dots but no class, so it is sent as an
            // action.
            Intent intent = broadcast.contains(".") && classOf(broadcast) != null
                    ? new Intent(app, classOf(broadcast)) : new Intent(broadcast);
            // Setting the package limits delivery to this app's receivers.
            app.sendBroadcast(intent.setPackage(app.getPackageName()));
            say("sent broadcast " + intent);
            App.run(3);
            report(app);
        }
        if (!widget.isEmpty()) {
            Class<?> provider = classOf(widget);
            if (provider == null) {
                say("widget provider " + widget + " is not in the build yet");
            } else {
                @SuppressWarnings("unchecked")
                View view = addWidget(app, (Class<? extends AppWidgetProvider>) provider);
                capture(provider.getSimpleName(), view);
                say("widget " + widget + " added and updated");
                report(app);
            }
        }
        if (!broadcast.isEmpty() || !widget.isEmpty()) {
            // After a broadcast or widget run, an activity opens only when start.activity is
            // given.
            if (System.getProperty("start.activity") == null) return;
        }
        String name = System.getProperty("start.activity", launcher(app));
        Intent intent = new Intent();
        // Extras come as comma-separated key=value pairs, split at the first '=':
        // "id=5,on=true,name=a=b" gives int 5, boolean true and string "a=b". Pairs without '='
        // are skipped, and a digit string too large for an int makes parseInt throw.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        Class<?> first = classOf(name);
        if (first == null) {
            say("launcher " + name + " is not in the build yet: nothing to start");
            return;
        }
        intent.setClass(app, first);
        // Opens at most eight screens, which ends a chain of activities that keep starting one
        // another.
        for (int screens = 0; intent != null && screens < 8; screens++) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(first.asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            say("opened " + activity.getClass().getName());
            // The first screen gets two App.run steps, and later ones get start.seconds, three by
            // default.
            App.run(screens == 0 ? 2 : Integer.getInteger("start.seconds", 3));
            capture(activity.getClass().getSimpleName(), activity.getWindow().getDecorView().getRootView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // add returns false for a dialog already captured, so each dialog is drawn once.
                if (dialog.isShowing() && captured.add(dialog)) {
                    capture(activity.getClass().getSimpleName() + "-dialog", dialog.getWindow().getDecorView());
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (activity.isFinishing()) say(activity.getClass().getSimpleName() + " finished");
            // One started intent is taken per screen; when there is none, or it is implicit with
            // no component, the walk ends.
            if (next == null || next.getComponent() == null) break;
            first = classOf(next.getComponent().getClassName());
            if (first == null) {
                say("it opens " + next.getComponent().getClassName() + ", which is not in the build yet");
                break;
            }
            // The started intent itself is reused, so its extras reach the next screen.
            intent = next;
        }
        report(app);
    }

    /**
     * The launcher's part: adds a widget of the provider with its initial layout, sends it the
     * enable and update broadcasts, starts the services it asks for, and returns its view.
     */
    public static View addWidget(Application app, Class<? extends AppWidgetProvider> provider) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ComponentName component = new ComponentName(app, provider);
        // The widget is placed first so that the update broadcast can carry the new id.
        int id = place(app, component);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(component));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Lets the provider handle both broadcasts before the services it requested are started
        // and its view is read back.
        App.run(3);
        startServices(app);
        App.run(2);
        return shadowOf(manager).getViewFor(id);
    }

    /** The launcher's part in placing a widget: a new widget of the provider, with its initial layout. */
    @SuppressWarnings("unchecked")
    static int place(Application app, ComponentName component) throws Exception {
        // The provider's meta-data names its appwidget-provider XML; the first start tag there is
        // the root element, and its android:initialLayout gives the layout, or 0 if it is absent.
        int xml = app.getPackageManager().getReceiverInfo(component, PackageManager.GET_META_DATA)
                .metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser parser = app.getResources().getXml(xml);
        while (parser.next() != XmlPullParser.START_TAG) { }
        int layout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        return shadowOf(AppWidgetManager.getInstance(app)).createWidget(
                (Class<? extends AppWidgetProvider>) Class.forName(component.getClassName()), layout);
    }

    /** The host's part for services: creates and starts each one the app asked for. */
    public static void startServices(Application app) {
        // Drains the started-service queue: each intent is taken once, and one that resolves to no
        // loadable service is dropped without being run.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo found = app.getPackageManager().resolveService(service, 0);
            Class<?> type = found == null ? null : classOf(found.serviceInfo.name);
            if (type == null) continue;
            say("started service " + service);
            Robolectric.buildService(type.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
        }
    }

    private void report(Application app) {
        // Drains and logs any started services still queued, so startServices no longer sees them,
        // and lists every broadcast sent so far.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) say("started service " + service);
        for (Intent sent : shadowOf(app).getBroadcastIntents()) say("broadcast " + sent);
    }

    private String launcher(Application app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // When no launcher activity is found, Splash is started.
        return found.isEmpty() ? "com.melnetro.activty.Splash" : found.get(0).activityInfo.name;
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return null;
        }
    }

    private void capture(String name, View root) throws Exception {
        // A two-digit count followed by the name: the third capture, of MainActivity, is
        // "03-MainActivity".
        String file = String.format("%02d-%s", ++shot, name);
        if (root.getWidth() == 0) { // a widget's view, not in a window: laid out at a home screen cell's size
            // Exactly 400 px wide and at most 300 px high.
            root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // A view that still has no size gets no PNG, but its texts are still written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (root.getWindowToken() == null) canvas.drawColor(0xff37474f); // a widget: the home screen's wallpaper behind it
            root.draw(canvas);
            try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        Files.write(new File(out, file + ".txt").toPath(), texts, StandardCharsets.UTF_8);
        say("screen " + file + ".png shows: " + String.join(" | ", texts));
    }

    private static void texts(View view, List<String> texts) {
        // A hidden or gone view is skipped along with its whole subtree; the rest is read depth
        // first, and each text is kept on one line, so the file and the " | " log hold one entry
        // per text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void say(String line) {
        System.out.println("[start] " + line);
    }
}

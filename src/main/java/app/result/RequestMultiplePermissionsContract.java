/*
 * Requests several runtime permissions through the AndroidX request-permissions intent and reports
 * the outcome as a map from each permission to whether nameIterator was granted. Before launching,
 * getSynchronousResult checks whether every permission is already held and, if so, answers at once
 * with an all-true map. An empty request answers at once with an empty map. parseResult pairs the
 * returned names with their grant codes by position.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RequestMultiplePermissionsContract extends ActivityContract {
    public RequestMultiplePermissionsContract() {
        super(0);
    }

    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object obj) {
        // The input must be a String[]; any other type fails here with a ClassCastException.
        String[] permissions = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // These action and extra keys are the ones the AndroidX permission-request flow reads, and
        // parseResult reads the same PERMISSIONS key back.
        Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intentPutExtra;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        boolean allGranted;
        String[] permissions = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // With no permissions requested, no checks run and the answer is an empty map, so nothing
        // needs to be launched.
        if (permissions.length != 0) {
            int length = permissions.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                }
                String permission = permissions[index];
                // The first permission that is not granted stops the scan.
                if (ContextCompat.checkSelfPermission(componentActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
                index++;
            }
            if (allGranted) {
                int count = permissions.length;
                int capacity = MapsKt.mapCapacity(count);
                // The capacity is floored at 16, so small requests still get the default
                // LinkedHashMap size.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (int i = 0; i < count; i++) {
                    // LinkedHashMap keeps the request order, and a permission listed twice becomes
                    // a single entry.
                    linkedHashMap.put(permissions[i], Boolean.TRUE);
                }
                return new SynchronousResult(linkedHashMap);
            }
            // null signals that there is no synchronous result because at least one permission is
            // still missing.
            return null;
        }
        return new SynchronousResult(MapsKt.emptyMap());
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map result = MapsKt.emptyMap();
        // Any code but RESULT_OK, or a null intent, leaves the empty map.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String[] returnedNames = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && returnedNames != null) {
                ArrayList grants = new ArrayList(grantResults.length);
                for (int grantResult : grantResults) {
                    // Each code becomes true or false in the same order.
                    grants.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }
                ArrayList names = new ArrayList();
                // Null names are dropped before pairing, so pairing follows positions in the
                // filtered list.
                for (String name : returnedNames) {
                    if (name != null) {
                        names.add(name);
                    }
                }
                Iterator nameIterator = names.iterator();
                Iterator grantIterator = grants.iterator();
                ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(grants, 10)));
                // Pairing stops at the shorter list, so 3 names with 2 results produce 2 entries.
                while (nameIterator.hasNext() && grantIterator.hasNext()) {
                    pairs.add(new Pair(nameIterator.next(), grantIterator.next()));
                }
                result = MapsKt.toMap(pairs);
            }
        }
        return result;
    }
}

/*
 * Requests several runtime permissions through the AndroidX request-permissions intent and reports
 * the outcome as a map from each permission to whether it was granted. Before launching,
 * getSynchronousResult checks whether every permission is already held and, if so, answers at once
 * with an all-true map. An empty request answers at once with an empty map. parseResult pairs the
 * returned names with their grant codes by position.
 */
package app.result;

import android.content.Intent;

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
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // These action and extra keys are the ones the AndroidX permission-request flow reads, and
        // parseResult reads the same PERMISSIONS key back.
        Intent intentPutExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.checkNotNullExpressionValue(intentPutExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
        return intentPutExtra;
    }

    @Override
    public final SynchronousResult getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        boolean allGranted;
        String[] strArr = (String[]) obj;
        Intrinsics.checkNotNullParameter(componentActivity, "context");
        // With no permissions requested, no checks run and the answer is an empty map, so nothing
        // needs to be launched.
        if (strArr.length != 0) {
            int length = strArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    allGranted = true;
                    break;
                }
                String str = strArr[index];
                // checkSelfPermission returns 0 for granted, and the first permission that is not
                // granted stops the scan.
                if (ContextCompat.checkSelfPermission(componentActivity, str) != 0) {
                    allGranted = false;
                    break;
                }
                index++;
            }
            if (allGranted) {
                int length2 = strArr.length;
                int capacity = MapsKt.mapCapacity(length2);
                // The capacity is floored at 16, so small requests still get the default
                // LinkedHashMap size.
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (int i3 = 0; i3 < length2; i3++) {
                    // LinkedHashMap keeps the request order, and a permission listed twice becomes
                    // a single entry.
                    linkedHashMap.put(strArr[i3], Boolean.TRUE);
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
        // -1 is Activity.RESULT_OK; any other code, or a null intent, leaves the empty map.
        if (resultCode == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList2 = new ArrayList(intArrayExtra.length);
                for (int i7 : intArrayExtra) {
                    // A grant code of 0 means granted, so each code becomes true or false in the
                    // same order.
                    arrayList2.add(Boolean.valueOf(i7 == 0));
                }
                ArrayList arrayList3 = new ArrayList();
                // Null names are dropped before pairing, so pairing follows positions in the
                // filtered list.
                for (String str : stringArrayExtra) {
                    if (str != null) {
                        arrayList3.add(str);
                    }
                }
                Iterator it = arrayList3.iterator();
                Iterator it2 = arrayList2.iterator();
                ArrayList arrayList4 = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(arrayList3, 10), CollectionsKt.collectionSizeOrDefault(arrayList2, 10)));
                // Pairing stops at the shorter list, so 3 names with 2 results produce 2 entries.
                while (it.hasNext() && it2.hasNext()) {
                    arrayList4.add(new Pair(it.next(), it2.next()));
                }
                result = MapsKt.toMap(arrayList4);
            }
        }
        return result;
    }
}

package worker;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.melnetro.activty.KiblaCompass;

import java.util.List;
import java.util.Locale;

/**
 * With the device's position, the compass screen names the place it is in: the address of the
 * position is looked up (Geocoder) and shown as "country - city". Without a result the saved place
 * stays on the screen.
 */
public final class LocationAsyncTask extends AsyncTask<Void, Void, String> {

    public final KiblaCompass screen;
    public final int kind;

    public LocationAsyncTask(KiblaCompass screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    public AsyncTask<Void, Void, String> execute() {
        return super.execute();
    }

    @Override
    protected String doInBackground(Void... nothing) {
        try {
            if (screen.myLocation == null || !Geocoder.isPresent()) {
                return null;
            }
            screen.geocoder = new Geocoder(screen, Locale.getDefault());
            List<Address> found = screen.geocoder.getFromLocation(screen.latitude, screen.longitude, 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address address = found.get(0);
            return address.getCountryName() + " - " + (address.getLocality() != null ? address.getLocality() : address.getAdminArea());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String place) {
        if (place != null) {
            screen.txt_sehir.setText(place);
        }
    }
}

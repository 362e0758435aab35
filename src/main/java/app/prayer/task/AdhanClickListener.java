/*
 * Reacts to taps with a behaviour chosen by a mode fixed at construction. Mode 0 silences the
 * current sound, stops every vibration source the activity holds and closes it. Modes 1 to 5, and
 * any other value, each show a long toast built from one label view and its time view. All the
 * state it reads or clears sits on the given activity, apart from the static ringtone on its
 * class.
 */
package app.prayer.task;

import android.media.Ringtone;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.melnetro.activty.Ezan_Activity;

public final class AdhanClickListener implements View.OnClickListener {
    public final int mode;
    public final Ezan_Activity activity;

    public AdhanClickListener(Ezan_Activity EA, int i) {
        this.mode = i;
        this.activity = EA;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // playbackMode picks the player to stop: 0 is the media player and 1 is the static
                // ringtone, while any other value stops no sound here.
                if (activity.playbackMode == 0) {
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.stop();
                    }
                } else if (activity.playbackMode == 1) {
                    try {
                        // Nulling the static ringtone makes a second tap skip this block, and any
                        // exception while stopping is swallowed so the vibration cleanup below
                        // still runs.
                        if (Ezan_Activity.currentRingtone != null) {
                            Ezan_Activity.currentRingtone.stop();
                            Ringtone previous = Ezan_Activity.currentRingtone;
                            Ezan_Activity.currentRingtone = null;
                            previous.stop();
                        }
                    } catch (Exception ignored) {
                    }
                }

                Vibrator vibrator = activity.vibrator;
                if (vibrator != null)
                    vibrator.cancel();

                // Cancelling the timer stops its future runs, and purge drops cancelled tasks from
                // its queue; the task is then cancelled on its own as well.
                if (activity.vibrationTimer != null) {
                    activity.vibrationTimer.cancel();
                    activity.vibrationTimer.purge();
                }

                if (activity.vibrationTask != null) {
                    activity.vibrationTask.cancel();
                }

                activity.finish();
                break;
            case 1:
                // The label and time are joined by a line break, so a 4-letter label over "05:12"
                // gives a 10-character string.
                String fajrText = activity.fajrLabel.getText() + "\n" + activity.fajrTimeView.getText();
                SpannableStringBuilder fajrMessage = new SpannableStringBuilder(fajrText);
                // The span covers 0 to the full length, 10 in that example, so every character is
                // scaled to 4.5 times its size.
                fajrMessage.setSpan(new RelativeSizeSpan(4.5f), 0, fajrText.length(), 0);
                Toast.makeText(activity, fajrMessage, Toast.LENGTH_LONG).show();
                break;
            case 2:
                String shorookText = activity.shorookLabel.getText() + "\n" + activity.shorookTimeView.getText();
                SpannableStringBuilder shorookMessage = new SpannableStringBuilder(shorookText);
                shorookMessage.setSpan(new RelativeSizeSpan(4.5f), 0, shorookText.length(), 0);
                Toast.makeText(activity, shorookMessage, Toast.LENGTH_LONG).show();
                break;
            case 3:
                String dhuhrText = activity.dhuhrLabel.getText() + "\n" + activity.dhuhrTimeView.getText();
                SpannableStringBuilder dhuhrMessage = new SpannableStringBuilder(dhuhrText);
                dhuhrMessage.setSpan(new RelativeSizeSpan(4.5f), 0, dhuhrText.length(), 0);
                Toast.makeText(activity, dhuhrMessage, Toast.LENGTH_LONG).show();
                break;
            case 4:
                String asrText = activity.asrLabel.getText() + "\n" + activity.asrTimeView.getText();
                SpannableStringBuilder asrMessage = new SpannableStringBuilder(asrText);
                asrMessage.setSpan(new RelativeSizeSpan(4.5f), 0, asrText.length(), 0);
                Toast.makeText(activity, asrMessage, Toast.LENGTH_LONG).show();
                break;
            case 5:
                String maghribText = activity.maghribLabel.getText() + "\n" + activity.maghribTimeView.getText();
                SpannableStringBuilder maghribMessage = new SpannableStringBuilder(maghribText);
                maghribMessage.setSpan(new RelativeSizeSpan(4.5f), 0, maghribText.length(), 0);
                Toast.makeText(activity, maghribMessage, Toast.LENGTH_LONG).show();
                break;
            // Any mode outside 0 to 5, negatives included, lands here.
            default:
                String ishaaText = activity.ishaaLabel.getText() + "\n" + activity.ishaaTimeView.getText();
                SpannableStringBuilder ishaaMessage = new SpannableStringBuilder(ishaaText);
                ishaaMessage.setSpan(new RelativeSizeSpan(4.5f), 0, ishaaText.length(), 0);
                Toast.makeText(activity, ishaaMessage, Toast.LENGTH_LONG).show();
                break;

        }

    }


}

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
                if (activity.playbackMode == 0) {
                    if (activity.mediaPlayer.isPlaying()) {
                        activity.mediaPlayer.stop();
                    }
                } else if (activity.playbackMode == 1) {
                    try {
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
                String str = activity.fajrLabel.getText() + "\n" + activity.fajrTimeView.getText();
                SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                ssb.setSpan(new RelativeSizeSpan(4.5f), 0, str.length(), 0);
                Toast.makeText(activity, ssb, Toast.LENGTH_LONG).show();
                break;
            case 2:
                String str2 = activity.shorookLabel.getText() + "\n" + activity.shorookTimeView.getText();
                SpannableStringBuilder ssb2 = new SpannableStringBuilder(str2);
                ssb2.setSpan(new RelativeSizeSpan(4.5f), 0, str2.length(), 0);
                Toast.makeText(activity, ssb2, Toast.LENGTH_LONG).show();
                break;
            case 3:
                String str3 = activity.dhuhrLabel.getText() + "\n" + activity.dhuhrTimeView.getText();
                SpannableStringBuilder ssb3 = new SpannableStringBuilder(str3);
                ssb3.setSpan(new RelativeSizeSpan(4.5f), 0, str3.length(), 0);
                Toast.makeText(activity, ssb3, Toast.LENGTH_LONG).show();
                break;
            case 4:
                String str4 = activity.asrLabel.getText() + "\n" + activity.asrTimeView.getText();
                SpannableStringBuilder ssb4 = new SpannableStringBuilder(str4);
                ssb4.setSpan(new RelativeSizeSpan(4.5f), 0, str4.length(), 0);
                Toast.makeText(activity, ssb4, Toast.LENGTH_LONG).show();
                break;
            case 5:
                String str5 = activity.maghribLabel.getText() + "\n" + activity.maghribTimeView.getText();
                SpannableStringBuilder ssb5 = new SpannableStringBuilder(str5);
                ssb5.setSpan(new RelativeSizeSpan(4.5f), 0, str5.length(), 0);
                Toast.makeText(activity, ssb5, Toast.LENGTH_LONG).show();
                break;
            default:
                String str6 = activity.ishaaLabel.getText() + "\n" + activity.ishaaTimeView.getText();
                SpannableStringBuilder ssb6 = new SpannableStringBuilder(str6);
                ssb6.setSpan(new RelativeSizeSpan(4.5f), 0, str6.length(), 0);
                Toast.makeText(activity, ssb6, Toast.LENGTH_LONG).show();
                break;

        }

    }


}

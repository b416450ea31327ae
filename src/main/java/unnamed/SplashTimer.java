package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;

import com.dorsavio.girlfriends.basic.StartActivity;

/**
 * Runs while the splash interstitial is up; the ad's open and close callbacks cancel it. Running
 * out means the ad neither opened nor closed, so the splash goes on to StartActivity.
 */
public class SplashTimer extends CountDownTimer {
    public final Activity activity;

    public SplashTimer(Activity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}

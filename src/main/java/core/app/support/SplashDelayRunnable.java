package core.app.support;

import com.Dratevia.apkgiveltd.SplashActivity;

public class SplashDelayRunnable implements Runnable {

    private final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.checkUser(activity);
    }
}

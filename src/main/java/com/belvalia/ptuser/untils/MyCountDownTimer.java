/*
 * A countdown timer with empty tick and finish handlers. timerStart can record the wall-clock
 * start time in a static field, then marks the first start as done and starts counting.
 */
package com.belvalia.ptuser.untils;

import android.os.CountDownTimer;

public class MyCountDownTimer extends CountDownTimer {
    /**
     * Static, so the start time and the first-entry flag are shared by all instances.
     */
    public static long curMillis = 0L;
    public static boolean FLAG_FIRST_IN = true;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }

    public void timerStart(boolean resetTime) {
        if (resetTime) {
            curMillis = System.currentTimeMillis();
        }
        FLAG_FIRST_IN = false;
        start();
    }
}

/*
 * Wraps an Android CountDownTimer so that a countdown can be paused, resumed and stopped.
 * millisLeft is the shared state: each tick writes it, pause keeps it, start resumes from it when
 * it is positive, and finish or stop reset it to 0. The view, if there is one, is disabled while
 * counting and enabled again on finish or stop.
 */
package com.evsatix.ningxia.eyesight.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown for the "send code" button. Given a TextView it shows the seconds left on it and
 * disables it until the countdown ends; the listener hears the ticks, the end and a stop.
 */
public class CountDownHelper {

    private final TextView view;
    private final long millisInFuture;
    private final long interval;
    private final CountDownListener listener;
    private CountDownTimer timer;
    private CharSequence idleText;
    /**
     * Holds the remaining time as of the last tick, not the exact moment of a pause, so resuming
     * starts again from that tick's value.
     */
    private long millisLeft;

    public CountDownHelper(TextView view, long millisInFuture, long interval) {
        this(view, millisInFuture, interval, null);
    }

    public CountDownHelper(long millisInFuture, CountDownListener listener) {
        this(null, millisInFuture, 1000, listener);
    }

    public CountDownHelper(TextView view, long millisInFuture, long interval, CountDownListener listener) {
        this.view = view;
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.listener = listener;
    }

    /** Starts the countdown, or goes on from where pause() left it. */
    public void start() {
        // Cancelling first keeps two timers from running at once; because millisLeft is still set,
        // calling start mid-countdown carries on from the last tick rather than restarting.
        cancelTimer();
        long millis = millisLeft > 0 ? millisLeft : millisInFuture;
        millisLeft = millis;
        if (view != null) {
            // The text captured here is what stop later puts back; after a pause, it is whatever
            // the view shows at that moment.
            idleText = view.getText();
            view.setEnabled(false);
        }
        timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                if (view != null) {
                    // Whole seconds, rounded down: 59,400 ms left shows "59s重新发送".
                    view.setText(String.format("%ds重新发送", millisUntilFinished / 1000));
                }
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Clearing both makes resume do nothing and makes the next start use the full
                // duration.
                timer = null;
                millisLeft = 0;
                if (view != null) {
                    view.setText("重新发送");
                    view.setEnabled(true);
                }
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /** Halts the countdown and keeps the time left for the next start(). */
    public void pause() {
        cancelTimer();
    }

    /** Goes on after pause(); does nothing when no countdown was paused. */
    public void resume() {
        if (timer == null && millisLeft > 0) {
            start();
        }
    }

    /** Ends the countdown and puts the button back as it was before start(). */
    public void stop() {
        // Read before cancelling, so the view is restored only if a countdown was running or
        // paused; the listener's onStop is called either way.
        boolean running = timer != null || millisLeft > 0;
        cancelTimer();
        millisLeft = 0;
        if (view != null && running) {
            view.setText(idleText);
            view.setEnabled(true);
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface CountDownListener {
        void onFinish();

        default void onTick(long millisUntilFinished) {
        }

        default void onStop() {
        }
    }
}

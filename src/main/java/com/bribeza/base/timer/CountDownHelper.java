/*
 * Counts elapsed time in tenths of a second on a background Timer and reports it through Listener
 * on the thread that built the helper. Each timer run posts a message to the Handler, sleeps
 * PERIOD ms (looping there while paused), then adds 0.1 to the count. Once started, start only
 * clears the pause flag; stop discards timer and task so the next start schedules new ones.
 */
package com.bribeza.base.timer;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class CountDownHelper {
	private String marker = "<<<";

    private static final int MSG_COUNT = 0;
    private static final float UNIT = 1000f;
    private static final int PERIOD = 100;
    private static final int INITIAL_DELAY = 1000; 

    /**
     * Static, so every instance reads and advances one shared count; stop keeps it, only reset
     * zeroes it.
     */
    public static float currentCount = 0.0f;
    private Listener listener;
    private Timer timer = null;
    private TimerTask task = null;
    private Handler handler = null;
    private boolean waiting = false;
    private boolean started = false;

    @SuppressLint("HandlerLeak")
    public CountDownHelper(Listener listener) {
        this.listener = listener;
        // Built without a Looper argument, so it binds to the constructing thread's Looper and
        // onCount runs there.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == MSG_COUNT) {
                    dispatchCount();
                }
            }
        };
    }

    private void dispatchCount() {
        if (this.listener != null) {
            // Reads the count at delivery time, so it may already include a later increment.
            listener.onCount(currentCount);
        }
    }

    public void pause() {
        waiting = true;
    }
    public void reset() {
        waiting = false;
        currentCount = 0.0f;
        // When already started, this only resumes; the count restarts from zero without
        // rescheduling.
        start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    public void start() {
        // Avoids scheduling the same task twice, which Timer rejects with IllegalStateException.
        if (started && timer != null && task != null) {
            this.resume();
            return;
        } else {
            waiting = false;
        }

        if (timer == null) {
            timer = new Timer();
        }

        if (task == null) {
            task = new TimerTask() {
				@Override
                public void run() {
                    sendMessage(MSG_COUNT);
                    // block the timer thread while paused
                    do {
                        try {
                            Thread.sleep(PERIOD);
                        } catch (InterruptedException e) {
                        }
                    } while (waiting);

                    // Example: the first run at 1000 ms posts 0.0; after its 100 ms sleep the
                    // count becomes 0.1.
                    currentCount = currentCount + (((float)PERIOD)/UNIT);
                }
            };
        }

        if (timer != null && task != null) {
            timer.schedule(task, INITIAL_DELAY, PERIOD);
        }
        started = true;
    }

    public void resume() {
        waiting = false;
    }

    public void sendMessage(int what) {
        if (handler != null) {
            Message message = Message.obtain(handler, what);
            handler.sendMessage(message);
        }
    }

    /**
     * Receives the current count, in seconds.
     */
    public interface Listener {
        public void onCount(float count);
    }
}

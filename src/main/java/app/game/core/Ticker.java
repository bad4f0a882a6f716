package app.game.core;

import android.os.Handler;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listener lists are plain ArrayLists; add or remove listeners only while no notification loop is
 * running.
 */
public class Ticker {

    // Timer and utility attributes
    public Timer timer;
    public Handler uiHandler;
    public Runnable requestTask;

    // Listener sets
    public List<TickListener> observers = new ArrayList<>();
    public List<StopListener> stops = new ArrayList<>();
    public List<StartListener> starts = new ArrayList<>();

    // Runtime/playtime attributes
    public long timeInterval;
    public boolean isRunning = false;
    public long startTime = 0L;
    public long elapsedTime = 0L;

    public Ticker(long timeInterval) {
        // Prevent unrealistic time interval
        this.timeInterval = timeInterval <= 0 ? 1000 : timeInterval;
        // A no-argument Handler binds to the calling thread's Looper, so build this on a Looper
        // thread such as the UI thread; ticks run there.
        uiHandler = new Handler();
        timer = null;

        // Task posted to the UI thread on every tick
        requestTask = new Runnable() {
            @Override
            public void run() {
                // Update the time
                elapsedTime = SystemClock.uptimeMillis() - startTime;

                // Notify all tick observers
                for (TickListener observer : observers) {
                    observer.onTick(elapsedTime);
                }
            }
        };
    }

    /**
     * Start the timer.
     */
    public void start() {
        if (!isRunning) {
            // Start the timer
            TimerTask doAsyncTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer thread only posts; listeners always run on the handler's thread.
                    uiHandler.post(requestTask);
                }
            };
            isRunning = true;
            // Reset on every start, so elapsed time restarts from zero after a stop.
            startTime = SystemClock.uptimeMillis();
            // A cancelled Timer cannot be rescheduled, so each start needs a fresh one.
            timer = new Timer();
            // The first tick comes one interval after start, not immediately; with 1000 ms, ticks
            // come at about 1 s, 2 s, 3 s.
            timer.schedule(doAsyncTask, timeInterval, timeInterval);

            // Notify start observers
            for (StartListener start : starts) {
                start.onStart();
            }
        }
    }

    /**
     * Stop the timer.
     */
    public void stop() {
        if (isRunning) {
            // Stop the clock
            timer.cancel();
            timer = null;
            uiHandler.removeCallbacks(requestTask);
            isRunning = false;
            // Update the time
            elapsedTime = SystemClock.uptimeMillis() - startTime;

            // Notify stop observers
            for (StopListener stop : stops) {
                stop.onStop(elapsedTime);
            }
        }
    }

    /**
     * Defines an interface to be implemented and registered by listeners.
     * Notifies when a new time elapsed.
     */
    public interface TickListener {
        /**
         * Update observers once the timer ticks.
         */
        void onTick(long time);
    }

    /**
     * Defines an interface to be implemented and registered by listeners.
     * Notifies when the timer has stopped.
     */
    public interface StopListener {
        /**
         * Called with the elapsed time once the timer has stopped.
         */
        void onStop(long time);
    }

    /**
     * Defines an interface to be implemented and registered by listeners.
     * Notifies when the timer has started.
     */
    public interface StartListener {
        /**
         * Called once the timer has started.
         */
        void onStart();
    }

}

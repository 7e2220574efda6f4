/*
 * onTouch runs on the UI thread and queues into pending under its lock, while update, called from
 * the game loop, moves that batch into events. getEvents always returns the same list, which holds
 * only the touches that came before the latest update.
 */
package stickman.framework.input;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;

/**
 * Collects the view's touches as they come; update hands those that came since the last update to
 * getEvents.
 */
public class Input implements View.OnTouchListener {
    final List<TouchEvent> pending = new ArrayList<>();
    final List<TouchEvent> events = new ArrayList<>();

    @Override
    public boolean onTouch(View view, MotionEvent motion) {
        TouchEvent event = new TouchEvent();
        event.type = motion.getActionMasked();
        // Keeps only the first pointer's position, truncated to whole pixels.
        event.x = (int) motion.getX();
        event.y = (int) motion.getY();
        synchronized (pending) {
            pending.add(event);
        }
        // Returning true consumes the event, so the moves and lifts that follow keep arriving.
        return true;
    }

    public void update() {
        synchronized (pending) {
            events.clear();
            events.addAll(pending);
            pending.clear();
        }
    }

    public List<TouchEvent> getEvents() {
        return events;
    }
}

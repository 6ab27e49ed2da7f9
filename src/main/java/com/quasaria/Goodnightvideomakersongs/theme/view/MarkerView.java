package com.quasaria.Goodnightvideomakersongs.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A draggable marker over the waveform; it tells its listener where the finger is, in its
 * parent's coordinates, and the listener places it.
 */
public class MarkerView extends ImageView {
    public interface MarkerListener {
        void markerMoved(MarkerView marker, float x);
    }

    private MarkerListener listener;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking over the drag once the marker is touched.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (listener != null && (event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP)) {
            // event.getX() is relative to the marker; adding getX() gives parent coordinates. A
            // marker at 200 touched 12 px in reports 212.
            listener.markerMoved(this, getX() + event.getX());
        }
        // Every event is consumed, including the down, so the later moves come here.
        return true;
    }
}

// Stands in for com.daimajia.swipe's SwipeLayout, which no package registry serves.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child is the surface and whose earlier children are the actions under it,
 * placed at its right edge. Dragging the surface to the left shows the actions; letting go past
 * half their width leaves it open, otherwise it slides back. Hidden actions are made invisible so
 * that touches on the surface never reach them.
 */
public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private float downX, downY, startOffset;
    private boolean dragging;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Slides the surface back over the actions. */
    public void close() {
        slideTo(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showActions(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        if (dragging) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                moveTo(startOffset + ev.getX() - downX);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                slideTo(surface().getTranslationX() < -actionsWidth() / 2f ? -actionsWidth() : 0);
            }
        }
        return true;
    }

    private void track(MotionEvent ev) {
        if (getChildCount() < 2) {
            return;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            surface().animate().cancel();
            downX = ev.getX();
            downY = ev.getY();
            startOffset = surface().getTranslationX();
            dragging = false;
        } else if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                dragging = true;
                downX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionsWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    private void moveTo(float offset) {
        offset = Math.max(-actionsWidth(), Math.min(0, offset));
        showActions(offset != 0);
        surface().setTranslationX(offset);
    }

    private void slideTo(final float offset) {
        if (getChildCount() < 2) {
            return;
        }
        if (offset != 0) {
            showActions(true);
        }
        surface().animate().translationX(offset).setDuration(200)
                .withEndAction(() -> showActions(offset != 0));
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }
}

/*
 * On every layout pass each visible child is reset 100 px lower and fully transparent, then faded
 * up into place, with starts staggered 100 ms per child index. Touch events are swallowed until a
 * runnable posted at the last child's start delay sets touchEnabled, which nothing clears
 * afterwards.
 */
package com.syvemex.learnrussian.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView that animates its children in on layout and swallows touches
 * until the entry animation has been scheduled for every child.
 */
public class MyRecyclerView extends RecyclerView {

    private boolean touchEnabled = false;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While touchEnabled is false this reports the event as handled without dispatching it.
        return !touchEnabled || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            animateChild(getChildAt(i), i);
            // With five children the starts fall at 0, 100, 200, 300 and 400 ms, so touch opens at
            // 400 ms as the last fade begins; with no children nothing is posted.
            if (i == getChildCount() - 1) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        touchEnabled = true;
                    }
                }, i * 100);
            }
        }
    }

    private void animateChild(View child, int offset) {
        child.animate().cancel();
        child.setTranslationY(100);
        child.setAlpha(0.f);
        child.animate()
                .alpha(1.f)
                .translationY(0)
                .setDuration(300)
                .setStartDelay(offset * 100);
    }
}

/*
 * A ViewPager that can ignore touch paging entirely or in one horizontal direction. Both intercept
 * and touch handling hand events to the ViewPager base only when paging is on and isSwipeAllowed
 * accepts the event; otherwise they report it unhandled. isSwipeAllowed keeps the down position
 * and compares each move against it.
 */
package com.zenberel.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled;
    private float touchStartX;
    /**
     * Starts null, which isSwipeAllowed treats like ALL, since null matches neither NONE nor
     * either blocked direction.
     */
    private SwipeDirection allowedSwipeDirection;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (allowedSwipeDirection == SwipeDirection.ALL)  {
            return true;
        }
        if (allowedSwipeDirection == SwipeDirection.NONE)  {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Every later move in the gesture is measured from this position, so it must be stored
            // before moves are judged.
            touchStartX = event.getX();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                // Positive means the finger moved right: down at 100 and move at 140 gives 40,
                // refused when RIGHT is set.
                float diffX = event.getX() - touchStartX;
                if ((diffX > 0.f) && (allowedSwipeDirection == SwipeDirection.RIGHT)) {
                    return false;
                }
                if ((diffX < 0.f) && (allowedSwipeDirection == SwipeDirection.LEFT)) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Up, cancel and all other actions pass through unchanged.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled && isSwipeAllowed(event)) {
            return super.onInterceptTouchEvent(event);
        }
        // Not intercepting leaves the event to child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled && isSwipeAllowed(event)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public enum SwipeDirection {
        ALL, LEFT, RIGHT, NONE ;
    }

}

/*
 * Four swipe direction values: all, left only, right only, or none.
 */
package com.zenberel.delivery.client.utils.ui;

public enum CustomViewPager$SwipeDirection {
	ALL, LEFT, RIGHT, NONE
}

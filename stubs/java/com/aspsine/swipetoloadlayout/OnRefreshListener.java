// Small stand-in for the SwipeToLoadLayout library (not served by any registry): only the members the app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

package ru.zenrovik.android.widgets.swipeRecyclerView;

/**
 * What a swipe on a list item reports: how far it has gone (0..1), that it went far enough
 * (onSwipeFinish), and that the item is back in place and may be redrawn (onPost).
 */
public abstract class SwipeControllerActions {

    public void onSwipe(float fraction) {
    }

    public void onSwipeFinish(int position) {
    }

    public void onPost(int position) {
    }
}

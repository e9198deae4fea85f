/*
 * Turns single taps on sticky section headers into header-click callbacks and tells apart taps on
 * a header's banner area. Touches are intercepted only while a listener is set and the gesture
 * detector reports the event as handled. On a single tap, the detector finds the header under the
 * tap through whichever of the two decoration types was passed in. It then compares the tap's x
 * with the banner's visible width, measured from the list's right edge. A banner tap also plays
 * the click sound, and in both cases the event is passed on to the header view.
 */
package com.allatia.tviz2x45.screens.second_screen.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.StickyRecyclerGridHeadersDecoration;

public class HeaderTouchListener extends StickyRecyclerHeadersTouchListener {

    private final GestureDetector mTapDetector;
    private final RecyclerView mRecyclerView;
    private final RecyclerView.ItemDecoration mDecor;
    private OnHeaderClickListener mOnHeaderClickListener;

    public HeaderTouchListener(RecyclerView recyclerView, RecyclerView.ItemDecoration decor) {
        super(recyclerView, decor);
        mTapDetector = new GestureDetector(recyclerView.getContext(),
                new SingleTapDetector());
        mRecyclerView = recyclerView;
        mDecor = decor;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // The && short-circuits, so with no listener set the detector is never fed and the event
        // passes through; true takes the event away from the list's children.
        return mOnHeaderClickListener != null && mTapDetector.onTouchEvent(event);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, boolean bannerClick);
    }

    private class SingleTapDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (mDecor instanceof StickyRecyclerHeadersDecoration) {
                StickyRecyclerHeadersDecoration decor = (StickyRecyclerHeadersDecoration) mDecor;
                //Find out if we should intercept the event
                int headerPos = decor.findHeaderPositionUnder((int) event.getX(), (int) event.getY());
                // -1 means no header lies under the tap.
                if (headerPos != -1) {
                    Rect r = new Rect();
                    View header = decor.getHeaderView(mRecyclerView, headerPos);
                    View bannerView = header.findViewById(R.id.banner);
                    // Only the width of the visible rectangle is used, and the banner is taken to
                    // fill that width at the list's right edge.
                    bannerView.getGlobalVisibleRect(r);
                    // For example, with a list width of 1080 and a banner width of 300, a tap at x
                    // below 780 is a plain header click, and a tap at 780 or more is a banner
                    // click.
                    if (mRecyclerView.getWidth() - r.width() > (int) event.getX()) {
                        // The listener cannot be null here, because the detector only receives
                        // events while one is set.
                        mOnHeaderClickListener.onHeaderClick(header, false);
                    } else {
                        mOnHeaderClickListener.onHeaderClick(header, true);
                        mRecyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    // The header view itself also gets the tap event.
                    header.onTouchEvent(event);
                    return true;
                }
            } else if(mDecor instanceof StickyRecyclerGridHeadersDecoration) {
                StickyRecyclerGridHeadersDecoration decor = (StickyRecyclerGridHeadersDecoration) mDecor;
                //Find out if we should intercept the event
                int headerPos = decor.findHeaderPositionUnder((int) event.getX(), (int) event.getY());
                if (headerPos != -1) {
                    Rect r = new Rect();
                    View header = decor.getHeaderView(mRecyclerView, headerPos);
                    View bannerView = header.findViewById(R.id.banner);
                    bannerView.getGlobalVisibleRect(r);
                    if (mRecyclerView.getWidth() - r.width() > (int) event.getX()) {
                        mOnHeaderClickListener.onHeaderClick(header, false);
                    } else {
                        mOnHeaderClickListener.onHeaderClick(header, true);
                        mRecyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                    }
                    header.onTouchEvent(event);
                    return true;
                }
            }
            // A tap outside any header, or with another decoration type, is not consumed.
            return false;
        }


    }
}

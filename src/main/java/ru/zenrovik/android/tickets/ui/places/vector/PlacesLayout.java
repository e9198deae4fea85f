/*
 * Builds a GridLayout of inflated seat cells from a list of SeatItem objects. setSeats sizes the
 * grid from the largest seat coordinates and adds one fixed-size cell per seat with positive x and
 * y, placed at row y and column x. createView inflates each cell, sets its StateView state and
 * number label, and attaches a click listener that flips the cell between the available and
 * selected states.
 */
package ru.zenrovik.android.tickets.ui.places.vector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.tickets.SeatItem;
import ru.zenrovik.android.widgets.StateView;

public class PlacesLayout extends GridLayout {

    private static final String TAG = "";
    private static final Random Rnd = new Random();
    private static final int COLS = 20;
    private static final int ROWS = 20;
    private StaticLayout mText;
    private int size = 0;
    private ArrayList<SeatItem> seats;
    private Context context;

    /**
     * The other constructors chain to this one, which also stores the context that setSeats passes
     * to createView.
     */
    public PlacesLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        size = context.getResources().getDimensionPixelOffset(R.dimen.place_view_size);
        // ViewGroups skip their own drawing by default; this turns it back on.
        setWillNotDraw( false );
        this.context = context;
    }

    public PlacesLayout(Context context) {
        this(context, null);
        size = context.getResources().getDimensionPixelOffset(R.dimen.place_view_size);
    }

    public PlacesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        size = context.getResources().getDimensionPixelOffset(R.dimen.place_view_size);

    }

    /**
     * state picks the look: 1 shows number in white, 2 bold in the available colour, 3 shows row
     * in the unavailable colour, 0 hides the text; other values leave the label as inflated.
     */
    private static View createView(final Context context,int state,final int number,final int row) {

        // Inflating with no parent drops the cell's own root layout params, so setSeats supplies
        // width and height through GridLayout.LayoutParams.
        View view = LayoutInflater.from(context).inflate(R.layout.item_placeview, null);

        final StateView stateView = (StateView) view.findViewById(R.id.stateView);
        stateView.setState(state);

        final TextView txtNumber = (TextView) view.findViewById(R.id.txtNumber);

        switch (state)
        {
            case 1:
                txtNumber.setTextColor(context.getResources().getColor(R.color.colorWhite));
                txtNumber.setTypeface(null, Typeface.NORMAL);
                txtNumber.setText(number+"");
                break;
            case 2:
                txtNumber.setTextColor(context.getResources().getColor(R.color.place_available));
                txtNumber.setTypeface(null, Typeface.BOLD);
                txtNumber.setText(number+"");
                break;
            case 3:
                txtNumber.setText(""+row);
                txtNumber.setTextColor(context.getResources().getColor(R.color.place_unavailable));


                break;
            case 0:
                txtNumber.setVisibility(GONE);
                break;
        }
        // toggles between available (1) and selected (2)
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The state is read from the StateView on each click, so cells in state 0 or 3
                // ignore taps.
                if (stateView.getState() == 1)
                {
                    stateView.setState(2);
                    txtNumber.setTypeface(null, Typeface.BOLD);
                    txtNumber.setTextColor(context.getResources().getColor(R.color.place_available));
                }
                else if (stateView.getState() == 2)
                {
                    txtNumber.setTypeface(null, Typeface.NORMAL);
                    txtNumber.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    stateView.setState(1);
                }
            }
        });
        return view;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

    }

    public ArrayList<SeatItem> getSeats() {
        return seats;
    }

    public void setSeats(ArrayList<SeatItem> seats) {
        this.seats = seats;

        // A null list is stored and returns before removeAllViews, so cells from an earlier list
        // stay.
        if (seats==null) return;

        int max_x = 0;
        int max_y = 0;
        for(int i = 0;i<seats.size();i++)
        {
            if (max_x<seats.get(i).getSeat().getX()) max_x = seats.get(i).getSeat().getX();
            if (max_y<seats.get(i).getSeat().getY()) max_y = seats.get(i).getSeat().getY();
        }
        Log.d(TAG,"max_x = "+max_x);
        Log.d(TAG,"max_y = "+max_y);
        // The cells of an earlier seat list go first, so they neither stay on the grid nor fall
        // outside the new row and column counts.
        this.removeAllViews();
        // Specs use the one-based coordinates directly, so counts are the maximum plus one and row
        // 0 and column 0 stay empty; e.g. max_x 10 gives 11 columns, 0 to 10.
        this.setRowCount(max_y + 1);
        this.setColumnCount(max_x + 1);

        for (int i=0;i<seats.size();i++)
        {
            // Seats with x or y of 0 or less get no cell.
            if (seats.get(i).getSeat().getY()>0 && seats.get(i).getSeat().getX()>0) {
                Spec rowSpec = GridLayout.spec(seats.get(i).getSeat().getY());
                // Unlike PlacesDrawable, columns are not mirrored here: higher x goes further
                // right.
                Spec colSpec = GridLayout.spec(seats.get(i).getSeat().getX());
                Log.d(TAG,"seat_y = "+ seats.get(i).getSeat().getX());
                Log.d(TAG,"seat_x = "+ seats.get(i).getSeat().getY());
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec,colSpec);
                lp.width = size;
                lp.height = size;
                // Available seats get state 1 with their number; others get state 0, which hides
                // the number; row is passed as 0 and only shows in state 3.
                addView(createView(context,((seats.get(i).isAvailable())?1:0),seats.get(i).getSeat().getSeat(),0),lp);
            }
        }
    }


}

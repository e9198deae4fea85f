/*
 * Shows rule pages as an accordion list: each PageItem row shows its title, and tapping the row
 * toggles whether its text is shown. Open state is kept per position in expandedItems, sized once
 * from the constructor's list. The shared click listener reads the row position from the view tag
 * set by init, flips that flag, records the tap and asks for a rebind. On rebind, if the last row
 * has just been opened, the list scrolls so its text comes into view.
 */
package com.allatia.tviz2x45.screens.rules;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.PageItem;

import java.util.ArrayList;

public class RulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_NORMAL = 1;

    private LayoutInflater inflater;
    private RecyclerView mContainer;

    private ArrayList<PageItem> mItems = new ArrayList<PageItem>();
    private boolean[] expandedItems;
    /**
     * -1 means no pending tap. It is reset after the scroll below so that later rebinds of the
     * last row do not scroll again.
     */
    private int lastClickPos = -1;

    private int textColorNormal;
    private int textColorSelected;

    private BitmapDrawable upArrow;
    private BitmapDrawable downArrow;

    public RulesAdapter(Context context, ArrayList<PageItem> items) {
        inflater = LayoutInflater.from(context);
        mItems = items;
        // One flag per item, all false at start, so every rule begins collapsed. The array is
        // never resized, so positions must stay within the original list.
        expandedItems = new boolean[mItems == null ? 0 : mItems.size()];

        textColorNormal = context.getResources().getColor(R.color.text_color_black);
        textColorSelected = context.getResources().getColor(R.color.company_color);

        upArrow = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_hardware_keyboard_arrow_up));
        downArrow = new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_hardware_keyboard_arrow_down));
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headView = inflater.inflate(R.layout.item_rule_title_layout, parent, false);
                holder = new ViewHolderHeader(headView);
                break;
            case VIEW_TYPE_NORMAL:
                View view = inflater.inflate(R.layout.item_rules_layout, parent, false);
                holder = new ViewHolder(view);
                break;
        }

        // The parent given here is the RecyclerView itself, kept so onBindViewHolder can post the
        // delayed scroll on it.
        if (mContainer == null)
            mContainer = (RecyclerView) parent;

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_NORMAL: {
                ViewHolder holder = (ViewHolder) viewHolder;
                final PageItem item = mItems.get(position);
                boolean isSelected = expandedItems[position];
                holder.init(item, position, isSelected);

                // this click was last, it is expanded now, it needs scroll to bottom
                if (position == lastClickPos && position == getItemCount()-1 && isSelected) {
                    lastClickPos = -1;

                    // The scroll is posted 100 ms later instead of run during binding, when the
                    // row has not yet been measured with its text shown. It then scrolls down by
                    // the row's height.
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mContainer.scrollBy(0, viewHolder.itemView.getHeight());
                        }
                    }, 100);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    private View.OnClickListener expandedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the position that init stored on this row at its last bind.
            int pos = (int)v.getTag();
            expandedItems[pos] = !expandedItems[pos];
            lastClickPos = pos;

            // Rebinding only this position redraws its title color, arrow, background and text
            // visibility from the toggled flag.
            notifyItemChanged(pos);
        }
    };

    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolderHeader(View v) {
            super(v);
            title = (TextView) v;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        View divider;

        public ViewHolder(View v) {
            super(v);

            // One listener instance serves every row and tells the rows apart only by their tag.
            v.setOnClickListener(expandedClickListener);

            title = (TextView) v.findViewById(R.id.titleTextView);
            description = (TextView) v.findViewById(R.id.badge_description);
            divider = v.findViewById(R.id.dividerView);
        }

        public void init(PageItem item, int position, boolean isSelected) {
            itemView.setTag(position);
            title.setText(item.getName());
            description.setText(item.getText());
            // Open rows show the description, the selected text color, an up arrow and a light
            // background. Closed rows hide the text and show a down arrow.
            if (isSelected) {
                description.setVisibility(View.VISIBLE);
                title.setTextColor(textColorSelected);
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hardware_keyboard_arrow_up, 0);
                itemView.setBackgroundResource(R.color.windowBackgroundLight);
            } else {
                description.setVisibility(View.GONE);
                title.setTextColor(textColorNormal);
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_hardware_keyboard_arrow_down, 0);
                itemView.setBackgroundResource(R.color.dialog_background);
            }

            // no divider under the last item
            if (position == mItems.size() - 1)
                divider.setVisibility(View.GONE);
            else
                divider.setVisibility(View.VISIBLE);
        }
    }
}

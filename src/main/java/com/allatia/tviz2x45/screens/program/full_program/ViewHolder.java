/*
 * Wraps one row view and its type, and tags the view with its holder. clear resets the row's size
 * to MATCH_PARENT, so the view must already have layout params.
 */
package com.allatia.tviz2x45.screens.program.full_program;

import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {

    public View itemView;

    public int viewType;

    public ViewHolder(View v) {
        itemView = v;
        itemView.setTag(this);
    }

    public void clear() {
        // to clear view from last data
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(params);
    }
}

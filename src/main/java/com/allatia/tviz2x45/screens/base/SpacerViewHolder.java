/*
 * Row holder with no data: init does nothing, so the row shows only its inflated layout.
 */
package com.allatia.tviz2x45.screens.base;

import android.view.View;

public class SpacerViewHolder extends ViewHolderBase<Void> {
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void init(Void item) {}
}

/*
 * Base RecyclerView holder typed by its item: each subclass binds one item of type D in init.
 */
package com.allatia.tviz2x45.screens.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolderBase<D> extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    public abstract void init(D data);

}

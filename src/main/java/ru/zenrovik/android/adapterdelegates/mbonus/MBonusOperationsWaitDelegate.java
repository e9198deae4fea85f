/*
 * Shows match-bonus operations that are still waiting as RecyclerView rows, inside an adapter
 * split into delegates over one List<BaseObject>. isForViewType picks rows of type
 * MATCH_BONUS_OPERATION_WAIT, and onCreateViewHolder inflates the waiting-operation layout.
 * onBindViewHolder casts the row to MbOperation and hands it to populate. Apart from the type
 * constant and layout, the code is the same as MBonusOperationsRejectedDelegate.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.mbonus.MbOperation;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;

/**
 * Отчет матчбонус
 */

public class MBonusOperationsWaitDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public MBonusOperationsWaitDelegate(OnClickItem itemsClickListener) {
        super();
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The match rests on the type constant alone; rows carrying this type are assumed to be
        // MbOperation objects when bound.
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_OPERATION_WAIT;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_operation_wait, parent, false));
    }

    /**
     * Partial-update payloads are not used, so every bind fully repopulates the holder, and a
     * mismatched object class fails with ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MbOperation) items.get(position));
    }

    /**
     * The manager returns only holders made by this delegate, so the cast to ViewHolder is
     * valid.
     */
    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((ViewHolder) holder).recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtSumCap;
        private TextView txtSum;
        private TextView txtCurrency;
        private TextView txtNum;
        private TextView txtDate;
        private VectorCompatTextView coins;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each lookup runs once when the holder is built, so binds only call setText on cached
            // views.
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtSumCap = itemView.findViewById(R.id.txtSumCap);
            txtSum = itemView.findViewById(R.id.txtSum);
            txtCurrency = itemView.findViewById(R.id.txtCurrency);
            txtNum = itemView.findViewById(R.id.txtNum);
            txtDate = itemView.findViewById(R.id.txtDate);
            coins = itemView.findViewById(R.id.coins);
        }

        public void populate(final MbOperation operation) {
            // A null shop on the operation makes this line throw.
            txtTitle.setText(operation.getShop().getName());
            txtSum.setText(String.valueOf(operation.getOrder_sum()));
            txtCurrency.setText(UtilsMethods.getRuble());
            txtNum.setText("#"+operation.getId());
            // Day, month and four-digit year separated by dots is the pattern passed along with
            // the raw action date.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", operation.getAction_date()));
            coins.setText(String.valueOf(operation.getCoins_cashback()));

        }

        public void recycled() {
                // не нужно
        }

    }
}

/*
 * Renders an accepted bonus operation row. Items typed MATCH_BONUS_OPERATION_ACCEPTED are cast to
 * MbOperation, and their shop name, order sum, ruble sign, id, date and coin cashback are written
 * into text views. The row has no click handling and its recycle hook does nothing, so every value
 * it shows is set again on each bind.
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

public class MBonusOperationsAcceptedDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    /**
     * The listener is stored here and is not passed to any view by this delegate.
     */
    public MBonusOperationsAcceptedDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_OPERATION_ACCEPTED;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        // Inflating from the parent's context gives the row the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_operation_accepted, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MbOperation) items.get(position));
    }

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

        public ViewHolder(View view) {
            super(view);

            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtSumCap = (TextView) view.findViewById(R.id.txtSumCap);
            txtSum = (TextView) view.findViewById(R.id.txtSum);
            txtCurrency = (TextView) view.findViewById(R.id.txtCurrency);
            txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            coins = (VectorCompatTextView) view.findViewById(R.id.coins);


        }

        public void populate(final MbOperation item) {

            // getShop() must return a shop here; if it returns null, the bind throws a
            // NullPointerException.
            txtTitle.setText(item.getShop().getName());
            // The sum is shown through String.valueOf with no number formatting applied.
            txtSum.setText(String.valueOf(item.getOrder_sum()));
            // The currency symbol comes from UtilsMethods.getRuble() rather than from the item, so
            // every row shows the same currency.
            txtCurrency.setText(UtilsMethods.getRuble());
            // Example: an id of 42 is shown as "#42".
            txtNum.setText("#" + item.getId());
            // The action date is passed to DateUtilsEx together with the dd.MM.yyyy pattern, and
            // that helper produces the displayed text.
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getAction_date()));

            // The coin cashback is set as plain text through String.valueOf, like the sum.
            coins.setText(String.valueOf(item.getCoins_cashback()));

        }

        public void recycled() {
        }
    }
}

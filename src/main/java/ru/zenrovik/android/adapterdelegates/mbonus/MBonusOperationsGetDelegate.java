/*
 * Renders a bonus operation whose cashback can still be claimed. Items typed
 * MATCH_BONUS_OPERATION_GET are cast to MbOperation and shown with the same fields as accepted
 * operations, plus a claim button and a progress wheel. Tapping the button reports the item with
 * ButtonsConst.GOTO and the holder's current adapter position to the shared listener. While
 * isProcessing() is true the button is replaced by the progress wheel, so rebinding the row after
 * the flag changes switches between them.
 */
package ru.zenrovik.android.adapterdelegates.mbonus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.mbonus.MbOperation;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.VectorCompatTextView;

public class MBonusOperationsGetDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    /**
     * The listener may be null; the click handler checks it before calling.
     */
    public MBonusOperationsGetDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.MATCH_BONUS_OPERATION_GET;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflating from the parent's context gives the row the parent's theme.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ViewHolder(inflater.inflate(R.layout.item_list_matchbonus_operation_get, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((ViewHolder) holder).populate((MbOperation) items.get(position), position);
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
        private AppCompatButton btnGet;
        private ProgressWheel progress_wheel;

        public ViewHolder(View view) {
            super(view);

            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtSumCap = (TextView) view.findViewById(R.id.txtSumCap);
            txtSum = (TextView) view.findViewById(R.id.txtSum);
            txtCurrency = (TextView) view.findViewById(R.id.txtCurrency);
            txtNum = (TextView) view.findViewById(R.id.txtNum);
            txtDate = (TextView) view.findViewById(R.id.txtDate);
            coins = (VectorCompatTextView) view.findViewById(R.id.coins);
            btnGet = (AppCompatButton) view.findViewById(R.id.btnGet);
            progress_wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);


        }

        public void populate(final MbOperation item, final int position) {

            // getShop() must return a shop here; if it returns null, the bind throws a
            // NullPointerException.
            txtTitle.setText(item.getShop().getName());
            txtSum.setText(String.valueOf(item.getOrder_sum()));
            // The currency symbol is the same for every row because it comes from
            // UtilsMethods.getRuble(), not from the item.
            txtCurrency.setText(UtilsMethods.getRuble());
            // Example: an id of 42 is shown as "#42".
            txtNum.setText("#" + item.getId());
            txtDate.setText(DateUtilsEx.getRightSatelliteDay("dd.MM.yyyy", item.getAction_date()));

            coins.setText(String.valueOf(item.getCoins_cashback()));

            // Reports action 13 with the adapter position read at click time, so the caller can
            // locate the row. The listener is replaced on each bind.
            btnGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because a bound position goes stale after
                    // inserts or removals. NO_POSITION means the holder has no current position,
                    // for example while a layout is pending, and the tap is then dropped.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && MBonusOperationsGetDelegate.this.itemsClickListener != null) {
                        MBonusOperationsGetDelegate.this.itemsClickListener.onItemClick(item, ButtonsConst.GOTO, adapterPosition);
                    }
                }
            });


            // Both branches set both views, which matters for reused holders: a holder last bound
            // to a processing item gets its button back here. Example: when isProcessing() is
            // true, btnGet is hidden and the wheel is shown, so the button cannot be tapped again
            // until the item is rebound with the flag cleared.
            if(item.isProcessing()){
                btnGet.setVisibility(View.GONE);
                progress_wheel.setVisibility(View.VISIBLE);
            }else {
                btnGet.setVisibility(View.VISIBLE);
                progress_wheel.setVisibility(View.GONE);
            }

        }

        public void recycled() {
        }
    }
}

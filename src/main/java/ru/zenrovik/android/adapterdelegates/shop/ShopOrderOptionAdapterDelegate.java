/*
 * Builds a row for an ORDER_OPTIONS item and picks its control from the ui layout string. "radio"
 * shows a Spinner listing the choice labels. "stepper" shows a label with increase and decrease
 * buttons that move through the choices one step at a time. Both controls report the option name
 * and the chosen value through onProductOptionClick. The stepper also parses that value as an
 * integer for onQuantityChange and writes the selected index back into the option model, so a
 * later bind shows the same step. Each bind clears the container and adds the newly inflated
 * control.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickProductItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Choice;
import ru.zenrovik.android.models.shop.OrderOptionsCart;

public class ShopOrderOptionAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ShopProductItemAdapterDelegate";
    private LayoutInflater inflater;
    /**
     * The spinner listener calls this without a null check, so rows using "radio" need a non-null
     * listener. The stepper buttons check for null first.
     */
    private OnClickProductItem itemsClick;

    public ShopOrderOptionAdapterDelegate(Context context, OnClickProductItem itemsClick) {
        this.itemsClick = itemsClick;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only items typed ORDER_OPTIONS.
        return items.get(position).getObjectType() == ObjectTypes.ORDER_OPTIONS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ShopOrderOptionAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_shop_ui, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ShopOrderOptionAdapterDelegate.ViewHolder vh = (ShopOrderOptionAdapterDelegate.ViewHolder) holder;
        // The cast depends on ORDER_OPTIONS items being OrderOptionsCart instances.
        vh.populate((OrderOptionsCart) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout container;
        /**
         * Reassigned on every stepper bind. The button listeners read this field, so they update
         * the label from this holder's most recent bind.
         */
        private TextView txtQuantity;

        public ViewHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id.container);
        }


        public void populate(OrderOptionsCart item) {

            // Drops the control from the previous bind before a new one is inflated, so a recycled
            // row never shows two controls.
            container.removeAllViews();
            View v = null;
            // Only "radio" and "stepper" assign v; any other layout string leaves v null when it
            // reaches addView.
            switch (item.getUi().getLayout()) {

                case "radio":
                    // Inflated without a parent; the container adds it at the end of populate.
                    v = inflater.inflate(R.layout.item_shop_ui_choiser, null);
                    TextView optionTitle = v.findViewById(R.id.optionTitle);
                    optionTitle.setText(item.getUi().getTitle());
                    Spinner spinner = v.findViewById(R.id.spinner);
                    // Labels are added in choice order, so spinner position i always matches
                    // choices index i, which onItemSelected depends on.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < item.getOrder_option().getChoices().size(); i++) {
                        list.add(item.getOrder_option().getChoices().get(i).getLabel());
                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(inflater.getContext(), R.layout.item_shop_ui_choiser_item, list);
                    // Applying the adapter to our spinner
                    spinner.setAdapter(dataAdapter);

                    // The loop does not stop at the first match, so if several choices are flagged
                    // selected, the last one becomes the spinner's selection.
                    for (int i = 0; i < item.getOrder_option().getChoices().size(); i++) {
                        if (item.getOrder_option().getChoices().get(i).isSelected())
                            spinner.setSelection(i);
                    }

                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Maps the spinner position back to its choice and sends the option
                            // name with that choice's value, not its label.
                            itemsClick.onProductOptionClick(item.getOrder_option().getName(), item.getOrder_option().getChoices().get(position).getValue());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                    break;
                case "stepper":
                    v = inflater.inflate(R.layout.item_shop_ui_stepper, null);
                    TextView tTitle = v.findViewById(R.id.optionTitle);
                    txtQuantity = v.findViewById(R.id.txtQuantity);

                    tTitle.setText(item.getUi().getTitle());
                    // The stored selected index must be within the choices list, because get throws
                    // otherwise.
                    txtQuantity.setText(item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getLabel());

                    ImageView btnIncrease = v.findViewById(R.id.btnIncrease);
                    ImageView btnDecrease = v.findViewById(R.id.btnDecrease);

                    // A choice flagged selected overrides the stored index. For example, if the
                    // stored index is 0 and choice 2 is flagged, both the label and the stored
                    // index become 2. If several choices are flagged, the last one wins.
                    for (int i = 0; i < item.getOrder_option().getChoices().size(); i++) {
                        if (item.getOrder_option().getChoices().get(i).isSelected()) {
                            txtQuantity.setText(item.getOrder_option().getChoices().get(i).getLabel());
                            item.getOrder_option().setSelected(i);
                        }
                    }
                    btnIncrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Moves forward only while a next choice exists. With 3 choices and
                            // the index at 2, the check is 3 < 3, which is false, so nothing
                            // happens.
                            if (item.getOrder_option().getSelected() + 1 < item.getOrder_option().getChoices().size()) {
                                item.getOrder_option().setSelected(item.getOrder_option().getSelected() + 1);
                                txtQuantity.setText(item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getLabel());
                                if (itemsClick!=null) {
                                    itemsClick.onProductOptionClick(item.getOrder_option().getName(), item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getValue());
                                    try {
                                        // The chosen value must parse as an integer. If it
                                        // doesn't, the NumberFormatException is caught and
                                        // onQuantityChange is skipped, although
                                        // onProductOptionClick has already been called.
                                        int qty = Integer.parseInt(item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getValue());
                                        itemsClick.onQuantityChange(qty);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                    btnDecrease.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stops at the first choice; from index 0, pressing decrease does
                            // nothing.
                            if (item.getOrder_option().getSelected() - 1 >= 0) {
                                item.getOrder_option().setSelected(item.getOrder_option().getSelected() - 1);
                                txtQuantity.setText(item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getLabel());
                                if (itemsClick!=null) {
                                    itemsClick.onProductOptionClick(item.getOrder_option().getName(), item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getValue());
                                    try {
                                        int qty = Integer.parseInt(item.getOrder_option().getChoices().get(item.getOrder_option().getSelected()).getValue());
                                        itemsClick.onQuantityChange(qty);
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });


                    break;
            }

            // Adds whichever control this bind inflated to the emptied container.
            container.addView(v);

        }
    }
}

/*
 * Renders DESCRIPTION items as a title followed by the item's description strings, each on its own
 * line. The delegate inflates the description layout, casts the item to Description and has the
 * holder fill both text views.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.shop.Description;

public class ShopProductDescriptionAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "ShopProductItemAdapterDelegate";
    private LayoutInflater inflater;

    public ShopProductDescriptionAdapterDelegate(Context context) {

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // Claims only items typed DESCRIPTION.
        return items.get(position).getObjectType() == ObjectTypes.DESCRIPTION;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new ShopProductDescriptionAdapterDelegate.ViewHolder(inflater.inflate(R.layout.item_shop_product_description, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ShopProductDescriptionAdapterDelegate.ViewHolder vh = (ShopProductDescriptionAdapterDelegate.ViewHolder) holder;
        // The cast depends on DESCRIPTION items being Description instances.
        vh.populate((Description) items.get(position));
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView descriptionTitle;
        private TextView description;

        public ViewHolder(View view) {
            super(view);
            descriptionTitle = view.findViewById(R.id.descriptionTitle);
            description = view.findViewById(R.id.description);
        }

        public void populate(Description desc) {

            // The title comes from the item's ui block, not from the description list.
            descriptionTitle.setText(desc.getUi().getTitle());

            StringBuilder sb = new StringBuilder();

            // A newline goes only between entries. For example, ["a", "b", "c"] becomes "a\nb\nc"
            // with no trailing newline, and an empty list gives an empty string.
            for (int i = 0; i < desc.getDescription().size(); i++) {
                sb.append(desc.getDescription().get(i));
                if (i < desc.getDescription().size() - 1)
                    sb.append("\n");
            }

            description.setText(sb.toString());
        }
    }
}

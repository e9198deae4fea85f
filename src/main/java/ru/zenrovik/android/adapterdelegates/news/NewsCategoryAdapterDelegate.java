/*
 * Binds category objects into toggle buttons that show the category name and its checked state.
 * isForViewType takes CATEGORY positions, and onBindViewHolder casts them to Category. The
 * inflater comes from the context given to the constructor, not from the parent view. The holder
 * is static and needs only its own toggle view.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Category;
import ru.zenrovik.android.models.V2.ObjectTypes;

public class NewsCategoryAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Obtained once in the constructor as a system service of the given context, then used for
     * every holder.
     */
    private LayoutInflater inflater;

    public NewsCategoryAdapterDelegate(Context context) {
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.CATEGORY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new NewsCategoryViewHolder(inflater.inflate(R.layout.item_list_news_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ((NewsCategoryViewHolder)holder).populate((Category) items.get(position));
    }

    /**
     * Static because it uses nothing from the delegate; all it reads comes from the Category
     * passed to populate.
     */
    static class NewsCategoryViewHolder extends RecyclerView.ViewHolder {

        ToggleButton toggle;

        public NewsCategoryViewHolder(final View itemView) {
            super(itemView);
            toggle = itemView.findViewById(R.id.toggle);
        }

        public void populate(Category item) {
            // The same name is set as the on text, the off text and the current text, so the label
            // stays the same when the toggle changes state.
            toggle.setTextOff(item.getName());
            toggle.setTextOn(item.getName());
            toggle.setText(item.getName());
            // The checked state comes from the model on every bind, so a reused button matches its
            // new category.
            toggle.setChecked(item.isChecked());
            // The font is read from the app's assets on every bind, creating a new Typeface each
            // time; exo2_regular.ttf must be present there.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "exo2_regular.ttf");
            toggle.setTypeface(typeface);
            toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}

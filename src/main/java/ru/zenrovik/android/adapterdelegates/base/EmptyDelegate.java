/*
 * Shows EMPTY rows with a title and a message. When the item carries a positive drawable resource
 * id, the row also shows an icon tinted with a colour from a theme attribute. onBindViewHolder
 * casts each item to Empty and hands it to the holder's populate. When RecyclerView recycles a
 * holder of this type, its recycled method clears any Glide request on the image view.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Empty;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.UtilsMethods;

public class EmptyDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClickListener;

    public EmptyDelegate(OnClickItem itemsClickListener) {
        this.itemsClickListener = itemsClickListener;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Selection is by object type alone. The cast to Empty in onBindViewHolder depends on each
        // EMPTY item being an Empty, or it throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.EMPTY;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.populate((Empty) items.get(position));
    }

    @Override
    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder mHolder = (ViewHolder) holder;
        // Runs for each holder of this view type that RecyclerView puts back in its pool.
        mHolder.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtTitle;
        private TextView txtDescription;
        private ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        public void populate(Empty item) {
            // Both texts are always set; a null or empty title or message shows as empty, so a
            // reused holder keeps nothing from the previous row.
            txtTitle.setText(item.getTitle());
            txtDescription.setText(item.getMessage());

            // An id of zero or below means no icon, and the image view is left as it is.
            if(item.getRes_image() > 0) {
                img.setImageResource(item.getRes_image());
                AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
                // The tint colour is resolved from a theme attribute in the row's own context, not
                // from a fixed colour resource.
                int colorPrimary = UtilsMethods.themeAttributeToColor(R.attr.themed_icon_content_color, itemView.getContext(), 0);
                // mutate gives this view its own drawable state, so the tint doesn't spread to
                // other views that load the same resource.
                DrawableCompat.setTint(img.getDrawable().mutate(), colorPrimary);
            }
        }

        public void recycled() {
            // The null check covers a layout with no view of id img, since findViewById returns
            // null then.
            if (img != null)
                Glide.with(itemView.getContext()).clear(img);
        }
    }
}

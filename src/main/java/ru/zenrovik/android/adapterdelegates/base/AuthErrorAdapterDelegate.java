/*
 * Shows a row for each item whose object type is AUTH403, with a layout that has a title, a
 * description and a login button. A tap on that button becomes a LOGIN callback on the OnClickItem
 * passed in. The host adapter asks isForViewType about each position and creates holders through
 * onCreateViewHolder. It then binds them through onBindViewHolder, which casts the item and hands
 * it to the holder's populate.
 */
package ru.zenrovik.android.adapterdelegates.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.auth.Auth403;

public class AuthErrorAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;

    public AuthErrorAdapterDelegate(OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(List<BaseObject> items, int position) {
        // Only the object type decides here. The cast in onBindViewHolder relies on every AUTH403
        // item being an Auth403, or it throws ClassCastException.
        return items.get(position).getObjectType() == ObjectTypes.AUTH403;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_list_auth_error, parent, false));
    }

    @Override
    protected void onBindViewHolder(List<BaseObject> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        ViewHolder mHolder = (ViewHolder) holder;
        mHolder.populate((Auth403) items.get(position));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle;
        private TextView txtDescription;
        private AppCompatButton btnLogin;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            btnLogin = (AppCompatButton) itemView.findViewById(R.id.btnLogin);
        }

        public void populate(final Auth403 item) {
            // A new listener is set on each bind, so a reused holder reports the item it now shows
            // rather than the one it showed before. The position passed to the callback is always
            // 0.
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, the tap does nothing.
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, ButtonsConst.LOGIN, 0);
                }
            });
        }
    }
}

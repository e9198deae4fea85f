/*
 * Renders the like, dislike and share row under a news detail, for list entries whose object type
 * is NEWS_DETAIL_FOOTER. Binding shows the two counters and sets the like and dislike icons from
 * the item's user_liked value: -1 checks dislike, 1 checks like, 0 checks neither. Every tap is
 * forwarded to the OnClickItem callback with a ButtonsConst code and the bound position. For a
 * logged-in user, a like or dislike tap first changes user_liked on the item itself, so the
 * callback already receives the new state.
 */
package ru.zenrovik.android.adapterdelegates.news;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.NewsDetailFooter;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.preferences.PreferenceHelper;
import ru.zenrovik.android.widgets.CheckableImageView;

public class NewsDetailFooterAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "NewsDetailFooterAdapterDelegate";

    /**
     * Receives share, like and dislike taps. It may be null, and each handler checks it on every
     * tap, so with no callback a tap only changes the item's user_liked.
     */
    private OnClickItem itemsClick;
    /**
     * Built from the constructor's Context and read inside the like and dislike handlers, so login
     * state is checked when the user taps, not when the row is bound.
     */
    private PreferenceHelper preference;

    public NewsDetailFooterAdapterDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;

        preference = new PreferenceHelper(context);
    }


    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The delegate is chosen by object type alone, and onBindViewHolder then casts the entry
        // to NewsDetailFooter without a further check.
        return (items.get(position).getObjectType() == ObjectTypes.NEWS_DETAIL_FOOTER);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's own layout params be resolved.
        return new FooterViewHolder(inflater.inflate(R.layout.item_list_news_detail_footer, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((FooterViewHolder) holder).populate((NewsDetailFooter) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((FooterViewHolder) holder).recycled();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        private View layoutShare;
        private View layoutLike;
        private View layoutDislike;

        private CheckableImageView img_like;
        private CheckableImageView img_dislike;
        private TextView txtLike;
        private TextView txtDislike;

        public FooterViewHolder(View itemView) {
            super(itemView);

            txtLike = itemView.findViewById(R.id.txtLike);
            txtDislike = itemView.findViewById(R.id.txtDislike);
            layoutShare = itemView.findViewById(R.id.layoutShare);
            layoutDislike = itemView.findViewById(R.id.layoutDislike);
            layoutLike = itemView.findViewById(R.id.layoutLike);
            img_dislike = itemView.findViewById(R.id.imgDislike);
            img_like = itemView.findViewById(R.id.imgLike);

        }

        /**
         * All three listeners are replaced on every bind, so a reused holder reports the item and
         * position of its latest bind, not of an earlier one.
         */
        public void populate(final NewsDetailFooter item, final int position) {
            txtLike.setText(String.valueOf(item.getLikes()));
            txtDislike.setText(String.valueOf(item.getDislikes()));

            // Share never touches the item's state; it only forwards the SHARE code with the item
            // and position.
            layoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, ButtonsConst.SHARE, position);
                }
            });

            //Click item
            layoutDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Если пользователь прошел авторизацию
                    if (preference.isLogin()) {

                        // Dislike cycle: -1 goes to 0, while 1 and 0 both go to -1. For example, a
                        // liked item (1) becomes disliked (-1), and a second tap brings it back to
                        // 0. Any other value is left unchanged. Neither the icons nor the counters
                        // are redrawn here; they change only when the row is bound again.
                        switch (item.getUser_liked()) {
                            case -1:
                                item.setUser_liked(0);
                                break;
                            case 1:
                                item.setUser_liked(-1);
                                break;
                            case 0:
                                item.setUser_liked(-1);
                                break;
                        }
                    }

                    // The callback runs whether or not the user is logged in. For a logged-out
                    // user it receives DISLIKE with user_liked left as it was.
                    if (itemsClick != null)
                        itemsClick.onItemClick(item, ButtonsConst.DISLIKE, position);

                }
            });

            layoutLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Если пользователь прошел авторизацию сразу обновляем состояние чекбокса
                    if (preference.isLogin()) {

                        // Like cycle mirrors dislike: 1 goes to 0, while -1 and 0 both go to 1.
                        // For example, a disliked item (-1) becomes liked (1) in one tap.
                        switch (item.getUser_liked()) {
                            case -1:
                                item.setUser_liked(1);
                                break;
                            case 1:
                                item.setUser_liked(0);
                                break;
                            case 0:
                                item.setUser_liked(1);
                                break;
                        }
                    }

                    if (itemsClick != null)
                        itemsClick.onItemClick(item, ButtonsConst.LIKE, position);
                }
            });

            Log.d(TAG, "item.getUser_liked() = " + item.getUser_liked());
            // Each known case sets both icons, so a reused holder does not keep the previous
            // item's checks. A user_liked outside -1..1 matches no case and leaves both icons as
            // they were.
            switch (item.getUser_liked()) {
                case -1:
                    img_dislike.setChecked(true);
                    img_like.setChecked(false);
                    break;
                case 1:
                    img_dislike.setChecked(false);
                    img_like.setChecked(true);
                    break;
                case 0:
                    img_dislike.setChecked(false);
                    img_like.setChecked(false);
                    break;
            }

        }

        public void recycled() {

        }
    }

}

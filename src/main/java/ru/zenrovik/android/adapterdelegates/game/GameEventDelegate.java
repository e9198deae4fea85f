/*
 * Renders GAME_EVENT entries as a row with a minute, HTML-formatted event text, a state icon and
 * an optional background banner. The inflater is created lazily from the first parent's context.
 * Each bind casts the entry to Interactive and fills a GameViewHolder, and taps go to OnClickItem
 * with ButtonsConst.EVENT. onViewRecycled pairs with populate: it cancels the Glide load started
 * for the banner, so a pooled row drops its image request.
 */
package ru.zenrovik.android.adapterdelegates.game;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.BaseAdapter;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Interactive;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class GameEventDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "GameEventDelegate";

    //inflaters (will be provided by context)
    private LayoutInflater inflater;

    private OnClickItem itemsClick;
    private BaseAdapter adapter;

    public GameEventDelegate(OnClickItem itemsClick, BaseAdapter adapter) {
        this.itemsClick = itemsClick;
        this.adapter = adapter;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.GAME_EVENT; //Ивент
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The inflater is created on the first holder creation and reused afterwards, so it stays
        // tied to that first parent's context.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new GameViewHolder(inflater.inflate(R.layout.item_list_game_event, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((GameViewHolder) holder).populate((Interactive) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((GameViewHolder) holder).recycled();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {

        private AdjustableImageView topBanner;
        private ImageView icon;
        private TextView txtMinute;
        private TextView txtTitle;

        public GameViewHolder(View itemView) {
            super(itemView);
            topBanner = itemView.findViewById(R.id.topBanner);
            icon = itemView.findViewById(R.id.icon);
            txtMinute = itemView.findViewById(R.id.txtMinute);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }

        public void populate(final Interactive item, final int position) {

            // The banner is hidden at the start of every bind and shown again only when a
            // background URL exists, so a reused row does not keep a previous item's banner
            // visible.
            topBanner.setVisibility(View.GONE);
            if (item.getEvent() != null) {
                // Текст события
                txtTitle.setText(Html.fromHtml(item.getEvent().getHTMLText()));
                txtMinute.setText(item.getEvent().getTime());

                // getResByState supplies a drawable resource id. It must name an existing
                // resource, or getDrawable throws Resources.NotFoundException.
                icon.setImageDrawable(itemView.getContext().getResources().getDrawable(item.getEvent().getResByState()));
            } else {
                // Text and icon are reset so a reused row shows nothing from its previous event.
                txtTitle.setText(null);
                txtMinute.setText(null);
                icon.setImageDrawable(null);
            }

            // TextUtils.isEmpty treats both a null and a zero-length URL as absent.
            if (item.getBg() != null && !TextUtils.isEmpty(item.getBg().getUrl())) {
                Glide.with(itemView.getContext()).clear(topBanner);
                // asBitmap decodes a static bitmap, so an animated source shows only one frame.
                // The 30%-size thumbnail appears first.
                Glide.with(itemView.getContext()).asBitmap().load(item.getBg().getUrl()).thumbnail(0.3f).into(topBanner);
                topBanner.setVisibility(View.VISIBLE);
            }

            // Обработчики клика
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemsClick != null) {
                        // The position captured at bind time is passed, so it can be stale if
                        // items moved without this row being rebound.
                        itemsClick.onItemClick(item, ButtonsConst.EVENT, position);
                    }
                }
            });
        }

        public void recycled() {
            // Cancels the banner request and releases its bitmap when RecyclerView returns this
            // holder to the pool.
            if (itemView.getContext() != null && topBanner != null) {
                Glide.with(itemView.getContext()).clear(topBanner);
            }
        }
    }
}

/*
 * Renders the GAME_WINNERS entry as one row whose container holds a sub-row per winner, each
 * inflated from its own layout. onCreateViewHolder creates the delegate's shared inflater on first
 * use from the parent's context. The holder's populate reuses that same inflater for every winner,
 * so binding depends on a holder having been created through this delegate first. For each winner,
 * populate fills the name, formatted points and prize name, adds the sub-row in order, then loads
 * a round avatar through Glide or falls back to a default avatar.
 */
package ru.zenrovik.android.adapterdelegates.game_statistic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.game.Winner;
import ru.zenrovik.android.models.game.Winners;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.CropCircleTransformationEx;

public class GameWinnersDelegate extends AdapterDelegate<List<BaseObject>> {

    private static final String TAG = "GameWinnersDelegate";
    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    /**
     * The context argument is not kept; the inflater is taken from the parent when the first view
     * is created.
     */
    public GameWinnersDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.GAME_WINNERS;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Created once and stored in the field because ViewHolder.populate also inflates through
        // it.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return new GameWinnersDelegate.ViewHolder(inflater.inflate(R.layout.item_list_game_top_win, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((GameWinnersDelegate.ViewHolder)holder).populate((Winners) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((GameWinnersDelegate.ViewHolder)holder).recycled();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView topBanner;
        private LinearLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }

        public void populate(Winners arg) {
            // A reused holder still carries the rows from its previous bind, so they are removed
            // before rebuilding; without this, winners from earlier binds would pile up.
            container.removeAllViews();
            // A null winners list leaves the container empty.
            if(arg.getWinners() != null) {
                for (int i = 0; i < arg.getWinners().size();i++) {
                    // Each winner gets a freshly inflated view, so any text not set below keeps
                    // the layout default rather than a previous winner's value.
                    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_list_game_winner, null);
                    ImageView imgLogo = root.findViewById(R.id.imgLogo);
                    TextView txtFio = root.findViewById(R.id.txtFio);
                    TextView txtPoints = root.findViewById(R.id.txtPoints);
                    TextView txtDescription = root.findViewById(R.id.txtDescription);
                    // getUser() is read without a check, so every entry needs a user.
                    txtFio.setText(arg.getWinners().get(i).getUser().getUsername());
                    txtPoints.setText(UtilsMethods.numFormat(arg.getWinners().get(i).getPoints()));
                    // Prize is optional; without one the description stays as inflated.
                    if(arg.getWinners().get(i).getPrize() != null) {
                        txtDescription.setText(arg.getWinners().get(i).getPrize().getName());
                    }
                    // Adding at index i keeps the sub-rows in the same order as the winners list.
                    container.addView(root, i);
                    // A URL is loaded only when both the image and its thumb exist; otherwise the
                    // default avatar is loaded.
                    if(arg.getWinners().get(i).getUser().getImage() != null && arg.getWinners().get(i).getUser().getImage().getThumb() != null) {
                        // thumbnail(0.3f) first shows a version at 30% of full size, the transform
                        // crops the image to a circle, and a failed load falls back to the default
                        // avatar.
                        Glide.with(itemView.getContext()).asBitmap().load(arg.getWinners().get(i).getUser().getImage().getThumb().getUrl())
                                .thumbnail(0.3f)
                                .apply(new RequestOptions().transform(new CropCircleTransformationEx(itemView.getContext())).error(R.drawable.ic_profile_avatar))
                                .into(imgLogo);
                    } else {
                        // The fallback avatar is loaded without the circle-crop transform.
                        Glide.with(itemView.getContext()).asBitmap().load(R.drawable.ic_profile_avatar)
                                .thumbnail(0.3f)
                                .into(imgLogo);
                    }
                }
            }
        }

        public void recycled() {

        }
    }
}

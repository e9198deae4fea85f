/*
 * Draws section header rows for entries of type HEADER, which are MainHeader objects.
 * onBindViewHolder casts the entry and hands it to the holder. The holder sets the header text and
 * the top gap, shows a "more" label with a tap handler for clickable headers, and loads a
 * tournament logo. That logo comes from the header's attached object, which is read as a
 * SecondScreenGame. The inflater is created lazily from the parent's context, and onViewRecycled
 * cancels the logo load.
 */
package ru.zenrovik.android.adapterdelegates.match_center;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.Image;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.fwc.SecondScreenGame;
import ru.zenrovik.android.models.tournament.MainHeader;

public class MatchCenterHeaderDelegate extends AdapterDelegate<List<BaseObject>> {

    private final static String TAG = "MatchCenterHeaderDelegate";
    /**
     * Stays null until the first onCreateViewHolder call, which builds it from the parent's
     * context. The constructor does not keep a Context.
     */
    private LayoutInflater inflater;

    private OnClickItem itemsClick;

    public MatchCenterHeaderDelegate(Context context, OnClickItem itemsClick){
        this.itemsClick = itemsClick;
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        return items.get(position).getObjectType() == ObjectTypes.HEADER;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The null check means the system service is fetched only once for all rows this delegate
        // creates.
        if (inflater == null) {
            inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        return new ViewHolder(inflater.inflate(R.layout.item_list_matchcenter_header, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every HEADER entry is expected to be a MainHeader. Any other class throws
        // ClassCastException.
        MainHeader item = (MainHeader) items.get(position);
        viewHolder.populate(item, position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.recycled();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View topPadding;

        private TextView txtHeader;

        private TextView txtMore;

        private ImageView imgLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtHeader = itemView.findViewById(R.id.txtHeader);
            txtMore = itemView.findViewById(R.id.txtMore);
            topPadding = itemView.findViewById(R.id.topPadding);
            imgLogo = itemView.findViewById(R.id.imgLogo);
        }

        public void populate(final MainHeader item, final int position){
            txtHeader.setText(item.getText());
            // With padding_first set, the top gap is hidden only at position 0, so the first
            // header sits flush at the top. At any other position, or with the flag off, the gap
            // is shown.
            if (item.isPadding_first()){
                topPadding.setVisibility(position==0 ? View.GONE : View.VISIBLE);
            } else {
                topPadding.setVisibility(View.VISIBLE);
            }

            // Clickable headers show txtMore and report taps with ButtonsConst.HEADER.
            // setOnClickListener makes the view clickable again, so this branch needs no explicit
            // setClickable(true).
            if (item.isClickable()){
                txtMore.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemsClick != null){
                            itemsClick.onItemClick(item, ButtonsConst.HEADER, position);
                        }
                    }
                });

            } else {
                // Non-clickable headers hide txtMore and switch off view clickability.
                itemView.setClickable(false);
                txtMore.setVisibility(View.GONE);
            }

            // Cancels any logo request left over from the header this holder showed before.
            Glide.with(itemView.getContext()).clear(imgLogo);

            // The attached object is cast to SecondScreenGame. A non-null object of another class
            // throws ClassCastException. A null object, or a game without a tournament, takes the
            // last branch and shows ic_fc_logo_holder.
            if (((SecondScreenGame)item.getObject()!=null) &&
                    ((SecondScreenGame)item.getObject()).getTournament()!=null){

                Image image = ((SecondScreenGame)item.getObject()).getTournament().getLogo();

                // TextUtils.isEmpty covers both a null and an empty URL. Either one shows
                // ic_fc_logo_holder instead of attempting a network load.
                if (image!=null && !TextUtils.isEmpty(image.getUrl())){
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(image.getUrl())
                            .thumbnail(0.3f)
                            .apply(new RequestOptions().error(R.drawable.ic_fc_logo_holder))
                            .into(imgLogo);
                } else {
                    Glide.with(itemView.getContext())
                            .asBitmap()
                            .load(R.drawable.ic_fc_logo_holder)
                            .thumbnail(0.3f)
                            .into(imgLogo);
                }


            } else {

                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(R.drawable.ic_fc_logo_holder)
                        .thumbnail(0.3f)
                        .into(imgLogo);
            }
        }

        /**
         * Releases only the logo load, the one asynchronous resource this holder starts.
         */
        public void recycled(){
            if (itemView.getContext() != null){
                if (imgLogo!=null) {
                    Glide.with(itemView.getContext()).clear(imgLogo);
                }
            }
        }
    }
}

/*
 * Renders on-air schedule rows showing a channel name, program title, start and finish times, an
 * age rating, a progress bar, a channel logo and a program image. The delegate takes rows whose
 * object type is ON_AIR_ITEM and binds each OnAirItem through the holder's populate. Row and
 * program taps are forwarded to the OnClickItem given to the constructor. Progress is worked out
 * from the clock at bind time only, so the bar moves only when the row is bound again. Recycling
 * clears both Glide targets.
 */
package ru.zenrovik.android.adapterdelegates.onAir;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;

import java.util.Calendar;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.ButtonsConst;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.OnAirItem;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.utils.DateUtilsEx;
import ru.zenrovik.android.widgets.AdjustableImageView;
import ru.zenrovik.android.widgets.SimpleProgressBar;

public class OnAirAdapterDelegate extends AdapterDelegate<List<BaseObject>> {

    /**
     * Created lazily on the first onCreateViewHolder from that parent's context and reused for
     * every later holder.
     */
    private LayoutInflater inflater;
    private OnClickItem itemsClick;
    private static final String TAG = "OnAirAdapterDelegate";

    public OnAirAdapterDelegate(Context context, OnClickItem itemsClick) {

        this.itemsClick = itemsClick;

    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {

        // 205: on-air item type
        return items.get(position).getObjectType() == ObjectTypes.ON_AIR_ITEM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return new OnAirViewHolder(inflater.inflate(R.layout.item_list_on_air_v1, parent, false));
    }

    /**
     * Payloads are ignored; the row is cast to OnAirItem and fully repopulated.
     */
    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ((OnAirViewHolder) holder).populate((OnAirItem) items.get(position));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        ((OnAirViewHolder) holder).recycled();
    }

    class OnAirViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTime;
        private TextView txtTime1;
        private TextView txtChannel;
        private TextView txtProgram;
        private TextView txtPg;
        private AdjustableImageView imgLogo;
        private ImageView imgProgram;
        private ImageView program;

        private SimpleProgressBar progress;

        public OnAirViewHolder(View view) {
            super(view);

            progress = view.findViewById(R.id.progress);
            txtTime = view.findViewById(R.id.txtTime);
            txtTime1 = view.findViewById(R.id.txtTime1);
            txtChannel = view.findViewById(R.id.txtChannel);
            txtProgram = view.findViewById(R.id.txtProgram);
            imgLogo = view.findViewById(R.id.imgLogo);
            imgProgram = view.findViewById(R.id.imgProgram);
            program = view.findViewById(R.id.program);
            txtPg = view.findViewById(R.id.txtPg);
        }

        public void populate(final OnAirItem item) {

            // The rating is shown only when it is non-empty and does not contain the text "null".
            // For example, "16+" is shown, while "" or "null" hides the view with GONE.
            if (!TextUtils.isEmpty(item.getPg()) && (item.getPg() == null || !item.getPg().contains("null"))) {
                txtPg.setVisibility(View.VISIBLE);
                txtPg.setText(item.getPg());
            }
            else
                txtPg.setVisibility(View.GONE);

            // Both times are compared below with Calendar's current millisecond time, so they must
            // be epoch milliseconds as well.
            long start = DateUtilsEx.getCorrectDateInMillis(item.getDt_start());
            long end = DateUtilsEx.getCorrectDateInMillis(item.getDt_finish());

            String sStart = DateUtilsEx.getCorrectedDate("HH:mm", start);
            String sFinish = DateUtilsEx.getCorrectedDate("HH:mm", end);

            txtTime.setText(sStart);
            txtTime1.setText(sFinish);
            txtChannel.setText(item.getChannel().getTitle());

            // An empty subtitle shows the title alone; otherwise the title and subtitle go on two
            // lines.
            if (TextUtils.isEmpty(item.getSubtitle()))
                txtProgram.setText(item.getTitle());
            else
                txtProgram.setText(item.getTitle() + "\n" + item.getSubtitle());

            long now = Calendar.getInstance().getTimeInMillis();

            // Three cases: not started gives 0 of 1 (an empty bar), running gives elapsed of
            // total, and finished gives 1 of 1 (a full bar). For example, start 10:00, end 11:00
            // and now 10:15 give a max of 3,600,000 and a progress of 900,000, a quarter.
            if (start > now) {
                progress.setMaxProgress(1);
                progress.setProgress(0);
            } else if (start <= now && end > now) {
                // The int casts hold for spans under about 24.8 days of milliseconds.
                progress.setMaxProgress((int) (end - start));
                progress.setProgress((int) (now - start));
            } else {
                progress.setMaxProgress(1);
                progress.setProgress(1);
            }

            // The logo is cleared before the null check, so a channel without a logo does not keep
            // the previous row's logo.
            Glide.with(itemView.getContext()).clear(imgLogo);
            if (item.getChannel().getLogo() != null) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getChannel().getLogo().getUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.3f)
                        .into(imgLogo);
            }

            // The program image is cleared and loaded only when the channel has one; both loads
            // cache the source and the result on disk.
            if (item.getChannel().getImage() != null) {
                Glide.with(itemView.getContext()).clear(imgProgram);
                Glide.with(itemView.getContext())
                        .load(item.getChannel().getImage().getUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .thumbnail(0.3f)
                        .into(imgProgram);
            }

            // A row tap reports 0 as the button and 0 as the position; a tap on the program view
            // reports GOTO instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, 0, 0);
                    }
                }
            });
            program.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d(TAG, "1111");
                    if (itemsClick != null) {
                        Log.d(TAG, "2222");
                        itemsClick.onItemClick(item, ButtonsConst.GOTO, 0);
                    }
                }
            });
        }

        /**
         * Called from onViewRecycled to cancel and free both image requests for the reused view.
         */
        public void recycled() {

            if (imgProgram != null) {

                Glide.with(itemView)
                        .clear(imgProgram);

            }

            if(imgLogo != null){

                Glide.with(itemView)
                        .clear(imgLogo);
            }
        }
    }
}

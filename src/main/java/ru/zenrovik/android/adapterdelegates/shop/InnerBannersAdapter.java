/*
 * Shows shop banners in a RecyclerView and drives each one through a state kept on the Banner
 * itself, which also serves as the view type. A banner in state 0 shows a progress wheel, moves to
 * state 1 and is rebound 200 ms later. State 1 only keeps the wheel up, and state 2 loads the
 * banner image with Glide. After a banner's first successful image load its row is rebound once
 * and IOnClickItem.onLoadImageBanner fires. Taps on clickable banners report a click URL built
 * from the banner id, user token and space id.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.V2.Banner;
import ru.zenrovik.android.utils.UtilsMethods;
import ru.zenrovik.android.widgets.AdjustableImageView;

public class InnerBannersAdapter extends RecyclerView.Adapter<InnerBannersAdapter.ViewHolder> {

    private static final String TAG = "InnerBannersAdapter";

    private ArrayList<Banner> list;
    private IOnClickItem mIOnClickItem;

    /**
     * BUTTON_ITEM doubles as the initial banner state in populate and as the action type passed to
     * onClickItem.
     */
    public static final int BUTTON_ITEM = 0;
    public static final int BUTTON_RESUME = 1;

    private int last_banner_id = -1;

    /**
     * Holds the RecyclerView's context only while the adapter is attached; it is null before
     * attachment and after detachment.
     */
    private Context context;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        context = null;
    }

    public InnerBannersAdapter(ArrayList<Banner> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the banner's current state, so changing the state and notifying makes
        // RecyclerView bind a holder created for the new state.
        return list.get(position).getState();
    }

    @NonNull
    @Override
    public InnerBannersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_shop_banner_image, parent, false), inflater, type);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerBannersAdapter.ViewHolder holder, final int position) {

        holder.populate(list.get(position), position);
    }


    public void remove_by_type(int type, boolean flag) {
        list.size();
    }

    public void remove_by_type_wn(int type, boolean flag) {
        list.size();
    }

    public interface IOnClickItem {
        /**
         * Called after a banner's image loads while its isFirst flag is still set.
         */
        void onLoadImageBanner();

        void onClickItem(String image, int id, int actionType);
    }

    public void setOnItemClick(IOnClickItem mIOnClickItem) {
        this.mIOnClickItem = mIOnClickItem;
    }


    // Moves a freshly bound banner into the loading state
    private void updateBanner(String banner_id, int position) {

        // The early return makes the call idempotent: binding a banner that is already loading
        // changes nothing.
        if (list.get(position).getState() == 1) return;

        list.get(position).setState(1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LayoutInflater inflater;
        private AdjustableImageView imagePreview;
        private View main;
        private int type;

        private ProgressWheel progress;

        public ViewHolder(View itemView, LayoutInflater inflater, int type) {
            super(itemView);
            this.inflater = inflater;
            this.type = type;

            imagePreview = (AdjustableImageView) itemView.findViewById(R.id.imagePreview);
            progress = (ProgressWheel) itemView.findViewById(R.id.progress);
            main = itemView.findViewById(R.id.main);
        }

        public String getBannerUrl(int id, String cart_id) {
            // The id fills the path, the space id fills space_id, the token comes from
            // UtilsMethods and device_id is sent empty.
            return String.format("https://api.example/banner/click/%s?token=%s&space_id=%s&device_id=&device_type=2", String.valueOf(id), UtilsMethods.getUserToken(), cart_id);
        }

        public void populate(final Banner item, final int position) {
            switch (item.getState()) {

                // Trace for a banner in state 0 at position 3: the wheel shows and updateBanner
                // sets state 1. 200 ms later notifyItemChanged(3) makes RecyclerView ask
                // getItemViewType again, get 1, and bind a type-1 holder that falls into case 1.
                case BUTTON_ITEM:
                    Log.d(TAG, "state init position = " + position);
                    progress.setVisibility(View.VISIBLE);
                    updateBanner(item.getSpace_id(), position);
                    // Handler() with no looper binds to the current thread's looper, the main
                    // thread during binding, so the delayed notify runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InnerBannersAdapter.this.notifyItemChanged(position);
                        }
                    }, 200);
                    break;
                case 1:
                    progress.setVisibility(View.VISIBLE);
                    Log.d(TAG, "state load position = " + position);
                    break;

                case 2:
                    Log.d(TAG, "state load complete position  = " + position);
                    Log.d(TAG, "state load complete item.image = " + item.image);

                    progress.setVisibility(View.VISIBLE);
                    // Clearing first stops a request started for whatever this reused holder
                    // showed before from finishing over the new banner.
                    Glide
                            .with(itemView.getContext())
                            .clear(imagePreview);

                    // thumbnail(0.3f) also requests a copy at 30% of the target size, which can
                    // appear before the full bitmap arrives.
                    Glide.with(imagePreview.getContext())
                            .asBitmap()
                            .load(item.image)
                            .thumbnail(0.3f)
                            .listener(new RequestListener<Bitmap>() {

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    progress.setVisibility(View.GONE);
                                    imagePreview.setVisibility(View.VISIBLE);

                                    // The notify is posted rather than called directly because
                                    // Glide can deliver a cached bitmap synchronously inside
                                    // into(), during binding, when RecyclerView rejects change
                                    // notifications.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // isFirst limits this to one rebind: the rebind runs
                                            // case 2 again and reloads, but the flag is already
                                            // false, so it stops there instead of looping.
                                            if (item.isFirst()) {
                                                notifyItemChanged(position);
                                                item.setFirst(false);
                                                if (mIOnClickItem != null)
                                                    mIOnClickItem.onLoadImageBanner();
                                            }
                                        }
                                    });

                                    // Returning false lets Glide still put the bitmap into
                                    // imagePreview.
                                    return false;
                                }


                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's default failure handling. The
                                    // progress wheel is hidden.
                                    progress.setVisibility(View.GONE);
                                    return false;
                                }
                            })
                            .into(imagePreview);
                    break;
            }


            // Set on every bind, replacing any listener left by an earlier banner on this holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.isIs_clickable()) {
                        Log.d(TAG, "UUUU5");
                        String url = getBannerUrl(item.getId(), item.getSpace_id());
                        // The listener is read at tap time, so one registered after binding is
                        // still used.
                        IOnClickItem mIOnClickItem = InnerBannersAdapter.this.mIOnClickItem;
                        if (mIOnClickItem != null)
                            mIOnClickItem.onClickItem(url, item.getId(), BUTTON_ITEM);
                    }
                }
            });
        }


    }
}

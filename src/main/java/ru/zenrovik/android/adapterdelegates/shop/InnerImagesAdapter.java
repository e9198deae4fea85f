/*
 * Shows a list of image URLs as product image rows, loading each picture with Glide while a
 * progress wheel spins, and reports taps through IOnClickItem. onBindViewHolder passes the URL and
 * position to ViewHolder.populate. populate clears any earlier request on the reused image view
 * and starts the new load. It hides the wheel on success or failure and sets a click listener that
 * hands back the URL.
 */
package ru.zenrovik.android.adapterdelegates.shop;

import android.graphics.Bitmap;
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
import ru.zenrovik.android.widgets.AdjustableImageView;

public class InnerImagesAdapter extends RecyclerView.Adapter<InnerImagesAdapter.ViewHolder> {

	/**
	 * The caller's list is kept by reference, so changes made to it show up after a notify call.
	 */
	private ArrayList<String> list;
	private IOnClickItem mIOnClickItem;

	public static final int BUTTON_ITEM = 0;
	public static final int BUTTON_RESUME = 1;

	public InnerImagesAdapter(ArrayList<String> list) {
		this.list = list;
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void removeExtends() {
		remove_by_type_wn(10, true);
		remove_by_type_wn(8, true);
	}

	@NonNull
	@Override
	public InnerImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// getItemViewType is not overridden, so type here is the default 0 for every row.
		return new ViewHolder(inflater.inflate(R.layout.item_shop_product_image, parent, false), inflater, type);
	}

	@Override
	public void onBindViewHolder(@NonNull InnerImagesAdapter.ViewHolder holder, int position) {
		holder.populate(list.get(position), position);
	}


	public void remove_by_type(int type, boolean flag) {
		list.size();
	}

	public void remove_by_type_wn(int type, boolean flag) {
		list.size();
	}

	public interface IOnClickItem {
		void onClickItem(String s, int id, int actionType);
	}

	public void setOnItemClick(IOnClickItem mIOnClickItem) {
		this.mIOnClickItem = mIOnClickItem;
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		LayoutInflater inflater;
		public AdjustableImageView imagePreview;
		private int type;
		ProgressWheel progress;

		public ViewHolder(View itemView, LayoutInflater inflater, int type) {
			super(itemView);
			this.inflater = inflater;
			this.type = type;


			imagePreview = (AdjustableImageView) itemView.findViewById(R.id.imagePreview);
			progress = (ProgressWheel) itemView.findViewById(R.id.progress);
		}


		public void populate(final String item, final int position) {
			// The wheel is shown again because an earlier load on this reused holder may have
			// hidden it.
			progress.setVisibility(View.VISIBLE);
			// Clearing first cancels the previous item's request on this view so its image cannot
			// arrive over the new one.
			Glide
					.with(itemView.getContext())
					.clear(imagePreview);

			// thumbnail(0.3f) also requests a copy at 30% of the target size, shown first if it
			// arrives before the full bitmap.
			Glide.with(itemView.getContext())
					.asBitmap()
					.load(item)
					.thumbnail(0.3f)
					.listener(new RequestListener<Bitmap>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
							progress.setVisibility(View.GONE);
							// Returning false keeps Glide's default failure handling; only the
							// wheel is hidden here.
							return false;
						}

						@Override
						public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
							progress.setVisibility(View.GONE);

							// Returning false lets Glide still set the bitmap into imagePreview.
							return false;
						}
					})
					.into(imagePreview);


			// Replaces the listener from any earlier bind, so a tap reports the URL this holder
			// currently shows.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Read at tap time so a listener registered after binding is still used; the
					// id and action type are passed as 0.
					IOnClickItem mIOnClickItem = InnerImagesAdapter.this.mIOnClickItem;
					if (mIOnClickItem != null) {
						mIOnClickItem.onClickItem(item, 0, 0);
					}
				}
			});
		}


	}
}

/*
 * Shows a checklist of sports loaded from the server and returns the rows the user ticked. getData
 * first swaps the row list for one loader row. It then asks apiMain for the sports on the io
 * scheduler. On the ui scheduler it either fills the list and pre-ticks the rows whose ids came in
 * the arguments, or replaces the loader with an error row. The fragment and its ListAdapter hold
 * the same list object, so each change getData makes is followed by an adapter notify. Ticks are
 * stored on the Sport objects themselves, and getIntent gathers the ticked ones into the result.
 */
package ru.zenrovik.android.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import retrofit2.Response;

import ru.zenrovik.android.R;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.V2.Sport;
import ru.zenrovik.android.models.V2.SportsResponse;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;

public class SportSelectorDialogFragment extends SelectorDialogFragment {

    private static final String TAG = "SportSelectorDialogFragment";
    /**
     * True from the start of getData until its response or error consumer has run; isLoading
     * reports it.
     */
    private boolean loading = false;

    public SportSelectorDialogFragment() {
    }

    /**
     * The ids mark the sports to show ticked. A null list is stored as null, so onCreate reads
     * back null and nothing is pre-ticked.
     */
    public static SportSelectorDialogFragment getNewInstance(ArrayList<Integer> ids) {
        SportSelectorDialogFragment selector = new SportSelectorDialogFragment();
        Bundle args = new Bundle();
        args.putIntegerArrayList("ids", ids);
        selector.setArguments(args);
        return selector;
    }

    /**
     * Created by initAdapter and used by getData and both consumers, so initAdapter has to run
     * before getData.
     */
    private ListAdapter adapter;
    /**
     * Ids to pre-tick, read in onCreate. They stay null when there are no arguments or no ids
     * entry.
     */
    private ArrayList<Integer> ids;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ids = getArguments().getIntegerArrayList("ids");
        }
    }

    @Override
    public void getData() {
        loading = true;
        // Clearing and adding a single loader row makes the list show progress while the request
        // runs.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();


        // The request runs on the io scheduler and both consumers run on the ui scheduler. The
        // subscription is added to the composite disposable returned by getCompositeDisposable.
        getCompositeDisposable().add(apiMain.getSports()
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(new Consumer<Response<SportsResponse>>() {
                @Override
                public void accept(final Response<SportsResponse> response) throws Exception {
                    // On a failed response or an empty body, nothing is posted. The loader row
                    // gives way to the error row, and loading and stopLoad are reset.
                    if (response.isSuccessful() && response.body() != null) {
                        // The new Handler uses this thread's looper, so the rows are replaced in a
                        // later message. By then loading is already false and stopLoad has already
                        // been called below.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                list.clear();
                                // The clear also drops the loader row, so this path needs no
                                // loader removal.
                                list.addAll(response.body().getResult());

                                // Pre-check the sports whose ids were passed in
                                if (ids != null) {
                                    // Every row is checked against every id, for example 20 rows
                                    // and 3 ids give 60 comparisons. A row is cast to Sport only
                                    // when its object type is ObjectTypes.SPORT.
                                    for (int i = 0; i < list.size(); i++) {
                                        for (int p = 0; p < ids.size(); p++) {
                                            if (ObjectTypes.SPORT == list.get(i).getObjectType()) {
                                                if (((Sport) list.get(i)).getId() == ids.get(p)) {
                                                    ((Sport) list.get(i)).setChecked(true);
                                                }
                                            }
                                        }
                                    }
                                }

                                adapter.notifyDataSetChanged();
                                stopLoad();
                            }
                        });
                    } else {
                        // The loader is removed without a notify; the notifyDataSetChanged after
                        // the error row is added covers both changes.
                        adapter.remove_by_type_wn(ObjectTypes.LOADER, false);
                        list.add(ErrorItem.getDefaultError());
                        adapter.notifyDataSetChanged();
                    }
                    loading = false;
                    stopLoad();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On error the loader row inserted by getData gives way to the error row.
                    adapter.remove_by_type_wn(ObjectTypes.LOADER, false);
                    list.add(ErrorItem.getDefaultError());
                    adapter.notifyDataSetChanged();
                    loading = false;
                    stopLoad();
                }
            }));
    }

    /**
     * Nothing to page: getData loads every sport from a single response.
     */
    @Override
    public void getNextData() {
    }

    @Override
    public void closeQuery() {

    }

    @Override
    public void searchQuery(String query) {

    }

    /**
     * Reports that search is not used; closeQuery and searchQuery have empty bodies.
     */
    @Override
    public boolean isUseSearch() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void initAdapter() {
        // Passes the base class's list object itself, so every edit this fragment makes to list is
        // what the adapter shows.
        adapter = new ListAdapter(list);
    }

    @Override
    public String getInfo() {
        return "Мы подберем для вас спортивный контент согласно вашим предпочтениям";
    }

    @Override
    public int getTitle() {
        return R.string.dialog_sports;
    }

    @Override
    public String getPositiveTextButton() {
        // The button labels are fixed strings, while the title comes from a string resource.
        return "СОХРАНИТЬ";
    }

    @Override
    public String getNegativeTextButton() {
        return "ОТМЕНА";
    }
    /**
     * Collects the ticked Sport objects themselves, not their numbers, into the local ids list
     * under the sports extra. The instanceof check skips loader and error rows. With nothing
     * ticked the extra is an empty list.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent();
        ArrayList<Sport> ids = new ArrayList<>();

        for (int i = 0; i < list.size(); i++){
            if (list.get(i) instanceof Sport){
                if (((Sport)list.get(i)).isChecked()) {
                    ids.add(((Sport) list.get(i)));
                }
            }
        }

        intent.putExtra("sports", ids);
        return intent;
    }

    /**
     * Row callbacks; an instance can be stored in the adapter through setOnSubscribeClick.
     */
    public interface IOnItemClick {
        void onItemClick(BaseObject sport);
        void onRetryClick();
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Picks a layout by each row's object type: loader, sport or error. Any other type gets the
     * sport row layout, but populate leaves it unbound.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        private static final String TAG = "ListAdapter";
        private ArrayList<BaseObject> list;
        /**
         * Set in onAttachedToRecyclerView, which RecyclerView calls when the adapter is attached,
         * before any view holder is created.
         */
        private LayoutInflater inflater;
        private IOnItemClick mOnClickItem;

        public ListAdapter(ArrayList<BaseObject> data) {
            this.list = data;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            inflater = LayoutInflater.from(recyclerView.getContext());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            ViewHolder holder;
            switch (type) {
                case ObjectTypes.LOADER:
                    holder = new ViewHolder(inflater.inflate(R.layout.item_list_loader, viewGroup, false), inflater, type);
                    break;
                case ObjectTypes.SPORT:
                    holder = new ViewHolder(inflater.inflate(R.layout.item_list_dialog_row, viewGroup, false), inflater, type);
                    break;
                case ObjectTypes.ERROR:
                    holder = new ViewHolder(inflater.inflate(R.layout.item_list_error_stub, viewGroup, false), inflater, type);
                    break;
                default:
                    holder = new ViewHolder(inflater.inflate(R.layout.item_list_dialog_row, viewGroup, false), inflater, type);
                    break;
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's object type doubles as the view type; onCreateViewHolder switches on it
            // and each ViewHolder keeps it.
            return list.get(position).getObjectType();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.populate(list.get(position), position);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        /**
         * Walks from the end, so removing index i never shifts an entry not yet visited. For
         * example, removing type T from [A, T, T] removes index 2, then index 1, and leaves [A].
         * Each removal is notified at once.
         */
        public void remove_by_type(int type, boolean notify){
            for (int i = list.size() - 1; i >= 0; i--){
                if (list.get(i).getObjectType() == type){
                    list.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }

        /**
         * Same backward removal but with no adapter notification. The caller must notify
         * afterwards, as the error paths in getData do with notifyDataSetChanged.
         */
        public void remove_by_type_wn(int type, boolean notify){
            for (int i = list.size() - 1; i >= 0; i--){
                if (list.get(i).getObjectType() == type){
                    list.remove(i);
                }
            }
        }

        public void setOnSubscribeClick(IOnItemClick onClick) {
            this.mOnClickItem = onClick;
        }

        /**
         * A view absent from the inflated layout is left null. populate touches the views only for
         * type 21, which uses the dialog row layout, and type 10, which uses the error stub.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView txtCaption;
            private LayoutInflater inflater;
            private AppCompatCheckBox check;
            private AppCompatButton btnRetry;
            private ImageView icon;
            private int type;

            /**
             * The type is fixed when the holder is made and picks the branch in populate.
             * RecyclerView reuses a holder only for rows of the same view type, so the type stays
             * correct.
             */
            public ViewHolder(View itemView, LayoutInflater inflater, int type) {
                super(itemView);
                this.inflater = inflater;
                this.type = type;
                txtCaption = (TextView) itemView.findViewById(R.id.txtCaption);
                icon = (ImageView) itemView.findViewById(R.id.icon);
                btnRetry = (AppCompatButton) itemView.findViewById(R.id.btnRetry);
                check = itemView.findViewById(R.id.check);
            }

            public void populate(final BaseObject object, final int position) {

                switch(type){

                    case ObjectTypes.SPORT:

                        final Sport item = (Sport) object;

                        txtCaption.setText(item.getName());

                        // A checkbox click writes the new state back into the Sport. Setting this
                        // listener before setChecked does no harm, because setChecked does not
                        // fire a click listener.
                        check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                item.setChecked((check.isChecked()));
                            }
                        });

                        check.setChecked(item.isChecked());

                        // A tap elsewhere on the row flips the flag and rebinds this position, so
                        // the checkbox redraws with the new state.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG, "onClick");
                                item.setChecked(!(item.isChecked()));
                                notifyItemChanged(position);
                            }
                        });

                        // Clearing cancels any earlier load into this recycled ImageView, so a
                        // sport without an image does not keep a previous row's picture.
                        // thumbnail(0.3F) first shows a copy at 30% of the target size.
                        Glide.with(icon.getContext()).clear(icon);
                        if (item.getImage() != null)
                        Glide.with(icon.getContext()).load(item.getImage().getUrl()).thumbnail(0.3F).into(icon);
                        break;

                    case ObjectTypes.ERROR:
                        ((TextView) itemView.findViewById(R.id.txtTitle)).setText(((ErrorItem) object).getTitle());
                        ((TextView) itemView.findViewById(R.id.txtDescription)).setText(((ErrorItem) object).getMessage());
                        // Retry loads the list again, which replaces this row with the loader row.
                        btnRetry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                        break;
                }
            }
        }
    }
}

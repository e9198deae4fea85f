/*
 * Lets the user pick clubs from a paged, searchable list fetched from the server, and returns the
 * picked clubs as an Intent extra. getData, searchQuery and closeQuery clear the shared list and
 * load page 1 through getClubs, and getNextData loads the next page with the same query. Each
 * getClubs call takes a new request number, and its reply is dropped unless that number is still
 * the latest, so only the newest query fills the list. A Loader row marks that more pages may
 * follow, an ErrorItem row with a retry button takes its place on failure, and clubs whose ids
 * were passed in are shown checked.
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
import ru.zenrovik.android.models.V2.Club;
import ru.zenrovik.android.models.V2.ClubsResponse;
import ru.zenrovik.android.models.V2.ErrorItem;
import ru.zenrovik.android.models.V2.Loader;
import ru.zenrovik.android.ui.base.SelectorDialogFragment;

public class ClubSelectorDialogFragment extends SelectorDialogFragment {

    private static final String TAG = "ClubSelectorDialogFragment";

    private ListAdapter adapter;

    /**
     * Page size; the offset is derived from it, and a page that comes back this full is taken to
     * mean more clubs may follow.
     */
    private static final int LIMIT_DEFAULT = 30;
    private int limit;
    private int offset;
    private int page = 1;
    private String qr = "";
    /**
     * Incremented by every getClubs call; a reply is used only if its own number still equals this
     * value.
     */
    private int request;
    /**
     * Ids of clubs to show as checked; null when no list was passed in.
     */
    private ArrayList<Integer> ids;

    /**
     * Stores ids under the "ids" argument so onCreate can read them back, including after the
     * fragment is recreated.
     */
    public static ClubSelectorDialogFragment getNewInstance(ArrayList<Integer> ids) {
        ClubSelectorDialogFragment fragment = new ClubSelectorDialogFragment();
        Bundle arg = new Bundle();
        arg.putIntegerArrayList("ids", ids);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ids = getArguments().getIntegerArrayList("ids");
        }
    }

    /**
     * Set when getClubs starts and cleared when its reply or error arrives; reported through
     * isLoading.
     */
    private boolean loading = false;

    @Override
    public void getData() {
        // Starts over: the list holds only a Loader row, the search text is reset, and page 1 is
        // requested.
        list.clear();
        list.add(new Loader());
        adapter.notifyDataSetChanged();
        showLoader();
        qr = "";
        getClubs("", 1);
    }

    private void getClubs(final String qr, final int page) {
        loading = true;
        // Example: a search takes number 4, and a newer search takes 5; when the reply for 4
        // arrives, current 4 differs from request 5, so that reply is ignored.
        final int current = ++request;
        this.page = page;
        limit = LIMIT_DEFAULT;
        // Pages are counted from 1, so page 3 gives offset (3 - 1) * 30 = 60.
        offset = (page - 1) * LIMIT_DEFAULT;

        // The call runs on the io scheduler and its result is handled on the ui scheduler; adding
        // it to the composite disposable ties it to the fragment's other subscriptions.
        getCompositeDisposable().add(apiMain.getClubs(qr, limit, offset)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Response<ClubsResponse>>() {
                               @Override
                               public void accept(final Response<ClubsResponse> response) throws Exception {
                                   if (current != request) return;
                                   if (response.isSuccessful() && response.body() != null) {
                                       // The list update is posted to run later on the main
                                       // thread, so the request number is checked again inside,
                                       // because a newer request may have started in between.
                                       new Handler().post(new Runnable() {
                                           @Override
                                           public void run() {
                                               if (current != request) return;

                                               // Walks backwards so that removing a Loader does not
                                               // shift the indices still to be visited.
                                               for (int i = list.size() - 1; i >= 0; i--) {
                                                   if (list.get(i).getObjectType() == ListAdapter.ViewHolder.TYPE_LOADER) {
                                                       list.remove(i);
                                                   }
                                               }

                                               if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                                   list.addAll(response.body().getResult());
                                                   // a full page means more clubs may follow
                                                   if (response.body().getResult().size() >= LIMIT_DEFAULT) {
                                                       list.add(new Loader());
                                                   }
                                                   // Scans the whole list, not only the new page, and
                                                   // checks every club whose id is among ids.
                                                   if (ids != null) {
                                                       for (int i = 0; i < list.size(); i++) {
                                                           for (int j = 0; j < ids.size(); j++) {
                                                                // The type test comes first, so Loader and ErrorItem
                                                                // rows are never cast to Club.
                                                                if (ListAdapter.ViewHolder.TYPE_CLUB == list.get(i).getObjectType() && ((Club) list.get(i)).getId() == ids.get(j).intValue()) {
                                                                    ((Club) list.get(i)).setChecked(true);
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
                                       // On failure the page number steps back so a retry asks for
                                       // the same page: if page 2 fails, page becomes 1, and
                                       // getNextData then requests ++page, which is 2 again.
                                       ClubSelectorDialogFragment.this.page = page - 1;
                                       // Loader rows are removed without notifying; the
                                       // notifyDataSetChanged below covers both the removal and
                                       // the added error row.
                                       adapter.remove_by_type_wn(ListAdapter.ViewHolder.TYPE_LOADER, false);
                                       list.add(ErrorItem.getDefaultError());
                                       adapter.notifyDataSetChanged();
                                   }
                                   loading = false;
                                   stopLoad();
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors from an outdated request are ignored, in the same way as
                                // stale replies.
                                if (current != request) return;
                                ClubSelectorDialogFragment.this.page = page - 1;
                                adapter.remove_by_type_wn(ListAdapter.ViewHolder.TYPE_LOADER, false);
                                list.add(ErrorItem.getDefaultError());
                                adapter.notifyDataSetChanged();
                                loading = false;
                                stopLoad();
                            }
                        }));
    }

    @Override
    public void getNextData() {
        // Requests the page after the current one, using the stored search text.
        getClubs(qr, ++page);
    }

    @Override
    public int getTitle() {
        return R.string.dialogs_club;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void searchQuery(String s) {
        // A new search drops all loaded rows, keeps the text in qr so paging and retry reuse it,
        // and starts again from page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        showLoader();

        this.qr = s;
        getClubs(s, 1);
    }

    @Override
    public void closeQuery() {
        // Leaving search reloads the unfiltered list from page 1.
        list.clear();
        adapter.notifyDataSetChanged();
        showLoader();
        this.qr = "";
        getClubs("", 1);
    }

    @Override
    public void initAdapter() {
        // The adapter shares this same list object, so the fragment's edits to list are what the
        // adapter shows after a notify call; getData and the search methods use adapter, so it
        // must be created before them.
        adapter = new ListAdapter(list);
    }

    @Override
    public Intent getIntent() {
        // Returns only the clubs that are currently in the list and checked, as an ArrayList under
        // the "clubs" extra.
        Intent intent = new Intent();

        ArrayList<Club> l = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Club) {
                if (((Club) list.get(i)).isChecked()) {
                    l.add((Club) list.get(i));
                }
            }
        }

        intent.putExtra("clubs", l);
        return intent;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isUseSearch() {
        return true;
    }

    public interface IOnItemClick {
        void onItemClick(BaseObject bm);

        void onRetryClick();
    }

    /**
     * An inner class, so the retry button can call the fragment's getNextData.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

        private static final String TAG = "ListAdapter";

        private IOnItemClick mOnClickItem;
        private LayoutInflater inflater;
        private ArrayList<BaseObject> list;

        public ListAdapter(ArrayList<BaseObject> list) {
            super();
            this.list = list;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The inflater comes from the RecyclerView's context at attach time, and
            // onCreateViewHolder relies on it being set.
            inflater = LayoutInflater.from(recyclerView.getContext());
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            switch (viewType) {
                case ViewHolder.TYPE_CLUB:
                    return new ViewHolder(inflater.inflate(R.layout.item_list_dialog_row, parent, false), inflater, viewType);
                case ViewHolder.TYPE_LOADER:
                    return new ViewHolder(inflater.inflate(R.layout.item_list_loader, parent, false), inflater, viewType);
                case ViewHolder.TYPE_ERROR:
                    return new ViewHolder(inflater.inflate(R.layout.item_list_error_stub, parent, false), inflater, viewType);
                // Unknown types fall back to the club row layout. populate fills only TYPE_CLUB and
                // TYPE_ERROR, so such rows stay blank.
                default:
                    return new ViewHolder(inflater.inflate(R.layout.item_list_dialog_row, parent, false), inflater, viewType);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each item's object type is used directly as the view type, so the ViewHolder TYPE_
            // constants must equal the values the models return.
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

        public void remove_by_type(int type, boolean notify) {
            // Removes every item of the given type and notifies each removal; going from the end
            // keeps each reported index correct.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getObjectType() == type) {
                    list.remove(i);
                    notifyItemRemoved(i);
                }
            }
        }

        /**
         * Removes the same items without any notification, so the caller must notify the adapter
         * afterwards.
         */
        public void remove_by_type_wn(int type, boolean notify) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getObjectType() == type)
                    list.remove(i);
            }
        }


        public void setOnSubscribeClick(IOnItemClick mOnClickItem) {
            this.mOnClickItem = mOnClickItem;
        }

        /**
         * One holder class serves every row type; views missing from a layout are null, and type
         * decides which ones populate touches.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView txtCaption;
            private ImageView icon;

            private int type;
            private AppCompatButton btnRetry;
            private AppCompatCheckBox check;

            public static final int TYPE_LOADER = 8;
            public static final int TYPE_ERROR = 10;
            public static final int TYPE_CLUB = 22;

            private LayoutInflater inflater;

            public ViewHolder(View itemView, LayoutInflater inflater, int type) {
                super(itemView);

                this.inflater = inflater;
                this.type = type;
                txtCaption = itemView.findViewById(R.id.txtCaption);
                icon = itemView.findViewById(R.id.icon);
                btnRetry = itemView.findViewById(R.id.btnRetry);
                check = itemView.findViewById(R.id.check);
            }


            public void populate(BaseObject o, final int position) {
                if (type == TYPE_CLUB) {
                    final Club c = (Club) o;
                    if (c != null) {
                        txtCaption.setText(c.getTitle());
                        // Writes the box's new state into the Club, so the choice survives
                        // recycling and reaches getIntent.
                        check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                c.setChecked(check.isChecked());
                            }
                        });
                        // The box is set from the model on every bind, because recycled holders
                        // keep the previous row's state.
                        check.setChecked(c.isChecked());
                        // Tapping the row toggles the club and rebinds that position so the
                        // checkbox follows; the position used is the one captured at bind time.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.d(TAG, "onClick");
                                c.setChecked(!c.isChecked());
                                notifyItemChanged(position);
                            }
                        });

                        // Clearing first stops a recycled row from showing the previous club's
                        // logo when this club has none; thumbnail(0.3f) shows a 30%-size version
                        // while the full image loads.
                        Glide.with(icon.getContext()).clear(icon);
                        if (c.getLogo() != null) {
                            Glide.with(icon.getContext()).load(c.getLogo().getUrl()).thumbnail(0.3f).into(icon);
                        }
                    } else {
                        txtCaption.setText("");
                    }
                } else if (type == TYPE_ERROR) {
                    ((TextView) itemView.findViewById(R.id.txtTitle)).setText(((ErrorItem) o).getTitle());
                    ((TextView) itemView.findViewById(R.id.txtDescription)).setText(((ErrorItem) o).getMessage());
                    // Retry puts the Loader row back in place of this one and asks again for the
                    // page that failed, with the same search text.
                    btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Replaces the error row at its own index, so the row count stays the
                            // same.
                            list.set(position, new Loader());
                            notifyItemChanged(position);
                            getNextData();
                        }
                    });
                }
            }

        }

    }

    @Override
    public String getInfo() {
        return "";
    }

    @Override
    public String getPositiveTextButton() {
        return "СОХРАНИТЬ";
    }

    @Override
    public String getNegativeTextButton() {
        return "ОТМЕНА";
    }

}

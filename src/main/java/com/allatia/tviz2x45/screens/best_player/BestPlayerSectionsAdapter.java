/*
 * Flattens a list of teams into one RecyclerView list in which each team gives a header row with
 * its name, up to three player rows and a closing more row. The total is computed once in the
 * constructor, and getItemViewType and getItem walk the teams with the same counting to map a
 * position to its row type and data. The more row carries its team as the view tag, so the click
 * listener passed in can open that team's full list.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.player.MonthPlayers;
import com.allatia.tviz2x45.screens.base.ViewHolderBase;

import java.util.ArrayList;

public class BestPlayerSectionsAdapter extends RecyclerView.Adapter<ViewHolderBase> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PLAYER = 1;
    private static final int VIEW_TYPE_MORE = 2;

    /**
     * Fixed at construction, so later changes to mItems are not reflected in the row count.
     */
    private int mCount;

    private ArrayList<MonthPlayers.Team> mItems;

    private LayoutInflater inflater;

    private View.OnClickListener moreClickListener;

    public BestPlayerSectionsAdapter(ArrayList<MonthPlayers.Team> items, View.OnClickListener moreClickListener) {
        this.mItems = items;
        int count = 0;
        // Each team counts as a header plus min(3, players) plus a more row, so teams of 5 and 2
        // players give (1+3+1)+(1+2+1) = 9 rows. A null player list counts as zero players.
        for (int i = 0; i < mItems.size(); i++) {
            MonthPlayers.Team team = mItems.get(i);
            count++;
            if (team.items != null) {
                count += team.items.size() > 3 ? 3 : team.items.size();
            }
            count++;
        }
        mCount = count;
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // onCreateViewHolder uses this inflater, so the adapter must be attached before any holder
        // is created.
        inflater = LayoutInflater.from(recyclerView.getContext());
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderBase holder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = new ViewHolderTitle(inflater.inflate(R.layout.item_player_title, parent, false));
                break;
            case VIEW_TYPE_PLAYER:
                holder = new ViewHolderPlayer(inflater.inflate(R.layout.item_player, parent, false), 1, null);
                break;
            case VIEW_TYPE_MORE:
                holder = new ViewHolderMore(inflater.inflate(R.layout.item_player_more, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        holder.init(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        // In the 5- and 2-player example, position 0 is a header, 1 to 3 are players, 4 is more, 5
        // is a header, 6 and 7 are players, and 8 is more.
        int count = 0;
        for (int i = 0; i < mItems.size(); i++) {
            MonthPlayers.Team team = mItems.get(i);
            if (count == position) {
                return VIEW_TYPE_HEADER;
            } else {
                count++;
            }
            count += team.items != null ? team.items.size() > 3 ? 3 : team.items.size() : 0;
            if (count > position) {
                return VIEW_TYPE_PLAYER;
            } else {
                if (count == position) {
                    return VIEW_TYPE_MORE;
                }
            }
            count++;//for more
        }
        // Reached only for positions beyond the counted rows.
        return super.getItemViewType(position);
    }

    private Object getItem(int position) {
        // Returns the team name for a header, a player for a player row and the whole team for a
        // more row, which matches what each holder's init takes.
        int count = 0;
        for (int i = 0; i < mItems.size(); i++) {
            MonthPlayers.Team team = mItems.get(i);
            if (count == position) {
                return team.name;
            } else {
                count++;
            }
            int tmpPos = count;
            count += team.items != null ? team.items.size() > 3 ? 3 : team.items.size() : 0;
            // tmpPos becomes the index inside the team: for position 7 the second team's players
            // start at 6, so the index is 1.
            tmpPos = ((tmpPos - position) * (-1));
            if (position < count) {
                return team.items.get(tmpPos);
            } else {
                if (count == position) {
                    return team;
                }
            }
            count++;//for more
        }
        return null;
    }

    public class ViewHolderMore extends ViewHolderBase<MonthPlayers.Team> {

        public ViewHolderMore(View itemView) {
            super(itemView);
            // Clicks go to the listener supplied by the fragment, which reads the team from the
            // tag set in init.
            itemView.setOnClickListener(moreClickListener);
        }

        @Override
        public void init(MonthPlayers.Team item) {
            itemView.setTag(item);
        }

        private View.OnClickListener onClickListener = v -> {
            MonthPlayers.Team team = (MonthPlayers.Team) v.getTag();
            Intent intent = new Intent(v.getContext(), BestPlayerActivity.class);
            intent.putExtra(BestPlayerMoreFragment.EXTRAS_TEAM_JSON, new Gson().toJson(team));
            v.getContext().startActivity(intent);
        };
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public static class ViewHolderTitle extends ViewHolderBase<String> {
        TextView title;

        public ViewHolderTitle(View v) {
            super(v);
            // The item layout's root view must itself be a TextView.
            title = (TextView) v;
        }

        @Override
        public void init(String item) {
            title.setText(item);
        }
    }

}

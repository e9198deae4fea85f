/*
 * Shows a club's recent form as a row of up to five result badges next to the club logo. It
 * handles items typed RPL_TOUR_CLUB_FORM and binds them as Form. Each bind first hides all five
 * badges, then reveals one badge per recognised result, in list order. It then swaps the logo for
 * the team's image or a placeholder. Recycling clears the logo request so a reused row does not
 * show a stale image.
 */
package ru.zenrovik.android.adapterdelegates.rpl;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

import ru.zenrovik.android.R;
import ru.zenrovik.android.adapterdelegates.OnClickItem;
import ru.zenrovik.android.models.BaseObject;
import ru.zenrovik.android.models.V2.ObjectTypes;
import ru.zenrovik.android.models.tournament.Form;

public class RPLClubFormDelegate extends AdapterDelegate<List<BaseObject>> {

    private OnClickItem itemsClick;
    private LayoutInflater inflater;

    public RPLClubFormDelegate(Context context, OnClickItem itemsClick) {
        this.itemsClick = itemsClick;
        // The inflater built from the constructor's context creates every holder, not the parent
        // view's context.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected boolean isForViewType(@NonNull List<BaseObject> items, int position) {
        // The cast in onBindViewHolder relies on every item with this tag being a Form.
        return items.get(position).getObjectType() == ObjectTypes.RPL_TOUR_CLUB_FORM;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        return new ViewHolder(inflater.inflate(R.layout.item_list_rpl_form, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<BaseObject> items, int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.populate((Form) items.get(position), position);
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder pvh = (ViewHolder) holder;
        pvh.recycled();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView form1, form2, form3, form4, form5;
        /**
         * forms keeps the badges in display order form1 to form5, so result i maps straight to
         * forms.get(i).
         */
        ArrayList<TextView> forms = new ArrayList<>();
        ImageView imgLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgLogo = (ImageView) itemView.findViewById(R.id.imgLogo);
            form1 = (TextView) itemView.findViewById(R.id.form1);
            form2 = (TextView) itemView.findViewById(R.id.form2);
            form3 = (TextView) itemView.findViewById(R.id.form3);
            form4 = (TextView) itemView.findViewById(R.id.form4);
            form5 = (TextView) itemView.findViewById(R.id.form5);
            forms.clear();
            forms.add(form1);
            forms.add(form2);
            forms.add(form3);
            forms.add(form4);
            forms.add(form5);
        }

        public void populate(Form item, int position) {

            // Hiding every badge first drops badges left over from the club a reused holder showed
            // before; INVISIBLE keeps each badge's slot, so the shown ones stay in their
            // positions.
            form1.setVisibility(View.INVISIBLE);
            form2.setVisibility(View.INVISIBLE);
            form3.setVisibility(View.INVISIBLE);
            form4.setVisibility(View.INVISIBLE);
            form5.setVisibility(View.INVISIBLE);


            if (item.getResults() != null) {
                // Results index directly into the five badges, so at most five are expected; a
                // sixth would throw IndexOutOfBoundsException. Example: ["win", "draw"] shows
                // form1 as a win and form2 as a draw, while form3 to form5 stay hidden.
                for (int i = 0; i < item.getResults().size(); i++) {
                    // A string other than win, lose or draw matches no case and leaves that badge
                    // hidden; a null entry throws NullPointerException, since Java's switch on a
                    // String dereferences it.
                    switch (item.getResults().get(i)) {
                        case "win":
                            forms.get(i).setVisibility(View.VISIBLE);
                            forms.get(i).setText("В");
                            forms.get(i).setBackgroundResource(R.drawable.background_form_win);
                            break;
                        case "lose":
                            forms.get(i).setVisibility(View.VISIBLE);
                            forms.get(i).setText("П");
                            forms.get(i).setBackgroundResource(R.drawable.background_form_lose);
                            break;
                        case "draw":
                            forms.get(i).setVisibility(View.VISIBLE);
                            forms.get(i).setText("Н");
                            forms.get(i).setBackgroundResource(R.drawable.background_form_draw);
                            break;
                    }
                }
            }

            // Clearing cancels the previous bind's logo load before the new one starts; getTeam()
            // must not be null on the next line.
            Glide.with(itemView.getContext()).clear(imgLogo);
            if (item.getTeam().getLogo() != null) {
                // A 30%-scale thumbnail shows first, and the club placeholder replaces the logo if
                // the URL fails to load.
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.getTeam().getLogo().getUrl())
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
        }

        public void recycled() {
            // Both checks guard the clear; the holder keeps no other resources to release.
            if (itemView.getContext() != null) {
                if (imgLogo != null) {
                    Glide.with(itemView.getContext()).clear(imgLogo);
                }
            }
        }
    }
}

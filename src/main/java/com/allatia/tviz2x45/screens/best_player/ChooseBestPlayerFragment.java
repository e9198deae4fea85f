/*
 * Hosts the best-player poll screen, as a dialog on tablets or inside ChooseBestPlayerActivity on
 * phones. It reads the poll id from its arguments and then starts two independent requests, one
 * for the player list and one for the user's earlier choice. Each callback records its own
 * arrival, and the adapter is built from both results once both are in. The list's isActive flag
 * picks the title. An info page can be pushed onto the child back stack, and that stack's listener
 * swaps the title and the info action.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.Api;
import com.allatia.tviz2x45.rest.OnDataGet;
import com.allatia.tviz2x45.rest.model.player.PlayerItem;
import com.allatia.tviz2x45.rest.model.player.PlayersVariants;
import com.allatia.tviz2x45.screens.MainActivity;
import com.allatia.tviz2x45.utils.TabletDialogFragment;
import com.allatia.tviz2x45.utils.UtilsMethods;

public class ChooseBestPlayerFragment extends TabletDialogFragment {
    private PlayersVariants mResponse;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    private PlayerItem userChoice = null;
    /**
     * Poll id from the arguments; -1 means none was given.
     */
    private int pollId = -1;
    /**
     * Set by the list callback even when the response is null or dropped, so the choice callback
     * also checks mResponse.
     */
    private boolean isResponseGoted = false;
    /**
     * Set even when the returned choice is null, because a user with no vote still needs the
     * adapter built.
     */
    private boolean isUserChoiceGoted = false;

    @Override
    public String getDialogTitle() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets MainActivity refresh its card whenever this screen pauses; other host activities
        // are skipped.
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).updateCard();
        }
    }

    /**
     * Stores the poll id under the same key that onCreateView reads back.
     */
    public static ChooseBestPlayerFragment instance(int poolId){
        ChooseBestPlayerFragment f = new ChooseBestPlayerFragment();
        Bundle args = new Bundle();
        args.putInt("extras_pool_id", poolId);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_best_payer, container, false);
        ButterKnife.bind(this, rootView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On phones the list is padded at the bottom by the navigation bar height so the last row
        // is not hidden behind it.
        if(!UtilsMethods.isTablet()){
            int navBarSize = UtilsMethods.getNavigationBarHeight(getActivity());
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), navBarSize);
        }
        // Missing arguments or a -1 id close the screen.
        try{
            pollId = getArguments().getInt("extras_pool_id", -1);
        }catch (Exception e){
            onBackPressed();
        }

        if(pollId==-1){
            onBackPressed();
        }

        // The adapter is created once both the list and the user's choice have arrived
        Api.get.getBestPlayersListInMonth(pollId, new OnDataGet() {
            @Override
            public void onDataGet(Object o) {
                PlayersVariants response = (PlayersVariants) o;
                isResponseGoted = true;
                // A list that arrives after the screen has closed is dropped.
                if(response!=null && getActivity()!=null) {
                    mResponse = response;
                    // An open poll gets the choosing title and an ended one the after-end title;
                    // on phones the title goes to the hosting activity.
                    if(mResponse.isActive) {
                        if(UtilsMethods.isTablet()){
                            setTitle(getString(R.string.choose_best_payer_title));
                        }else {
                            ((ChooseBestPlayerActivity) getActivity()).setTitle(getString(R.string.choose_best_payer_title));
                        }
                    }else{
                        if(UtilsMethods.isTablet()){
                            setTitle(getString(R.string.choose_best_payer_title_after_end));
                        }else {
                            ((ChooseBestPlayerActivity) getActivity()).setTitle(getString(R.string.choose_best_payer_title_after_end));
                        }
                    }
                    // If the choice has already arrived, this callback finishes second and builds
                    // the adapter; otherwise the choice callback will build it.
                    if(isUserChoiceGoted){
                        initAdapter();
                    }
                }
            }
        });

        Api.get.getBestPlayerUserChoice(pollId, new OnDataGet() {
            @Override
            public void onDataGet(Object o) {
                PlayerItem response = (PlayerItem) o;
                // userChoice may be null, and the adapter then starts with no row selected.
                userChoice = response;
                isUserChoiceGoted = true;
                // A failed or dropped list leaves mResponse null, and no adapter is built from it.
                if(isResponseGoted && mResponse!=null){
                    initAdapter();
                }
            }
        });

        getChildFragmentManager().addOnBackStackChangedListener(() -> {
            // A non-empty child back stack means the info page is on top, so the info action is
            // hidden and the info title is shown.
            if (getChildFragmentManager().getBackStackEntryCount()>0) {
                setVisibleActionView(false);
                if(UtilsMethods.isTablet()){
                    setTitle(getString(R.string.best_player_info_title));
                }else {
                    ((ChooseBestPlayerActivity) getActivity()).setTitle(getString(R.string.best_player_info_title));
                }
            }else{
                // Back on the list, the title returns to the one that matches the poll state.
                setVisibleActionView(true);
                if (mResponse.isActive) {
                    if(UtilsMethods.isTablet()){
                        setTitle(getString(R.string.choose_best_payer_title));
                    }else {
                        ((ChooseBestPlayerActivity) getActivity()).setTitle(getString(R.string.choose_best_payer_title));
                    }
                }else{
                    if(UtilsMethods.isTablet()){
                        setTitle(getString(R.string.choose_best_payer_title_after_end));
                    }else {
                        ((ChooseBestPlayerActivity) getActivity()).setTitle(getString(R.string.choose_best_payer_title_after_end));
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(UtilsMethods.isTablet()) {
            // Tablets show the info button in the dialog's own action view; phones use the options
            // menu instead.
            initActionView(R.drawable.ic_info_menu, v -> showInfo());
        }
    }

    /**
     * Called only from whichever of the two callbacks finishes second, when both the list and the
     * choice are known.
     */
    private void initAdapter(){
        ChooseBestPlayerAdapter adapter = new ChooseBestPlayerAdapter(mResponse.items, userChoice, mResponse.isActive);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_whis_info_button, menu);

        // The info item is hidden while the info page is already showing.
        if(getChildFragmentManager().getBackStackEntryCount()>0){
            menu.findItem(R.id.info_action).setVisible(false);
        }else{
            menu.findItem(R.id.info_action).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.info_action:
                if(mResponse!=null) {
                    showInfo();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onBackPressed(){
        if(UtilsMethods.isTablet()) {
            // Tablets close the dialog; phones close the hosting activity.
            getDialog().onBackPressed();
        }else{
            getActivity().onBackPressed();
        }
    }

    private void showInfo(){
        if(mResponse!=null) {
            // The info page replaces the container and is added to the back stack. This fires the
            // listener set up in onCreateView and lets back return to the list.
            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.chat_in_anim, R.anim.chat_out_anim, R.anim.chat_in_anim, R.anim.chat_out_anim).replace(R.id.container, BestPlayerInfoFragment.instance(mResponse.type.about), BestPlayerInfoFragment.class.getName()).addToBackStack(BestPlayerInfoFragment.class.getName()).commit();
        }
    }
}

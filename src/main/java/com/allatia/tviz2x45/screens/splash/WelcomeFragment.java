/*
 * One welcome page: created with its index in the arguments bundle, it fills the caption and body
 * text from the welcome screen at that index in Model's app info when its view is created. On
 * attach it requires its host to implement OnFragmentInteractionListener and fails immediately
 * otherwise.
 */
package com.allatia.tviz2x45.screens.splash;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.Model;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.rest.model.WelcomeScreen;

public class WelcomeFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private OnFragmentInteractionListener mListener;
    private int welcomeId = -1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a listener fails at attach time with a message naming the
            // activity.
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so state is passed
     * through newInstance's arguments instead.
     */
    public WelcomeFragment() {
    }

    public static WelcomeFragment newInstance(int sectionNumber) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The index comes from the arguments bundle, which survives fragment recreation.
        welcomeId = getArguments().getInt(ARG_SECTION_NUMBER);
        View rootView = inflater.inflate(R.layout.fragment_welcome, container, false);

        if(welcomeId != -1){
            WelcomeScreen item = Model.get.getAppInfo().getWelcome_screens().get(welcomeId);
            ((TextView)rootView.findViewById(R.id.welcomeCaption)).setText(item.getTitle());
            ((TextView)rootView.findViewById(R.id.welcomeText)).setText(item.getText());
        }
        return rootView;
    }

    public interface OnFragmentInteractionListener {
        /**
         * Lets a page ask its host to show an image URL; WelcomeActivity loads it into its shared
         * background view.
         */
        public void onFragmentInteraction(String imgUrl, int id);
    }

}

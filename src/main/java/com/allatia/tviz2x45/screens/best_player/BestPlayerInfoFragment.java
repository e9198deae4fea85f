/*
 * Displays one text, passed in through instance, in the badge_description view.
 */
package com.allatia.tviz2x45.screens.best_player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.tviz2x45.R;

public class BestPlayerInfoFragment extends Fragment {
    public static final String EXTRAS_INFO = "extras_info";

    public static BestPlayerInfoFragment instance(String info) {
        BestPlayerInfoFragment f = new BestPlayerInfoFragment();
        Bundle args = new Bundle();
        // The text is kept in the arguments bundle, which the framework restores when it recreates
        // the fragment.
        args.putString(EXTRAS_INFO, info);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_best_payer_info, container, false);
        // A missing text leaves the view empty.
        String info = getArguments().getString(EXTRAS_INFO);
        TextView textView = (TextView) rootView.findViewById(R.id.badge_description);
        textView.setText(info);
        return rootView;
    }
}

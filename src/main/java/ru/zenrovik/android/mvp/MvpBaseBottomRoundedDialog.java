/*
 * Gives a bottom-sheet dialog fragment a Moxy MvpDelegate that follows the fragment lifecycle. The
 * delegate is created with the fragment and attached on start and resume. It is detached on state
 * save, stop and view destruction, and its presenters are destroyed only when the activity
 * finishes or this dialog or one of its parents is being removed. A state save in between,
 * recorded in mIsStateSaved, makes onDestroy keep the presenters.
 */
package ru.zenrovik.android.mvp;

import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.arellomobile.mvp.MvpDelegate;

/**
 * A bottom-sheet dialog fragment with a Moxy delegate, in the lifecycle of MvpAppCompatDialogFragment.
 */
public class MvpBaseBottomRoundedDialog extends BottomSheetDialogFragment {
    /**
     * Lets onDestroy tell a destroy after a state save, where presenters must survive recreation,
     * from a real removal.
     */
    private boolean mIsStateSaved;
    private MvpDelegate<? extends MvpBaseBottomRoundedDialog> mMvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mIsStateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        // State is saved before the detach, so the delegate still knows its views when it writes
        // the bundle.
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching comes before onDestroyView so the presenters stop using the views before they
        // go.
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters go with the screen only when it is really closed, not when it is
        // recreated or its state was saved.
        if (getActivity().isFinishing()) {
            getMvpDelegate().onDestroy();
            return;
        }
        if (mIsStateSaved) {
            mIsStateSaved = false;
            return;
        }
        // Stops at the first ancestor that is being removed. For example, a dialog shown from a
        // child fragment whose parent is removed counts as removed.
        boolean anyParentIsRemoving = false;
        androidx.fragment.app.Fragment parent = getParentFragment();
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving();
            parent = parent.getParentFragment();
        }
        // Otherwise the presenters are kept, and the delegate is left alive with the destroyed
        // fragment.
        if (isRemoving() || anyParentIsRemoving) {
            getMvpDelegate().onDestroy();
        }
    }

    /**
     * Created on first call so that onCreate and the other callbacks can use it without a set-up
     * order. Later calls return the same delegate.
     */
    public MvpDelegate getMvpDelegate() {
        if (mMvpDelegate == null) {
            mMvpDelegate = new MvpDelegate<>(this);
        }
        return mMvpDelegate;
    }
}

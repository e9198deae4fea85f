/*
 * Shows a bottom-anchored dialog for picking a substrate image from the camera or the gallery. The
 * photo button is moved into the preview frame, and the frame's click handler serves as the camera
 * action. Both actions dismiss the dialog and start an activity whose result is delivered to the
 * host activity under request codes 200 and 201.
 */
package com.allatia.tviz2x45.screens.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.androidquery.AQuery;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.utils.BitmapUtils;

public class ChooseSubstrateFragmentDialog extends DialogFragment {

    AQuery aq;

    public ChooseSubstrateFragmentDialog() {
    }

    /**
     * These differ from the 100 and 101 used by ChooseAvatarFragmentDialog, so the host can tell
     * the two dialogs' results apart.
     */
    public final static int CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE = 200;
    public final static int CAPTURE_GALERY_ACTIVITY_REQUEST_CODE = 201;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_choose_substrate, container);
        aq = new AQuery(view);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        FrameLayout previewSubstrateFrameLayout = (FrameLayout) view.findViewById(R.id.photoSubstrateFrameLayout);

        // Move the photo button into the substrate preview frame
        View viewCircleBackground = aq.id(R.id.photoLinearLayout).getView();
        ((ViewGroup) viewCircleBackground.getParent()).removeView(aq.id(R.id.photoLinearLayout).getView());
        // addView throws IllegalStateException for a view that still has a parent, which is why
        // the button is removed from its original parent first.
        previewSubstrateFrameLayout.addView(viewCircleBackground);

        // The listener is on the whole frame, not only the moved button.
        previewSubstrateFrameLayout.setOnClickListener(v -> {
            dismiss();
            // On "Nexus" models the camera writes the full image to a file Uri; elsewhere it
            // returns only a small bitmap in the result Intent.
            if (Build.MODEL.contains("Nexus")) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri fileUri = BitmapUtils.getOutputMediaFile(1);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                getActivity().startActivityForResult(intent, CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE);
            } else {
                getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE_PHOTO_ACTIVITY_REQUEST_CODE);
            }
        });

        aq.id(R.id.galerySubstrateRelativeLayout).clicked(v -> {
            // Picks from the internal-storage image collection, restricted to image MIME types.
            // The result goes to the host activity, not to this fragment.
            Uri selectedImage = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            Intent i = new Intent(Intent.ACTION_PICK, selectedImage);
            i.setType("image/*");
            dismiss();
            getActivity().startActivityForResult(i, CAPTURE_GALERY_ACTIVITY_REQUEST_CODE);
        });





        return view;
    }
}

/*
 * Shows one of three input dialogs, chosen by the tag the dialog was shown with: a two-way radio
 * choice, a checklist of linked social networks to detach, or a single text field. The caller sets
 * the current value with setValue before the view is built, and the radio and text cases prefill
 * from it. A confirmed choice is written into the parent fragment's value field, with the parent
 * cast to AboutMyselfFragment, and then its onDialogOKPressed is called. The social case instead
 * asks again in a second dialog and sends requests through the application-wide social controller.
 */
package com.allatia.tviz2x45.screens.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.allatia.tviz2x45.R;
import com.allatia.tviz2x45.TvizApplication;
import com.allatia.tviz2x45.api.RequestCallback;
import com.allatia.tviz2x45.api.RequestError;
import com.allatia.tviz2x45.api.social.SocialNet;
import com.allatia.tviz2x45.utils.DialogUtils;

public class EditItemDialog extends DialogFragment {
	
	/**
	 * Bound to the inflated view in onCreateView; the click handlers reuse it later to read the
	 * state of the checks and the text field.
	 */
	AQuery aq;
	/**
	 * Prefill value. It starts empty and setValue may set it to null, so both prefill branches
	 * check for null first.
	 */
	String value = "";
	
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable
	ViewGroup container, @Nullable
	Bundle savedInstanceState) {
		View view;
		// Switching on a String throws NullPointerException when the tag is null, so the dialog
		// has to be shown with a tag.
		switch (getTag()) {
			case "Пол": {
				view = inflater.inflate(R.layout.fragment_dialog_edit_sex, null);
				// The title is removed here, before the DialogFragment puts the returned view into
				// the dialog, because a window feature can't be requested once content is set.
				getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				aq = new AQuery(view);
				aq.id(R.id.typeTextView).text(getTag());
				// Only the two exact literals preselect a radio button; any other value leaves
				// both unchecked.
				if(value != null) {
					if(value.equals("Женский")) aq.id(R.id.femaleSexRadioButton).checked(true);
					if(value.equals("Мужской")) aq.id(R.id.maleSexRadioButton).checked(true);
				}

				aq.id(R.id.cancelButton).clicked(v -> EditItemDialog.this.dismiss());
				aq.id(R.id.saveButton).clicked(v -> {
					// The value field is set before onDialogOKPressed so the parent reads the new
					// choice. If neither radio is checked, neither branch runs and the dialog
					// stays open.
					if(aq.id(R.id.femaleSexRadioButton).isChecked()) {
						((AboutMyselfFragment)getParentFragment()).value = "Женский";
						((AboutMyselfFragment)getParentFragment()).onDialogOKPressed();
						EditItemDialog.this.dismiss();
					}
					if(aq.id(R.id.maleSexRadioButton).isChecked()) {
						((AboutMyselfFragment)getParentFragment()).value = "Мужской";
						((AboutMyselfFragment)getParentFragment()).onDialogOKPressed();
						EditItemDialog.this.dismiss();
					}
				});
			}
			break;
			case "Удалить социальную сеть": {
				view = inflater.inflate(R.layout.fragment_delete_social_network, null);
				getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				aq = new AQuery(view);
				aq.id(R.id.typeTextView).text(getTag());

				// Rows for networks the controller reports as not linked are hidden, so only
				// linked networks can be ticked.
				if(!TvizApplication.socialController.hasSocial(SocialNet.FACEBOOK)) {
					aq.id(R.id.facebookCheckBox).visibility(View.GONE);
				}
				if(!TvizApplication.socialController.hasSocial(SocialNet.VKONTAKTE)) {
					aq.id(R.id.vkCheckBox).visibility(View.GONE);
				}
				if(!TvizApplication.socialController.hasSocial(SocialNet.TWITTER)) {
					aq.id(R.id.twCheckBox).visibility(View.GONE);
				}

				// A CheckedTextView does not toggle itself on click, so this one shared listener
				// flips the state of whichever row was tapped.
				View.OnClickListener checkListener = v -> ((CheckedTextView)v).setChecked(!((CheckedTextView)v).isChecked());

				aq.id(R.id.facebookCheckBox).clicked(checkListener);
				aq.id(R.id.vkCheckBox).clicked(checkListener);
				aq.id(R.id.twCheckBox).clicked(checkListener);

				aq.id(R.id.cancelButton).clicked(v -> EditItemDialog.this.dismiss());


				aq.id(R.id.saveButton).clicked(v -> {

					// Builds the confirmation text from the ticked rows in fixed order, each
					// followed by a space; for example, Facebook and Twitter ticked gives
					// "Facebook Twitter ".
					String message = "";
					if(((CheckedTextView)aq.id(R.id.facebookCheckBox).getView()).isChecked()) message += "Facebook ";
					if(((CheckedTextView)aq.id(R.id.vkCheckBox).getView()).isChecked()) message += "Vkontakte ";
					if(((CheckedTextView)aq.id(R.id.twCheckBox).getView()).isChecked()) message += "Twitter ";

					MaterialDialog builder = new MaterialDialog.Builder(getActivity())
							.title("Внимание")
							.content("Вы действительно хотите отсоединить " + message + "?")
							.cancelable(true)
							.negativeText("Отмена")
							.positiveText("OK")
							.callback(new MaterialDialog.ButtonCallback() {
								@Override
								public void onNegative(MaterialDialog dialog) {
									dialog.dismiss();
								}

								@Override
								public void onPositive(MaterialDialog dialog) {

									// The activity is taken once at confirmation so that both
									// callbacks use that same instance.
									final Activity activity = getActivity();
									// The same callback is passed to every disconnect call, so
									// with two networks ticked the toast, dismiss and broadcast
									// run once for each reply.
									RequestCallback callback = new RequestCallback() {
										@Override
										public void onSuccess(Object result, AjaxStatus status) {

											Toast.makeText(activity, "Успешное удаление", Toast.LENGTH_SHORT).show();
											EditItemDialog.this.dismiss();
											activity.invalidateOptionsMenu();

											// Tells broadcast receivers registered for this fixed
											// action that the user's data changed.
											activity.sendBroadcast(new Intent("com.cifrasoft.telefm.api.TvizSocialApi.USER_UPDATE"));
										}

										@Override
										public void onError(RequestError error) {

											DialogUtils.createErrorDialog(activity, error.getMessage());
											EditItemDialog.this.dismiss();
										}
									};

									// The ticks are read again at confirmation time, and one
									// disconnect request is sent for each ticked network.
									if(((CheckedTextView)aq.id(R.id.facebookCheckBox).getView()).isChecked()) TvizApplication.socialController.disconnectSocial(getActivity(), SocialNet.FACEBOOK, callback);
									if(((CheckedTextView)aq.id(R.id.vkCheckBox).getView()).isChecked()) TvizApplication.socialController.disconnectSocial(getActivity(), SocialNet.VKONTAKTE, callback);
									if(((CheckedTextView)aq.id(R.id.twCheckBox).getView()).isChecked()) TvizApplication.socialController.disconnectSocial(getActivity(), SocialNet.TWITTER, callback);

								}
							}).build();

					builder.show();
				});
			}
			break;

			default: {
				view = inflater.inflate(R.layout.fragment_dialog_edit_item, null);
				getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				// Opens the soft keyboard together with the dialog.
				getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				aq = new AQuery(view);
				aq.id(R.id.typeTextView).text(getTag());

				EditText editText = aq.id(R.id.editedFieldEditText).getEditText();
				editText.setHint(getTag());
				// "-" is treated as "no value", so the field stays empty and shows the hint.
				// Otherwise the cursor is placed after the prefilled text.
				if(value != null && !value.equals("-")) {
					editText.setText(value);
					editText.setSelection(value.length());
				}
				// The phone tag and the apartment title get a phone keypad; every other tag gets
				// text input that capitalizes sentences.
				if(getTag().equals("Телефон") || getTag().equals(getResources().getString(R.string.apartment_title))) {
					editText.setInputType(InputType.TYPE_CLASS_PHONE);
				} else {
					editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
				}

				aq.id(R.id.cancelButton).clicked(v -> EditItemDialog.this.dismiss());

				aq.id(R.id.saveButton).clicked(v -> {
					// A second switch on the tag decides what saving does.
					switch (getTag()) {
						case "Изменить e-mail":
							EditItemDialog.this.dismiss();
							break;
						case "Изменить имя":{

							// The name is trimmed before the check, so "  " becomes "" and shows
							// the error, keeping focus and the dialog open.
							String s = aq.id(R.id.editedFieldEditText).getText().toString().trim();

							if (s.matches("")) {
								EditText edited = aq.id(R.id.editedFieldEditText).getEditText();
								edited.setError("Имя не должно быть пустым");
								edited.requestFocus();
							} else{
								EditItemDialog.this.dismiss();
							}

						}
						break;
						// Other tags pass the untrimmed text to the parent.
						default:
							((AboutMyselfFragment)getParentFragment()).value = aq.id(R.id.editedFieldEditText).getText().toString();
							((AboutMyselfFragment)getParentFragment()).onDialogOKPressed();
							EditItemDialog.this.dismiss();
							break;
					}
				});
			}
			break;
		}

		return view;
	}
	
	interface SetAlphaActionBar{
		void onSetAlphaActionBar(int alpha);
	}
	
}

package com.allatia.tviz2x45.presentation.views

import com.allatia.tviz2x45.R

/** The attribute sets of the app's custom views, read by index in the order of res/values/attrs.xml. */
object AppStyleables {
    val AvatarView: IntArray get() = R.styleable.AvatarView
    val BroadcastPreviewImageView: IntArray get() = R.styleable.BroadcastPreviewImageView
    val InterestsView: IntArray get() = R.styleable.InterestsView
    val ProfileMenuItemView: IntArray get() = R.styleable.ProfileMenuItemView
    val SettingsItemView: IntArray get() = R.styleable.SettingsItemView
    val ValidationTextInputLayout: IntArray get() = R.styleable.ValidationTextInputLayout
}

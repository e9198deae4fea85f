/*
 * Broadcast preview card showing a shaped main image and optional home and away team logos, with a
 * text label between them. The logo setters and bind both set areTeamsVisible, which shows or
 * hides the two logos and the label together. The load helpers fill the image views through the
 * shared load extension, each with a placeholder.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.shape.ShapeAppearanceModel
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.ListPpv
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.BroadcastPreviewImageViewBinding

class BroadcastPreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttrs, defStyleRes) {

    val binding = BroadcastPreviewImageViewBinding.inflate(LayoutInflater.from(context), this)

    var previewImage: Drawable?
        get() = binding.imageViewBroadcastImage.drawable
        set(value) {
            binding.imageViewBroadcastImage.setImageDrawable(value)
        }

    var homeTeamLogo: Drawable?
        get() = binding.imageViewBroadcastHomeTeamLogo.drawable
        set(value) {
            binding.imageViewBroadcastHomeTeamLogo.setImageDrawable(value)
            updateTeamsVisibility()
        }

    var awayTeamLogo: Drawable?
        get() = binding.imageViewBroadcastAwayTeamLogo.drawable
        set(value) {
            binding.imageViewBroadcastAwayTeamLogo.setImageDrawable(value)
            updateTeamsVisibility()
        }

    /**
     * True makes both logos and the label VISIBLE, and false makes all three GONE.
     */
    var areTeamsVisible: Boolean = true
        set(value) {
            field = value
            binding.imageViewBroadcastAwayTeamLogo.isVisible = value
            binding.imageViewBroadcastHomeTeamLogo.isVisible = value
            binding.textViewBroadcastX.isGone = !value
        }

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BroadcastPreviewImageView, defStyleAttrs, defStyleRes)

            // The shape appearance is read from the same XML attributes and style, then applied to
            // the preview image.
            val shapeAppearanceBuilder = ShapeAppearanceModel
                .builder(context, attrs, defStyleAttrs, defStyleRes)
                .build()
            binding.imageViewBroadcastImage.shapeAppearanceModel = shapeAppearanceBuilder
            previewImage = typedArray.getDrawable(R.styleable.BroadcastPreviewImageView_previewImage)
            homeTeamLogo = typedArray.getDrawable(R.styleable.BroadcastPreviewImageView_homeTeamLogo)
            awayTeamLogo = typedArray.getDrawable(R.styleable.BroadcastPreviewImageView_awayTeamLogo)
            // For example, if only awayTeamLogo is set in XML, homeTeamLogo stays null, but the
            // teams remain visible because one logo is enough.
            areTeamsVisible =
                (homeTeamLogo != null) ||
                (awayTeamLogo != null)

            typedArray.recycle()
        }
    }

    /**
     * Reads the current drawables back through the getters, so one logo present is enough to show
     * both slots and the label.
     */
    private fun updateTeamsVisibility() {
        areTeamsVisible =
            (homeTeamLogo != null) ||
            (awayTeamLogo != null)
    }


    fun setTextBetweenTeams(text: String) {
        binding.textViewBroadcastX.text = text
    }

    fun bind(item: ListPpv) {
        loadPreviewImage(item.imageUrl)

        val homeLogoUrl = item.homeTeam?.logoUrl
        val awayLogoUrl = item.awayTeam?.logoUrl

        // Decided from the URLs before any load starts. An empty home URL together with a null
        // away URL hides the teams, while any non-empty URL shows them.
        areTeamsVisible =
            homeLogoUrl.isNullOrEmpty().not() ||
            awayLogoUrl.isNullOrEmpty().not()

        // Logos load only for teams that exist, and each passes its possibly null URL.
        item.homeTeam?.let { loadHomeTeamLogo(it.logoUrl) }
        item.awayTeam?.let { loadAwayTeamLogo(it.logoUrl) }
    }

    /**
     * Loading goes through the extension rather than the awayTeamLogo setter, so visibility is not
     * recomputed here.
     */
    fun loadAwayTeamLogo(logoUrl: String?) {
        binding.imageViewBroadcastAwayTeamLogo.load(logoUrl, R.drawable.ic_team_logo_placeholder)
    }

    fun loadHomeTeamLogo(logoUrl: String?) {
        binding.imageViewBroadcastHomeTeamLogo.load(logoUrl, R.drawable.ic_team_logo_placeholder)
    }

    /**
     * Callers may pass their own placeholder, and it defaults to the list-item placeholder
     * background.
     */
    fun loadPreviewImage(imageUrl: String?, @DrawableRes placeholder: Int = R.drawable.bg_list_item_placeholder) {
        binding.imageViewBroadcastImage.load(imageUrl, placeholder)
    }
}

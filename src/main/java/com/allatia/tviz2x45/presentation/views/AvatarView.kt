/*
 * Avatar widget built around one image button, which can be filled from the avatarSrc XML
 * attribute. setAvatar loads a circle-cropped avatar into the button and sets the overlay icon and
 * shading from whether the load succeeds. getBitmap reads back the bitmap the button currently
 * holds.
 */
package com.allatia.tviz2x45.presentation.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.allatia.tviz2x45.R
import com.allatia.tviz2x45.data.model.Avatar
import com.allatia.tviz2x45.extensions.load
import com.allatia.tviz2x45.databinding.AvatarViewBinding

class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = AvatarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, 0)
            // Falls back to 0 when avatarSrc is not set in XML.
            val avatarSrc = typedArray.getResourceId(R.styleable.AvatarView_avatarSrc, 0)
            binding.imageButtonAvatar.setImageResource(avatarSrc)

            typedArray.recycle()
        }
    }

    /**
     * Null whenever the button holds no drawable or holds one that is not a BitmapDrawable.
     */
    fun getBitmap(): Bitmap? = (binding.imageButtonAvatar.drawable as? BitmapDrawable)?.bitmap

    // Clicks are handled by the avatar button instead of the whole view
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // The container keeps no listener of its own, and passing null here also clears the
        // button's listener.
        super.setOnClickListener(null)
        binding.imageButtonAvatar.setOnClickListener(onClickListener)
    }

    fun setAvatar(
        avatar: Avatar? = null,
        bitmap: Bitmap? = null,
        onSuccess: (Drawable) -> Unit = {},
    ) {
        // With a null avatar the url is null. Failure swaps in the add-photo icon and hides the
        // shading. Success shows the change-photo icon and the shading, then hands the drawable to
        // onSuccess.
        binding.imageButtonAvatar.load(
            url = avatar?.originalUrl,
            placeholder = R.drawable.ic_setup_user_default_avatar,
            transformations = listOf(CircleCrop()),
            doOnFailure = {
                binding.imageViewEditPhoto.setImageResource(R.drawable.ic_add_photo)
                binding.imageViewShadowing.isVisible = false
            },
            doOnSuccess = {
                binding.imageViewEditPhoto.setImageResource(R.drawable.ic_change_photo)
                binding.imageViewShadowing.isVisible = true
                onSuccess(it)
            },
            srcBitmap = bitmap,
        )
    }
}

package helper

import com.bumptech.glide.request.RequestOptions
import com.mitafen.chat.R

object ImageLoadStrategy {

    /**
     * App icon while loading, the error image when the load fails.
     */
    @JvmField
    val DEFAULT: RequestOptions = RequestOptions()
        .placeholder(R.mipmap.ic_launcher)
        .error(R.drawable.ic_error)

    /**
     * Round avatar; the default avatar stands in while loading and when there is no picture.
     */
    @JvmField
    val AVATAR: RequestOptions = RequestOptions.circleCropTransform()
        .placeholder(R.mipmap.ic_mine_avatar_def)
}

package f2

import com.bumptech.glide.request.RequestOptions
import com.mitafen.chat.R

/**
 * Round avatar; the default avatar stands in while loading and when there is no picture.
 */
object e_2 {
    @JvmField
    val a: RequestOptions = RequestOptions.circleCropTransform()
        .placeholder(R.mipmap.ic_mine_avatar_def)
}

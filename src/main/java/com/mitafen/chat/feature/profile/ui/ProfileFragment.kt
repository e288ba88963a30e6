/*
 * Builds the profile tab. onCreateView fills the user card from UserInfoManager and labels the
 * settings rows. Most rows get a listener that carries the fragment and a numeric index, and the
 * clear-cache row also gets the row itself. The companion's static handlers take the fragment as a
 * parameter, log an analytics event and open an activity, a web page or a confirmation dialog.
 * onResume starts page tracking, re-requests user info and redraws the VIP banner through the
 * vipBannerView field. onCreateView sets that field, and onDestroyView clears it along with the
 * binding. onPause ends the tracking that onResume started.
 */
package com.mitafen.chat.feature.profile.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.mitafen.chat.MainActivity
import com.mitafen.chat.R
import com.mitafen.chat.databinding.FragmentProfileBinding
import com.mitafen.chat.feature.chat.ui.IndexedClickListener
import com.mitafen.chat.feature.chat.ui.MultiTargetClickListener
import com.mitafen.chat.feature.profile.model.NotificationsViewModel
import com.mitafen.chat.feature.vip.ui.VipActivity
import com.mitafen.chat.fw.model.GradeListManager
import com.mitafen.chat.fw.model.UserInfoManager
import com.mitafen.chat.fw.model.result.User
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import com.mitafen.chat.utils.CleanMessageUtil
import com.mitafen.chat.utils.DialogUtils

import helper.ImageLoadStrategy

class ProfileFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter asserts non-null,
     * so reading it outside that window throws NullPointerException.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Kept so the onResume network callback can swap the banner image once fresh user info
     * arrives; holds the view from the latest onCreateView until onDestroyView.
     */
    internal var vipBannerView: ImageView? = null


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // This runs every time the view is created. The ?. skips it when titleBarManager is null.
        MainActivity.titleBarManager?.setTitleBarText("我的")

        val notificationsViewModel =
                ViewModelProvider(this)[NotificationsViewModel::class.java]

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // 个人头像和个人信息
        root.findViewById<LinearLayout>(R.id.profile_user_card).apply {


            // 头像
            val userAvatarImageView = findViewById<ImageView>(R.id.user_card_avatars)
            // Glide is bound to the fragment, so the load follows the fragment's lifecycle. The
            // AVATAR strategy is applied before the image goes into the avatar view.
            Glide.with(this@ProfileFragment)
                    .load(UserInfoManager
                            .mine()
                            .avatarIconUrl)
                    .apply(ImageLoadStrategy.AVATAR)
                    .into(userAvatarImageView)

            // 用户名
            findViewById<TextView>(R.id.user_card_user_name).apply {
                text = UserInfoManager.getNickName()
            }

            // 注册天数
            val registerDay = UserInfoManager.getRegisterDay()
            // A count of zero or more shows the day line, so 0 shows day 0. A negative count such
            // as -1 shows the login prompt instead.
            if (registerDay >= 0) {
                findViewById<TextView>(R.id.user_card_detail).text = "聊天助手陪你聊天的第${registerDay}天"
            } else {
                findViewById<TextView>(R.id.user_card_detail).text = "请先登录"
            }


            // Vip 状态
            val vipDay = UserInfoManager.getVipDay()
            // TextUtils.isEmpty is true for both null and an empty string. Either one hides the
            // expiry line with GONE, which also removes its space.
            if (!TextUtils.isEmpty(vipDay)) {
                findViewById<TextView>(R.id.user_card_vip_day).text = "VIP特权到期日$vipDay"
                findViewById<TextView>(R.id.user_card_vip_day).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.user_card_vip_day).visibility = View.GONE
            }


            val userInfoView = findViewById<RelativeLayout>(R.id.user_info)
            userInfoView.apply {
                this.isClickable = false
                this.isSelected = false
                setOnClickListener(IndexedClickListener(1))
            }

            // This local shadows the field of the same name and is copied into it once the
            // listener is set.
            val vipBannerView = findViewById<ImageView>(R.id.user_card_vip)
            vipBannerView.apply {
                setImageResource(
                        getVipCardImageResId(
                                UserInfoManager.getUserLevel()))
                // 打开 vip 支持页面
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))
            }
            // Keeps the banner so the user info callback in onResume can change its image later
            // without going through the binding.
            this@ProfileFragment.vipBannerView = vipBannerView
        }

        // 功能列表
        root.findViewById<RelativeLayout>(R.id.setting_upload_file).apply {
            findViewById<TextView>(R.id.setting_item_title).text = "已上传文件"
            // INVISIBLE hides the divider but keeps its space, unlike the GONE used for the VIP
            // line.
            findViewById<ImageView>(R.id.setting_item_line).visibility = View.INVISIBLE
            setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))
        }

        root.findViewById<LinearLayout>(R.id.setting_func_list).apply {
            findViewById<RelativeLayout>(R.id.setting_feedback).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "帮助与反馈"
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
            }


            findViewById<RelativeLayout>(R.id.setting_notification).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "隐私和通知"
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))
            }

            findViewById<RelativeLayout>(R.id.setting_clear_cache).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "清理缓存"
                // The size is computed once, when the view is built. With no attached activity,
                // let yields null and the text is cleared.
                findViewById<TextView>(R.id.setting_item_text).text = activity?.let {
                    CleanMessageUtil.getTotalCacheSize(
                            it
                    )
                }
                // Unlike the other rows, this listener also receives the row itself, besides the
                // fragment and index 2.
                setOnClickListener(MultiTargetClickListener(2, this@ProfileFragment, this))
            }

            findViewById<RelativeLayout>(R.id.setting_service).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "服务条款"
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))
            }

            findViewById<RelativeLayout>(R.id.setting_logout).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "注销"
                // 执行注销
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))
            }

            findViewById<RelativeLayout>(R.id.setting_about).apply {
                findViewById<TextView>(R.id.setting_item_title).text = "关于我们"
                findViewById<ImageView>(R.id.setting_item_line).visibility = View.INVISIBLE
                setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))
            }
        }

        root.findViewById<RelativeLayout>(R.id.setting_version).apply {
            findViewById<TextView>(R.id.setting_item_title).text = "版本号"
            // The version shown is a fixed literal, not read from the package info.
            findViewById<TextView>(R.id.setting_item_text).text = "V1.0.0"
            findViewById<ImageView>(R.id.setting_item_line).visibility = View.INVISIBLE
        }
        return root
    }

    /**
     * Both view references are dropped here. A user info response that arrives later finds
     * vipBannerView null and skips the banner update.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        vipBannerView = null
    }

    /**
     * Pairs with onPageStart in onResume, using the same page key.
     */
    override fun onPause() {
        super.onPause()
        // 页面离开统计
        MobclickAgent.onPageEnd("mepage_show")
    }

    override fun onResume() {
        super.onResume()
        // 页面开始统计
        MobclickAgent.onPageStart("mepage_show")

        //获取个人信息
        Network.requestUserInfo(object : NetworkListener<User> {
            override fun onStart() {
            }

            // result may be null and is stored as is. mine then gets its avatar, which is null
            // when result is null. The banner level is read after the store, so it reflects the
            // new info, and the ?. skips the update once onDestroyView has run.
            override fun onResponse(result: User?) {
                UserInfoManager.apply {
                    userInfoResult = result
                    mine(userInfoResult?.avatar)

                    // 检查横幅是否需要变化

                    vipBannerView?.apply {
                        setImageResource(
                                getVipCardImageResId(
                                        getUserLevel()
                                )
                        )
                        setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))

                    }
                }

            }

            // A failure leaves the stored user info and the banner as they were.
            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
            }
        })

        //请求档位信息
        GradeListManager.requestGradeList();
    }

    // 清除缓存
    private fun clearCache() {

        // Passes the application context. Nothing happens when the fragment has no activity.
        this.activity?.let { CleanMessageUtil.clearAllCache(it.applicationContext) }
    }

    //退出操作
    private fun exit() {
    }

    // 更新 vip 方卡图片
    internal fun getVipCardImageResId(vipLevel: Int): Int {

        // Only levels 2 to 4 get their own banner. Level 0, level 1, negatives and anything above
        // 4 all give vip_banner_0, so level 1 gives vip_banner_0 and level 3 gives vip_banner_3.
        return when (vipLevel) {
            2 -> R.mipmap.vip_banner_2
            3 -> R.mipmap.vip_banner_3
            4 -> R.mipmap.vip_banner_4
            0 -> R.mipmap.vip_banner_0
            else -> R.mipmap.vip_banner_0
        }
    }

    companion object {
        // 打开 vip 支持页面
        @JvmStatic
        fun openVip(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_vip_click")
            fragment.startActivity(Intent(fragment.activity, VipActivity::class.java))
        }

        @JvmStatic
        fun openFileList(fragment: ProfileFragment, view: View?) {
            // Unlike the other handlers, this one logs no analytics event.
            fragment.startActivity(Intent(fragment.activity, FileListActivity::class.java))
        }

        @JvmStatic
        fun openFeedback(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_help_click")
            fragment.startActivity(Intent(fragment.activity, FeedbackActivity::class.java))
        }

        @JvmStatic
        fun openPrivacyPage(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_notice_click")
            // The page address travels in the "url" extra, the same key the service terms and
            // about handlers use.
            val intent =
                Intent(fragment.activity, WebViewActivity::class.java).putExtra(
                    "url",
                    "http://www.chat-app.example/privacy.html"
                )
            fragment.startActivity(intent)
        }

        @JvmStatic
        fun openServiceTerms(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_service_click")
            val intent = Intent(
                fragment.activity,
                WebViewActivity::class.java
            ).putExtra(
                "url", "http://www.chat-app.example/service.html"
            )
            fragment.startActivity(intent)
        }

        // 执行注销
        @JvmStatic
        fun onLogoutClick(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_logout_click")
            // Nothing happens when the fragment has no activity. On confirm, logout runs first,
            // then exit, then the main activity switches to TAB_INDEX_1.
            fragment.activity?.let {
                DialogUtils.showDialog(
                    it,
                    "退出",
                    "您确定要退出用户登录么？"
                ) { dialog, which ->
                    UserInfoManager.logout()
                    fragment.exit()
                    (fragment.activity as MainActivity).setCurrentTab(MainActivity.TAB_INDEX_1)
                }
            }
        }

        @JvmStatic
        fun openAboutUs(fragment: ProfileFragment, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_aboutme_click")
            val intent = Intent(
                fragment.activity,
                WebViewActivity::class.java
            ).putExtra(
                "url", "http://www.chat-app.example/aboutUs.html"
            )
            fragment.startActivity(intent)
        }

        // 清理缓存; the row is the clear-cache item whose text shows the size
        @JvmStatic
        fun onClearCacheClick(fragment: ProfileFragment, row: RelativeLayout, view: View?) {
            MobclickAgent.onEvent(fragment.activity, "me_clear_click")
            // On confirm, the cache is cleared before the size is recomputed, so the row then
            // shows what remains. The toast and the recount run only while the fragment still has
            // an activity; otherwise the row's text is set to null.
            fragment.activity?.let {
                DialogUtils.showDialog(it, "清理应用缓存", "您确定要清除缓存的数据么？") { dialog, which ->
                    // 触发清理
                    fragment.clearCache()

                    // 重刷新
                    row.findViewById<TextView>(R.id.setting_item_text).text = fragment.activity?.let {
                        Toast.makeText(
                            it,
                            R.string.toast_clear_memery_completed,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        CleanMessageUtil.getTotalCacheSize(it)
                    }
                }
            }
        }

        // The user info row's click does nothing.
        @JvmStatic
        fun doNothing(view: View?) {
        }
    }
}

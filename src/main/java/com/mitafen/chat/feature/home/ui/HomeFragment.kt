/*
 * Builds the home screen from cached group data: each group becomes a card with a title and a
 * three-column grid of category buttons whose icons load through Glide, and a tapped category can
 * open the chat screen through onCategoryClick. onCreateView binds the layout before init fills
 * it, and onDestroyView clears the binding, so the cards are rebuilt from the cache whenever the
 * view is recreated. On each resume the fragment hides the title bar and starts the
 * "homepage_show" page that onPause ends. If consent is stored it initialises UMHelper; otherwise
 * it shows a non-cancelable consent dialog, keeping at most one open.
 */
package com.mitafen.chat.feature.home.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.mitafen.chat.MainActivity
import com.mitafen.chat.R
import com.mitafen.chat.UMHelper
import com.mitafen.chat.databinding.FragmentHomeBinding
import com.mitafen.chat.feature.chat.ui.IMFragment
import com.mitafen.chat.feature.chat.ui.MultiTargetClickListener
import com.mitafen.chat.feature.home.model.HomeDataCache
import com.mitafen.chat.feature.home.model.HomeGroupItem
import com.mitafen.chat.feature.home.model.HomeViewModel
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.listview.FragmentActivity
import com.mitafen.chat.fw.model.result.Category
import display.DensityUtils
import helper.ImageLoadStrategy
import helper.SharedPreferencesHelper
import statusbar.StatusBarHelper

/**
 * Holds no data of its own beyond the view binding and the open dialog; every card is rebuilt from
 * HomeDataCache on each view creation.
 */
class HomeFragment : Fragment() {
    /**
     * Non-null view of _binding that throws if read before onCreateView binds it or after
     * onDestroyView clears it, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Number of grid columns per card; it drives both the row wrap and the invisible padding in
     * initViews, so changing it changes both together.
     */
    private val MAX_COLUMN_COUNT = 3

    @SuppressLint("MissingInflatedId")
    private fun init() {
        // Must run after _binding is set, because initViews appends cards through _binding and
        // would silently add nothing if it were still null.
        initViews(HomeDataCache.loadFromFile())
    }

    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy alive.
     */
    private var _binding: FragmentHomeBinding? = null

    /** The consent dialog while it is open, so that a resume does not stack another. */
    private var consentDialog: AlertDialog? = null

    /**
     * Turns each map entry into one card and appends it to homeContent in the order the map's keys
     * are iterated, not necessarily in key order.
     */
    private fun initViews(groups :   HashMap<Int, HomeGroupItem>) {
            for (key in groups.keys) {
                // Nullable lookup; a null group still yields a card with an empty title and a row
                // of three invisible cells, because the padding loop below runs with columnIndex
                // at 0.
                var groupItem=groups.get(key);
                val view: View =
                    LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_home_group_card_item, null
                    )
                val title: TextView =
                    view.findViewById(R.id.home_group_card_title)
                title.setText(groupItem?.groupTitle)
                val grid: GridLayout =
                    view.findViewById(R.id.home_group_card_grid)
                // The column count is fixed on the grid, while each cell also gets explicit row
                // and column specs below, so the two must agree.
                grid.setColumnCount(MAX_COLUMN_COUNT)
                // columnIndex counts cells already placed in the current row, and rowIndex is the
                // row the next cell goes into.
                var columnIndex = 0
                var rowIndex = 0
                if (groupItem != null) {
                    for (category in groupItem.list) {
                        val buttonView: View =
                            LayoutInflater.from(getContext())
                                .inflate(R.layout.layout_home_button_item, null)
                        // Each button gets its own listener carrying this fragment and its
                        // category, so the tap knows which category it came from.
                        buttonView.setOnClickListener(MultiTargetClickListener(1, this, category))
                        val buttonImageView =
                            buttonView.findViewById<ImageView>(R.id.home_button_item_icon)
                        Glide.with(this)
                            .load(category.icon).apply(ImageLoadStrategy.DEFAULT)
                            .into(buttonImageView)
                        val buttonText =
                            buttonView.findViewById<TextView>(R.id.home_button_item_text)
                        buttonText.setText(category.name)
                        // The wrap is checked before placing a cell, not after, so a full last row
                        // leaves columnIndex at MAX_COLUMN_COUNT and no empty row is started. With
                        // 5 categories the cells land at (0,0), (0,1), (0,2), (1,0) and (1,1),
                        // leaving columnIndex at 2.
                        if (columnIndex >= MAX_COLUMN_COUNT) {
                            columnIndex = 0
                            rowIndex++
                        }

                        // Both specs use weight 1f, so every column and row of the grid shares the
                        // spare space equally.
                        val cellParams: GridLayout.LayoutParams =
                            GridLayout.LayoutParams(
                                GridLayout.spec(rowIndex, 1f),
                                GridLayout.spec(columnIndex, 1f)
                            )
                        // The 15 dp top margin is converted to pixels for the current screen
                        // density before it is applied.
                        cellParams.topMargin = DensityUtils.dp2px(context, 15F)
                        grid.addView(buttonView, cellParams)
                        columnIndex++
                    }
                }
                // Pad the last row with invisible items so the columns keep equal widths
                while (columnIndex < MAX_COLUMN_COUNT) {
                    val buttonView: View =
                        LayoutInflater.from(getContext())
                            .inflate(R.layout.layout_home_button_item, null)
                    val cellParams: GridLayout.LayoutParams =
                        GridLayout.LayoutParams(
                            GridLayout.spec(rowIndex, 1f),
                            GridLayout.spec(columnIndex, 1f)
                        )
                    buttonView.setVisibility(View.INVISIBLE)
                    grid.addView(buttonView, cellParams)
                    columnIndex++
                }
                // The card fills the parent in both directions, with a 10 dp gap above each card
                // converted to pixels.
                val cardParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                cardParams.topMargin = DensityUtils.dp2px(context, 10F)
                // The card is dropped quietly when the binding is already null, rather than
                // throwing as binding would.
                _binding?.homeContent?.addView(view, cardParams)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Hides the shared title bar and makes the status bar transparent with dark icons, so the
        // home layout draws under it.
        MainActivity.titleBarManager?.setVisibility(View.GONE)
        StatusBarHelper.setTransparentStatusBar(getActivity())
        StatusBarHelper.setLightStatusBar(getActivity())

        // The view model is obtained but nothing in this method reads from it; the cards come only
        // from HomeDataCache.
        val homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)
        // Inflated without attaching to the container, as a fragment's view must be, and then
        // bound so _binding refers to this exact root.
        val root=inflater.inflate(R.layout.fragment_home, container, false)
        _binding = FragmentHomeBinding.bind(root)
        val rootView = binding.getRoot()
        init()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding first means any late initViews call adds nothing instead of
        // touching a dead view.
        _binding = null
        // An open consent dialog goes with the view; the next resume asks again.
        consentDialog?.dismiss()
        consentDialog = null
    }
    override fun onPause() {
        super.onPause();
        // Ends the same page name that onResume starts, so the two must stay identical for the
        // page time to pair up.
        MobclickAgent.onPageEnd("homepage_show");
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so declining the dialog or reopening the screen asks again until
        // consent is stored.
        showDialog()
        // Repeated here, not only in onCreateView, so the title bar is hidden again each time the
        // fragment comes back to the front.
        MainActivity.titleBarManager?. setVisibility(View.GONE)
        MobclickAgent.onPageStart("homepage_show");
    }
    private fun showDialog() {
        val activity = getActivity()
        // With no attached activity there is nothing to show a dialog on or to pass to UMHelper,
        // so the whole check is skipped.
        if (activity != null) {
            val sharedPreferencesHelper = SharedPreferencesHelper(context)
            val value = sharedPreferencesHelper.getUmInit()
            // Consent counts only when the stored value is exactly "1"; a missing value or any
            // other string is treated as not agreed.
            var isAgree: Boolean = false
            if (value != null) {
                isAgree = value == "1"
            }
            if (isAgree) {
                Log.e("GGG", "showDialog 同意了已经")
                // This is the only place in the class that calls UMHelper.init, so it happens on a
                // resume after consent is already stored, not from inside the agree button.
                UMHelper.init(activity)
            } else if (consentDialog?.isShowing != true) {
                Log.e("GGG", "showDialog 还没有同意")
                val builder =
                    AlertDialog.Builder(activity)
                builder
                    .setTitle("隐私政策授权提示")
                    .setMessage("欢迎您下载使用暖言APP！为更好的保障您的个人权益，在使用产品前请您先阅读并同意以下内容：\n" +
                            "\n" +
                            "本最终用户软件授权协议（以下简称“协议”）是由您，作为最终用户，与暖言手机客户端软件共同签订。\n" +
                            "\n" +
                            "暖言深知个人信息对用户的重要性，因此，我们制定了隐私政策，以便您了解我们处理、使用和存储包括个人数据在内的信息。访问应用程序和使用服务受隐私政策约束。\n" +
                            "\n" +
                            "通过访问应用程序并继续使用服务，您将被视为已接受隐私政策，特别是，您将被视为已确认我们处理您的信息的方式以及隐私政策中描述的适当法律处理理由。我们保留不时修改隐私政策的权利。如果你不同意隐私政策，您必须立即停止使用应用程序和服务。请仔细阅读我们的隐私政策。\n" +
                            "\n" +
                            "请注意，为了遵守隐私规则，您必须在对话开始前通知对话伙伴您要录制它。否则您将无法使用该应用程序。\n" +
                            "\n" +
                            "暖言尊重并保护所有使用服务用户的个人隐私权。在未征得您事先许可的情况下 ，暖言不会将这些信息对外披露或向第三方提供。您在同意暖言服务使用协议之时，即视为您已经同意本隐私权政策全部内容。\n" +
                            "\n" +
                            "一、用户发布内容规范\n" +
                            "1、本条所述内容是指用户使用服务的过程中所制作、上载、复制、发布、传播的任何内容，包括但不限于账号头像、名称、用户说明等注册信息及认证资料，或文字、语音、图片、视频、图文等发送、回复或自动回复消息和相关链接页面，以及其他使用账号或本服务所产生的内容。\n" +
                            "\n" +
                            "2、用户不得利用本软件账号或本服务制作、上载、复制、发布、传播如下法律、法规和政策禁止的内容：\n" +
                            "\n" +
                            "(1) 反对宪法所确定的基本原则的；\n" +
                            "\n" +
                            "(2) 危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" +
                            "\n" +
                            "(3) 损害国家荣誉和利益的；\n" +
                            "\n" +
                            "(4) 煽动民族仇恨、民族歧视，破坏民族团结的；\n" +
                            "\n" +
                            "(5) 破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                            "\n" +
                            "(6) 散布谣言，扰乱社会秩序，破坏社会稳定的；\n" +
                            "\n" +
                            "(7) 散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n" +
                            "\n" +
                            "(8) 侮辱或者诽谤他人，侵害他人合法权益的；\n" +
                            "\n" +
                            "(9) 含有法律、行政法规禁止的其他内容的信息。\n" +
                            "\n" +
                            "3、用户不得利用账号或本服务制作、上载、复制、发布、传播如下干扰“服务”正常运营，以及侵犯其他用户或第三方合法权益的内容：\n" +
                            "\n" +
                            "(1) 含有任何性或性暗示的；\n" +
                            "\n" +
                            "(2) 含有辱骂、恐吓、威胁内容的；\n" +
                            "\n" +
                            "(3) 含有骚扰、垃圾广告、恶意信息、诱骗信息的；\n" +
                            "\n" +
                            "(4) 涉及他人隐私、个人信息或资料的；\n" +
                            "\n" +
                            "(5) 侵害他人名誉权、肖像权、知识产权、商业秘密等合法权利的；\n" +
                            "\n" +
                            "(6) 含有其他干扰本服务正常运营和侵犯其他用户或第三方合法权益内容的信息。\n" +
                            "\n" +
                            "二、使用规则\n" +
                            "1、用户在本服务中或通过本服务所传送、发布的任何内容并不反映或代表，也不得被视为反映或代表本软件的观点、立场或政策，本软件对此不承担任何责任。\n" +
                            "\n" +
                            "2、用户不得利用本软件账号或本服务进行如下行为：\n" +
                            "\n" +
                            "(1) 提交、发布虚假信息，或盗用他人头像或资料，冒充、利用他人名义的；\n" +
                            "\n" +
                            "(2) 强制、诱导其他用户关注、点击链接页面或分享信息的；\n" +
                            "\n" +
                            "(3) 虚构事实、隐瞒真相以误导、欺骗他人的；\n" +
                            "\n" +
                            "(4) 利用技术手段批量建立虚假账号的；\n" +
                            "\n" +
                            "(5) 利用账号或本服务从事任何违法犯罪活动的；\n" +
                            "\n" +
                            "(6) 制作、发布与以上行为相关的方法、工具，或对此类方法、工具进行运营或传播，无论这些行为是否为商业目的；\n" +
                            "\n" +
                            "(7) 其他违反法律法规规定、侵犯其他用户合法权益、干扰正常运营或服务未明示授权的行为。\n" +
                            "\n" +
                            "3、用户须对利用账号或本服务传送信息的真实性、合法性、无害性、准确性、有效性等全权负责，与用户所传播的信息相关的任何法律责任由用户自行承担，与本软件无关。" +
                            " 如因此给第三方造成损害的，用户应当依法予以赔偿。\n" +
                            "\n" +
                            "4、本软件提供的服务中可能包括广告，用户同意在使用过程中显示第三方供应商、合作伙伴提供的广告。除法律法规明确规定外，用户应自行对依该广告信息进行的交易负责， 对用户因依该广告信息进行的交易或前述广告商提供的内容而遭受的损失或损害，本软件不承担任何责任。\n" +
                            "\n" +
                            "三、其他\n" +
                            "1. 信息使用\n" +
                            "\n" +
                            "a) 暖言对通讯录的访问，需要您的同意，仅方便本地快速拨打通讯联系人的电话号码，不会上传通讯到服务器。若不允许，暖言将无法读取您的通讯录，无法访问通讯录联系人的号码，但是可以输入号码进行拨打。\n" +
                            "\n" +
                            "b) 暖言不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和暖言单独或共同为您提供服务 ，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                            "\n" +
                            "c) 暖言亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息。 任何暖言平台用户如从事上述活动，一经发现，暖言有权立即终止与该用户的服 务协议。\n" +
                            "\n" +
                            "d) 为服务用户的目的，暖言可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与暖言合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                            "\n" +
                            "2. 适用范围\n" +
                            "\n" +
                            "在您使用暖言时，您根据暖言要求提供的个人使用信息。 您了解并同意，以下信息不适用本隐私权政策：\n" +
                            "\n" +
                            "a) 您在使用暖言平台提供的搜索服务时输入的关键字信息；\n" +
                            "\n" +
                            "b) 暖言收集到的您在暖言发布的有关信息数据，包括但不限于参与活动、成交信息及评价详情；\n" +
                            "\n" +
                            "c) 违反法律规定或违反暖言规则行为及暖言已对您采取的措施。\n" +
                            "\n" +
                            "3. 信息披露 在如下情况下，暖言将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息 ：\n" +
                            "\n" +
                            "a) 经您事先同意，向第三方披露；\n" +
                            "\n" +
                            "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                            "\n" +
                            "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                            "\n" +
                            "d) 如您出现违反中国有关法律、法规或者暖言服务协议或相关规则的情况，需要向第三方披露；\n" +
                            "\n" +
                            "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双方处理可能的权利纠纷；\n" +
                            "\n" +
                            "f) 在暖言平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提出信息披露请求的，暖言有权决定向该用户提供其交易对方的联络方式等必要信息，以促 成交易的完成或纠纷的解决。\n" +
                            "\n" +
                            "g) 其它暖言根据法律、法规或者网站政策认为合适的披露。\n" +
                            "\n" +
                            "4. 信息存储和交换\n" +
                            "\n" +
                            "暖言收集的有关您的信息和资料将保存在暖言及（或）其关联公司的服务器上， 这些信息和资料可能传送至您所在国家、地区或暖言收集信息和资料所在地的境外并在 境外被访问、存储和展示。 暖言保证本软件的升级模块中也不含有任何旨在破坏用户计算机数据和获取用户隐私信息的恶意代码，不含有任何跟踪、监视用户计算机和或操作行为的功能代码，不会监控用户网上、网下的行为或泄漏用户隐私。\n" +
                            "\n" +
                            "5. 信息安全\n" +
                            "\n" +
                            "暖言均有安全保护功能，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                            "\n" +
                            "6. 我们如何处理未成年人的个人信息\n" +
                            "\n" +
                            "a) 如果您为14周岁以下的未成年人，在使用我们的产品和/或服务前，请您务必在监护人的陪同下阅读本政策，并确保已征得您的监护人明确同意后，再使用。\n" +
                            "\n" +
                            "b) 对于经父母同意而收集未成年人个人信息的情况，我们只会在受到法律允许、父母或监护人明确同意或者保护未成年人所必要的情况下使用或公开披露此信息。\n" +
                            "\n" +
                            "c) 如果您的监护人不同意您按照本政策使用我们的服务或向我们提供个人信息，请您立即终止使用我们的服务并及时通知我们。\n" +
                            "\n" +
                            "7. 其他\n" +
                            "\n" +
                            "a)使用SDK名称：友盟SDK\n" +
                            "\n" +
                            "b)服务类型：统计分析\n" +
                            "\n" +
                            "c)收集个人信息类型：设备信息（IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/IP地址/SIM 卡 IMSI 信息等）\n" +
                            "\n" +
                            "d)隐私权政策链接：https://www.umeng.com/page/policy\n" +
                            "\n" +
                            "本《协议》版权由本软件所有，本软件保留一切对本《协议》解释的权利。如果问题，请联系邮箱：service@mail.example")
                    .setIcon(R.mipmap.ic_launcher)
                    .setCancelable(false)
                    .setPositiveButton("同意") { di, _ ->
                        di.dismiss()
                        Log.e("GGG", "showDialog 点同意")
                        // Stores "1" under the "uminit" key; commit writes synchronously, so the
                        // value is in place before the next resume reads it.
                        val editor = sharedPreferencesHelper.editor
                        editor.putString("uminit", "1")
                        editor.commit()
                    }
                    .setNegativeButton("不同意") { di, _ ->
                        Log.e("GGG", "showDialog 点不同意")
                        // Declining only closes the dialog and stores nothing, so the next resume
                        // shows it again.
                        di.dismiss()
                    }
                // Keeps the created dialog so the isShowing check above and onDestroyView can both
                // reach it.
                consentDialog = builder.create().also { it.show() }
            }
        }
    }

    /**
     * Static so the click handling can reach it with just the fragment and category, without
     * holding the fragment's internals.
     */
    companion object {
        // Opens the chat screen for the tapped category
        @JvmStatic
        fun onCategoryClick(fragment: HomeFragment, category: Category, view: View?) {
            // Holds the string arguments handed to the new screen; only the category entry is put
            // in.
            var param: MutableMap<String?, String?> =
                HashMap()

            // The event id is built from the category name, so a category named "Work" is logged
            // as "home_Work_click" and each distinct name becomes its own event.
            MobclickAgent.onEvent(fragment.getActivity(), "home_" + category.name + "_click");
            // The category is sent as a Gson JSON string under KEY_FRAGMENT_ARGS_CATEGORY, so the
            // receiving screen must read that key and parse it back into a Category.
            param.put(ConstValues.KEY_FRAGMENT_ARGS_CATEGORY, Gson().toJson(category))
            // Opens IMFragment inside FragmentActivity with the argument map built above; it uses
            // the fragment's current activity, which is null if the fragment is no longer
            // attached.
            FragmentActivity.startFragment(
                fragment.getActivity(),
                IMFragment::class.java,
                param
            )
        }
    }
}

/*
 * Shows the VIP grades from GradeListManager's cache as selectable cards and keeps the picked
 * grade and the payment way. onCreate builds one card per cached grade and wires the title bar,
 * the two payment checkboxes and the pay button to VipClickListener. The companion's static
 * handlers update payType and selectedGrade through the activity. onPayClick needs a grade. aliPay
 * then asks the server for an order string and hands it to payV2 from AliActivity, while wxPay
 * asks for WeChat Pay parameters and sends a PayReq through the WeChat SDK. Server and network
 * messages are shown as toasts.
 */
package com.mitafen.chat.feature.vip.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.mitafen.chat.R
import com.mitafen.chat.feature.login.ui.LoginSelectorActivity
import com.mitafen.chat.fw.ConstValues
import com.mitafen.chat.fw.ali.AliActivity
import com.mitafen.chat.fw.model.BaseResult
import com.mitafen.chat.fw.model.GradeListManager
import com.mitafen.chat.fw.model.result.GradeItem
import com.mitafen.chat.fw.model.result.WXPayParamsResult
import com.mitafen.chat.fw.network.Network
import com.mitafen.chat.fw.network.NetworkListener
import com.mitafen.chat.utils.TitlebarManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 开通VIP: lists the VIP grades, lets the user pick one and a payment way, and pays.
 */
class VipActivity : AliActivity() {
    /**
     * Both are set in onCreate. Together with payType they behave as a two-way choice with exactly
     * one box checked.
     */
    private lateinit var aliCheckBox: CheckBox
    private lateinit var wxCheckBox: CheckBox

    // 选中的会员档位，未选时为 null
    private var selectedGrade: GradeItem? = null

    // 支付方式，默认支付宝
    private var payType = ConstValues.PAY_TYPE_ALI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip)
        val titleBarManager = TitlebarManager(findViewById(R.id.vip_activity_titlebar))
        titleBarManager.setTitleBarText(getString(R.string.text_titlebar_vip))
        // The second argument selects the action: 0 back, 1 Alipay, 2 WeChat Pay, 3 pay.
        titleBarManager.setBackButton(true, VipClickListener(this, 0))
        aliCheckBox = findViewById(R.id.pay_type_ali_checkbox)
        wxCheckBox = findViewById(R.id.pay_type_wx_checkbox)
        aliCheckBox.setOnClickListener(VipClickListener(this, 1))
        wxCheckBox.setOnClickListener(VipClickListener(this, 2))
        findViewById<View>(R.id.button_pay).setOnClickListener(VipClickListener(this, 3))
        // The initial checked state matches payType's default of Alipay.
        aliCheckBox.isChecked = true
        wxCheckBox.isChecked = false

        // 会员档位卡片，点击选中
        val listView = findViewById<LinearLayout>(R.id.vip_level_listview)
        // With no cached grades no card is added and selectedGrade stays null, so the pay button
        // can only show the select-a-grade toast.
        GradeListManager.getCache()?.forEach { grade ->
            val card = LayoutInflater.from(this).inflate(R.layout.layout_vip_level_card_item, listView, false)
            card.findViewById<TextView>(R.id.vip_level_card_title).text = grade.name
            // The amount is shown after a yuan sign as the grade gives it; for example, an amount
            // of 30 shows as ¥30.
            card.findViewById<TextView>(R.id.vip_level_card_cost).text = "¥${grade.amount}"
            card.findViewById<TextView>(R.id.vip_level_card_describe).text = grade.description
            val rightTop = card.findViewById<TextView>(R.id.vip_level_card_right_top)
            rightTop.text = grade.attachDesc
            // The corner label is hidden when attachDesc is null or empty, so a grade without it
            // shows no blank badge.
            rightTop.visibility = if (TextUtils.isEmpty(grade.attachDesc)) View.GONE else View.VISIBLE
            card.setOnClickListener {
                selectedGrade = grade
                // Every child's selected flag is recomputed, so choosing one card clears any
                // other. For example, with three cards, clicking the third leaves only index 2
                // selected.
                for (i in 0 until listView.childCount) {
                    listView.getChildAt(i).isSelected = listView.getChildAt(i) == card
                }
            }
            listView.addView(card)
        }
    }

    private fun aliPay(grade: GradeItem) {
        Network.requestAliPay(grade.id, object : NetworkListener<BaseResult<String>> {
            override fun onStart() {
            }

            override fun onResponse(result: BaseResult<String>?) {
                val orderInfo = result?.data
                // Pays only when the result has code OK_200 and a non-null order string. Any other
                // non-null result shows its msg, and a null result does nothing.
                if (result != null && result.code == ConstValues.OK_200 && orderInfo != null) {
                    // payV2 is inherited from AliActivity and receives the order string exactly as
                    // the server returned it.
                    payV2(orderInfo)
                } else if (result != null) {
                    // Posted through runOnUiThread so the toast shows whichever thread delivers
                    // the callback.
                    runOnUiThread { Toast.makeText(this@VipActivity, result.msg, Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                if (msg != null) {
                    runOnUiThread { Toast.makeText(this@VipActivity, msg, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }

    private fun wxPay(grade: GradeItem) {
        // Checked before any request, so no WeChat order is requested on a device without WeChat.
        val api = WXAPIFactory.createWXAPI(this, LoginSelectorActivity.WX_APP_ID)
        if (!api.isWXAppInstalled) {
            Toast.makeText(this, R.string.text_please_install_weixin, Toast.LENGTH_SHORT).show()
            return
        }
        Network.requestWXPay(grade.id, object : NetworkListener<BaseResult<WXPayParamsResult>> {
            override fun onStart() {
            }

            override fun onResponse(result: BaseResult<WXPayParamsResult>?) {
                val params = result?.data
                if (result != null && result.code == ConstValues.OK_200 && params != null) {
                    // WeChat answers the payment to its pay result screen.
                    val req = PayReq()
                    // appId matches the WX_APP_ID the API object was created with. The partner,
                    // prepay, nonce, timestamp and sign fields are copied unchanged from the
                    // server's result, and packageValue is the fixed value WeChat's app payment
                    // uses.
                    req.appId = LoginSelectorActivity.WX_APP_ID
                    req.partnerId = params.mchid
                    req.prepayId = params.prepayId
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = params.nonceStr
                    req.timeStamp = params.timestamp
                    req.sign = params.signature
                    api.sendReq(req)
                } else if (result != null) {
                    runOnUiThread { Toast.makeText(this@VipActivity, result.msg, Toast.LENGTH_SHORT).show() }
                }
            }

            override fun onFailure(errorCode: Int?, msg: String?, t: Throwable?) {
                if (msg != null) {
                    runOnUiThread { Toast.makeText(this@VipActivity, msg, Toast.LENGTH_SHORT).show() }
                }
            }
        })
    }

    companion object {

        @JvmStatic
        fun onBackClick(activity: VipActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onSelectAliPay(activity: VipActivity, view: View) {
            // Both boxes are set explicitly, so clicking the already checked box leaves it checked
            // instead of toggling it off.
            activity.payType = ConstValues.PAY_TYPE_ALI
            activity.aliCheckBox.isChecked = true
            activity.wxCheckBox.isChecked = false
        }

        @JvmStatic
        fun onSelectWxPay(activity: VipActivity, view: View) {
            activity.payType = ConstValues.PAY_TYPE_WX
            activity.aliCheckBox.isChecked = false
            activity.wxCheckBox.isChecked = true
        }

        @JvmStatic
        fun onPayClick(activity: VipActivity, view: View) {
            val grade = activity.selectedGrade
            if (grade == null) {
                Toast.makeText(activity, R.string.toast_please_select_vip_grade, Toast.LENGTH_SHORT).show()
                return
            }
            // Any payType other than PAY_TYPE_ALI goes to WeChat Pay.
            if (activity.payType == ConstValues.PAY_TYPE_ALI) {
                activity.aliPay(grade)
            } else {
                activity.wxPay(grade)
            }
        }
    }
}

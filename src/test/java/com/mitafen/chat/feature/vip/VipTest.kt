package com.mitafen.chat.feature.vip

import android.os.Looper
import android.view.View
import android.widget.*
import app.pay.ui.CallbackHandler
import app.pay.ui.LoadingDialog
import com.alipay.sdk.app.PayTask
import com.mitafen.chat.*
import com.mitafen.chat.TestSupport.idleUntil
import com.mitafen.chat.feature.vip.ui.VipActivity
import com.mitafen.chat.fw.model.GradeListManager
import com.tencent.mmkv.MMKV
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import pl.droidsonroids.gif.*

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @Before
    fun setUp() = TestSupport.setUp()

    private fun vip(): VipActivity {
        TestSupport.login()
        GradeListManager.requestGradeList()
        // The screen reads grades from MMKV, so it must be built after they are stored.
        assertTrue(idleUntil { MMKV.defaultMMKV().getString("gradeList", null) != null })
        return Robolectric.buildActivity(VipActivity::class.java).setup().get()
    }

    private fun cards(a: VipActivity) = a.findViewById<LinearLayout>(R.id.vip_level_listview).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    private fun tap(a: VipActivity, id: Int) = a.findViewById<View>(id).performClick()

    // Taps pay; the result alert's text.
    private fun pay(a: VipActivity): String? {
        tap(a, R.id.button_pay)
        // The wait's result is ignored. When no alert appears, pay returns null and the caller's
        // !! fails.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        return ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }
    }

    @Test
    fun gradesListedAndAlipayEndsUnpaid() {
        val a = vip()
        // Three cards in server order, each title and price joined by a space.
        assertEquals(listOf("VIP体验周 ¥1", "VIP 包月 ¥30", "VIP 包年 ¥188"), cards(a).map {
            "${it.findViewById<TextView>(R.id.vip_level_card_title).text} ${it.findViewById<TextView>(R.id.vip_level_card_cost).text}"
        })
        cards(a)[1].performClick()
        // No nextResultStatus is set, so PayTask answers 6001 and the alert reports a failed
        // payment.
        assertTrue(pay(a)!!.startsWith("支付失败"))
        // The loading dialog is shown during payment and dismissed afterwards.
        assertTrue(ShadowDialog.getShownDialogs().any { it is LoadingDialog && shadowOf(it).hasBeenDismissed() })
    }

    @Test
    fun gradeNeededPaidAnswerAndWeChat() {
        val a = vip()
        tap(a, R.id.button_pay)
        // Paying with no grade chosen only shows a toast.
        assertEquals(a.getString(R.string.toast_please_select_vip_grade), ShadowToast.getTextOfLatestToast())
        cards(a)[0].performClick()
        // This value is used by the next payV2 only and then cleared.
        PayTask.nextResultStatus = "9000"
        assertTrue(pay(a)!!.startsWith("支付成功"))
        tap(a, R.id.pay_type_wx_checkbox)
        // With WeChat chosen, paying only shows the toast saying WeChat is not installed.
        tap(a, R.id.button_pay)
        assertEquals(a.getString(R.string.text_please_install_weixin), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gifHandlerTellsTheListenersOfALoop() {
        val gif = GifDrawable()
        val loops = mutableListOf<Int>()
        gif.mListeners.add(AnimationListener { loops.add(it) })
        // A message with what 2 reaches each listener as the argument 2 once the looper runs.
        CallbackHandler(gif).sendEmptyMessage(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2), loops)
    }
}

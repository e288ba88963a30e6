package com.mitafen.chat.fw.ali

import android.app.Activity

/**
 * Alipay's web pay page, which SslDialogClickListener closes; nothing in the app starts it.
 */
class H5PayActivity : Activity()

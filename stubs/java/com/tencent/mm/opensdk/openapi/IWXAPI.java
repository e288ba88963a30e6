// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi.IWXAPI). Only the
// members the app calls are here.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}

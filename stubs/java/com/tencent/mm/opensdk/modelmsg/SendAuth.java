// Stand-in for the WeChat open SDK's SendAuth (com.tencent.mm.opensdk.modelmsg.SendAuth): the
// WeChat sign-in request. Only the fields the app sets are here.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}

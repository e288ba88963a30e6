// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay.PayReq): the WeChat
// Pay request. Only the fields the app sets are here.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}

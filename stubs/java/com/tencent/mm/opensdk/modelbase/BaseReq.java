// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase.BaseReq), the base
// of the requests IWXAPI.sendReq takes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

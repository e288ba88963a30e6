// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi.WXAPIFactory).
// The real API talks to the WeChat app; this one answers as a phone without WeChat installed:
// isWXAppInstalled() is false and no request can be sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    /**
     * Ignores both arguments; every call gives the same WeChat-less API.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}

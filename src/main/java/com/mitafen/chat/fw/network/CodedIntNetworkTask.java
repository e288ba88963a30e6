package com.mitafen.chat.fw.network;

/**
 * Runs one request taking an int argument, chosen by code: 0 Ali pay, 1 quick list, 2 delete
 * session, any other value WeChat pay.
 */
public final class CodedIntNetworkTask implements Runnable {
    public final int code;
    public final int value;
    public final NetworkListener listener;
    /**
     * The constructor takes value before code, unlike the other task classes.
     */
    public CodedIntNetworkTask(int value, int code, NetworkListener listener) {
        this.code = code;
        this.value = value;
        this.listener = listener;
    }
    @Override
    public final void run() {
        int paramInt = this.code;
        NetworkListener networkListener = this.listener;
        int val = this.value;
        if (paramInt != 1) {
            if (paramInt == 2) {
                Network.callDeleteSession(val, networkListener);
            } else if (paramInt == 0) {
                Network.callAliPay(val, networkListener);
            } else {
                Network.callWXPay(val, networkListener);
            }
            return;
        }
        Network.callQuickList(val, networkListener);
    }
}

/*
 * Runnable that passes one int and a listener to one of four Network calls, chosen by code.
 */
package com.mitafen.chat.fw.network;

public final class CodedIntNetworkTask implements Runnable {
    public final int code;
    public final int value;
    public final NetworkListener listener;
    /**
     * Note the argument order: value comes before code.
     */
    public CodedIntNetworkTask(int value, int code, NetworkListener listener) {
        this.code = code;
        this.value = value;
        this.listener = listener;
    }
    @Override
    public final void run() {
        // Code 1 goes to callQuickList, 2 to callDeleteSession, and 0 to callAliPay. Any other
        // value, such as 5, goes to callWXPay.
        if (code != 1) {
            if (code == 2) {
                Network.callDeleteSession(value, listener);
            } else if (code == 0) {
                Network.callAliPay(value, listener);
            } else {
                Network.callWXPay(value, listener);
            }
            return;
        }
        Network.callQuickList(value, listener);
    }
}

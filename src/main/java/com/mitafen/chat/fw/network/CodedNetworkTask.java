/*
 * Runnable that makes one Network call that takes only the listener. Code 0 goes to callUserInfo
 * and 1 to callCategoryList.
 */
package com.mitafen.chat.fw.network;

public final class CodedNetworkTask implements Runnable {
    public final int code;
    public final NetworkListener listener;
    public CodedNetworkTask(int code, NetworkListener listener) {
        this.code = code;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        // Any other code, such as 2 or -1, goes to callGradeList.
        if(code != 0 && code != 1) {
            Network.callGradeList(listener);
            return;
        }
        if(code != 0) {
            Network.callCategoryList(listener);
            return;
        }
        Network.callUserInfo(listener);
    }
}

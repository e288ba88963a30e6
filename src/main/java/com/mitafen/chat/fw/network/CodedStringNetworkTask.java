/*
 * Runnable that passes one string and a listener to a Network call chosen by code.
 */
package com.mitafen.chat.fw.network;

public final class CodedStringNetworkTask implements Runnable {
    public final int code;
    public final String text;
    public final NetworkListener listener;
    public CodedStringNetworkTask(int code, String text, NetworkListener listener) {
        this.code = code;
        this.text = text;
        this.listener = listener;
    }
    @Override
    public final void run() {
        // Code 0 goes to callWXLogin, 1 to callQuestionList, 2 to callFeedback and 3 to
        // callAliLogin. Any other value, such as 4 or -1, goes to callSmsCheckCode.
        if (code != 0) {
            if (code == 1) {
                Network.callQuestionList(text, listener);
            } else if (code == 2) {
                Network.callFeedback(text, listener);
            } else if (code == 3) {
                Network.callAliLogin(text, listener);
            } else {
                Network.callSmsCheckCode(text, listener);
            }
            return;
        }
        Network.callWXLogin(text, listener);
    }
}

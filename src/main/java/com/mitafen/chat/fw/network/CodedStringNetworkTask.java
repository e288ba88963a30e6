package com.mitafen.chat.fw.network;

/**
 * Runs one request that takes a string argument, chosen by code: 0 WeChat login, 1 question list,
 * 2 feedback, 3 Ali login, any other value SMS check code.
 */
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
        int paramInt = this.code;
        NetworkListener networkListener = this.listener;
        String str = this.text;
        if (paramInt != 0) {
            if (paramInt == 1) {
                Network.callQuestionList(str, networkListener);
            } else if (paramInt == 2) {
                Network.callFeedback(str, networkListener);
            } else if (paramInt == 3) {
                Network.callAliLogin(str, networkListener);
            } else {
                Network.callSmsCheckCode(str, networkListener);
            }
            return;
        }
        Network.callWXLogin(str, networkListener);
    }
}

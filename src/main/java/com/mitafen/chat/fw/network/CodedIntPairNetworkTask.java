/*
 * Runnable that passes two ints and a listener to Network.callSessionList when code is 0, and to
 * callChatList for any other code.
 */
package com.mitafen.chat.fw.network;

public final class CodedIntPairNetworkTask implements Runnable {
    public final int code;
    public final int first;
    public final int second;
    public final NetworkListener listener;

    /**
     * Unlike the sibling task classes, code is the last constructor parameter here.
     */
    public CodedIntPairNetworkTask(int first, int second, NetworkListener listener, int code) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (code == 0) {
            Network.callSessionList(first, second, listener);
            return;
        }
        Network.callChatList(first, second, listener);
    }
}

/*
 * Bridges two database read callbacks to a ChatSessionHandle: the message list goes to
 * loadChatList and session info goes to applySessionInfo. Because it implements both listener
 * interfaces, one instance can be registered for both reads.
 */
package com.mitafen.chat.feature.chat.ui;

import com.mitafen.chat.fw.model.GetMessageListListener;
import com.mitafen.chat.fw.model.GetSessionInfoListener;
import com.mitafen.chat.fw.model.SessionInfo;

import java.util.List;

public final class ChatSessionLoadListener implements GetMessageListListener, GetSessionInfoListener {
    public final ChatSessionHandle handle;

    public ChatSessionLoadListener(ChatSessionHandle handle) {
        this.handle = handle;
    }

    @Override
    public final void onReadDb(List messageList) {
        ChatSessionHandle.loadChatList(this.handle, messageList);
    }

    @Override
    public final void onReadDb(SessionInfo sessionInfo) {
        ChatSessionHandle.applySessionInfo(this.handle, sessionInfo);
    }
}

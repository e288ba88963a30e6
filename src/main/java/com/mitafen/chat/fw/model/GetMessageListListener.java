/*
 * Callback receiving messages that DatabaseService read, invoked on its executor thread.
 */
package com.mitafen.chat.fw.model;

import com.mitafen.chat.feature.chat.model.ChatMsg;

import java.util.List;

public interface GetMessageListListener {

    void onReadDb(List<ChatMsg> chatMsgList);

}

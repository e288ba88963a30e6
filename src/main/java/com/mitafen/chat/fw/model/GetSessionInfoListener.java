/*
 * Callback receiving one session's stored progress from DatabaseService, invoked on the executor
 * thread.
 */
package com.mitafen.chat.fw.model;

public interface GetSessionInfoListener {

    void onReadDb(SessionInfo sessionInfo);

}

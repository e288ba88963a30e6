/*
 * Plain holder for one row of the session-info table. Every field is 0 when no row matched or the
 * read failed.
 */
package com.mitafen.chat.fw.model;

public class SessionInfo {

    public int sessionId;
    public int questionId;
    public int subQuestionId;
    public int isContinue;

    @Override
    public String toString() {
        return "SessionInfo{" +
                "sessionId=" + sessionId +
                ", questionId=" + questionId +
                ", subQuestionId=" + subQuestionId +
                ", isContinue=" + isContinue +
                '}';
    }
}

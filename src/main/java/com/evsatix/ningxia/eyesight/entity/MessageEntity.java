/*
 * Holds one message's string fields (id, title, input time, user id, content, type) plus an int
 * count. Each value is set through a setter or the count constructor and read back through a
 * getter, with no validation or conversion.
 */
package com.evsatix.ningxia.eyesight.entity;

public class MessageEntity {

    private String msgId;
    private String msgTitle;
    private String inputTime;
    private String userId;
    private String msgContent;
    private String msgType;
    private int count;

    public int getCount() {
        return count;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Sets only count, so every string field stays null and this form carries a number without any
     * message data.
     */
    public MessageEntity(int count) {
        this.count = count;
    }

    public MessageEntity() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInputTime() {
        return inputTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getUserId() {
        return userId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setInputTime(String inputTime) {
        this.inputTime = inputTime;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves out msgType and count, so two objects that differ only in those print the same text;
     * unset fields appear as the word null.
     */
    @Override
    public String toString() {
        return "MessageEntity{" +
                "msgId='" + msgId + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", inputTime='" + inputTime + '\'' +
                ", userId='" + userId + '\'' +
                ", msgContent='" + msgContent + '\'' +
                '}';
    }
}

package com.melverex.professional.app;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 12306的json回复外壳；data的类型由各个子类声明
 */
public class BaseResponse implements Serializable {
    private String validateMessagesShowId;
    private boolean status;
    private int httpstatus;
    private List<String> messages;
    private Map<String, Object> validateMessages;

    public String getValidateMessagesShowId() {
        return validateMessagesShowId;
    }

    public void setValidateMessagesShowId(String validateMessagesShowId) {
        this.validateMessagesShowId = validateMessagesShowId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getHttpstatus() {
        return httpstatus;
    }

    public void setHttpstatus(int httpstatus) {
        this.httpstatus = httpstatus;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public Map<String, Object> getValidateMessages() {
        return validateMessages;
    }

    public void setValidateMessages(Map<String, Object> validateMessages) {
        this.validateMessages = validateMessages;
    }
}

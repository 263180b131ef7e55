/*
 * Holds the settings for sending one mail: server, port, login, sender, recipients, subject and
 * body. The SMTP part is handed on through getProperties as session properties, while the login,
 * addresses and content are read through the getters. The port stays a string, with "25" used
 * unless it is set, and authentication stays off unless setValidate(true) is called.
 */
package com.welteria.email.tool;

import java.util.List;
import java.util.Properties;

/**
 * 功  能：发送邮件信息
 * 类 名  称：MailInfo
 */
public class MailInfo {

    /**
     * 邮件服务器地址
     */
    private String mailServerHost;

    /**
     * 邮件服务器端口
     */
    private String mailServerPort = "25";

    /**
     * 是否需要身份认证
     */
    private boolean validate = false;

    /**
     * 登录用户名
     */
    private String userName;

    /**
     * 登录密码
     */
    private String password;

    /**
     * 发送者地址
     */
    private String fromAddress;

    /**
     * 接收者地址
     */
    private List<String> toAddress;

    /**
     * 邮件主题
     */
    private String subject;

    /**
     * 邮件内容
     */
    private String content;

    /**
     * 获取发送邮件用基本属性
     * 
     * @return 邮件会话属性
     */
    public Properties getProperties() {
        // Properties is a Hashtable, so put throws NullPointerException on a null value;
        // setMailServerHost must therefore be called before this method.
        Properties pro = new Properties();
        pro.put("mail.smtp.host", mailServerHost);
        pro.put("mail.smtp.port", mailServerPort);
        // The flag is passed as the string "true" or "false" because session properties are read
        // as strings.
        pro.put("mail.smtp.auth", validate ? "true" : "false");
        return pro;
    }

    public String getMailServerHost() {
        return mailServerHost;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public List<String> getToAddress() {
        return toAddress;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list are seen here.
     */
    public void setToAddress(List<String> toAddress) {
        this.toAddress = toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

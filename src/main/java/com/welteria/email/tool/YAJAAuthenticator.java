package com.welteria.email.tool;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 功  能：邮件身份认证器
 * 类 名  称：YAJAAuthenticator
 */
public class YAJAAuthenticator extends Authenticator {

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码
     */
    private String password;

    /**
     * @param userName 用户名
     * @param password 密码
     */
    public YAJAAuthenticator(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * JavaMail calls this when the server asks for a login; it returns the name and password given
     * to the constructor every time.
     */
    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(userName, password);
    }
}

/*
 * Builds an email from a MailInfo object with JavaMail and sends it, either with a plain-text body
 * or with a single HTML part inside a multipart body. Both public methods take the same steps:
 * read the session properties from MailInfo, create a Session with or without a YAJAAuthenticator
 * depending on isValidate(), address the message to each entry of the recipient list, then hand it
 * to Transport.send. A MessagingException is logged and turned into a false result instead of
 * being thrown, and a completed send returns true.
 */
package com.welteria.email.tool;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

/**
 * 功  能：发送邮件工具类
 * 类 名  称：MailSender
 */
public class MailSender {

    /**
     * 日志
     */
    private static final Logger LOGGER=Logger.getLogger(MailSender.class);

    /**
     * 发送普通文本邮件
     * 
     * @param mailInfo 发送邮件对象
     * @return 发送结果 true or false
     */
    public boolean sendTextMail(MailInfo mailInfo) {
        LOGGER.info("============sendTextMail========start=======");
        /*获取发送邮件用基本属性*/
        Properties pro = mailInfo.getProperties();
        // 如果需要身份认证，则创建一个密码验证器
        Session sendMailSession = null;
        // When validation is on, the session gets an authenticator built from the user name and
        // password so the transport can log in; otherwise the session has no authenticator.
        if (mailInfo.isValidate()) {
            YAJAAuthenticator authenticator = new YAJAAuthenticator(
                    mailInfo.getUserName(), mailInfo.getPassword());
            sendMailSession = Session.getInstance(pro, authenticator);
        } else {
            sendMailSession = Session.getInstance(pro, null);
        }
        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 设置接收邮件地址
            List<Address> lstA = new ArrayList<Address>();
            // Each recipient string is parsed on its own; one malformed address throws
            // AddressException, a MessagingException subtype, so nothing is sent and the method
            // returns false.
            for (int index = 0; index < mailInfo.getToAddress().size(); index++) {
                lstA.add(getAddress(mailInfo.getToAddress().get(index)));
            }
            // The target array is sized to the recipient count, the same size as lstA, so toArray
            // fills it in place; an empty recipient list sets no TO addresses.
            mailMessage.setRecipients(Message.RecipientType.TO,
                    lstA.toArray(new Address[mailInfo.getToAddress().size()]));
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());
            // 设置邮件消息的主要内容
            mailMessage.setText(mailInfo.getContent());
            // 发送邮件
            Transport.send(mailMessage);
            return true;
        } catch (MessagingException ex) { 
            // The exception is only logged at info level and swallowed; the caller learns of the
            // failure solely through the false returned after the finally block.
            LOGGER.info(ex);
        } finally {
            // Runs on success and on failure alike, so each call logs both a start line and an end
            // line.
            LOGGER.info("============sendTextMail========end=======");
        }
        return false;
    }
    
    /**
     * 获取地址
     * 
     * @param address 地址
     * @return 地址对象
     * @throws AddressException 地址异常
     */
    private Address getAddress(String address) throws AddressException {
        // Parses one address string and throws AddressException when the string cannot be parsed
        // as an address.
        return new InternetAddress(address);
    }
    
    /**
     * 发送HTML邮件
     * 
     * @param mailInfo 发送邮件对象
     * @return 发送结果 true or false
     */
    public boolean sendHtmlMail(MailInfo mailInfo) {
        LOGGER.info("============sendHtmlMail========start=======");
        /*获取发送邮件用基本属性*/
        Properties pro = mailInfo.getProperties();
        // 如果需要身份认证，则创建一个密码验证器  
        Session sendMailSession = null;
        // Same session setup as sendTextMail: credentials are attached only when validation is
        // requested.
        if (mailInfo.isValidate()) {
            YAJAAuthenticator authenticator = new YAJAAuthenticator(
                    mailInfo.getUserName(), mailInfo.getPassword());
            sendMailSession = Session.getInstance(pro, authenticator);
        } else {
            sendMailSession = Session.getInstance(pro, null);
        }
        try {
            // 根据session创建一个邮件消息
            Message mailMessage = new MimeMessage(sendMailSession);
            // 创建邮件发送者地址
            Address from = new InternetAddress(mailInfo.getFromAddress());
            // 设置邮件消息的发送者
            mailMessage.setFrom(from);
            // 设置接收邮件地址
            List<Address> lstA = new ArrayList<Address>();
            for (int index = 0; index < mailInfo.getToAddress().size(); index++) {
                lstA.add(getAddress(mailInfo.getToAddress().get(index)));
            }
            mailMessage.setRecipients(Message.RecipientType.TO,
                    lstA.toArray(new Address[mailInfo.getToAddress().size()]));
            // 设置邮件消息的主题
            mailMessage.setSubject(mailInfo.getSubject());
            // 设置邮件消息发送的时间
            mailMessage.setSentDate(new Date());
            // MimeMultipart类是一个容器类，包含MimeBodyPart类型的对象  
            Multipart mainPart = new MimeMultipart();
            // 创建一个包含HTML内容的MimeBodyPart  
            BodyPart html = new MimeBodyPart();
            // 设置HTML内容
            html.setContent(mailInfo.getContent(), "text/html; charset=utf-8");
            // The content is sent as a text/html part with UTF-8 charset and is the only part of
            // the multipart, so the message body is multipart rather than a bare HTML body.
            mainPart.addBodyPart(html);
            // 将MimeMultipart对象设置为邮件内容  
            mailMessage.setContent(mainPart);  
            // 发送邮件  
            Transport.send(mailMessage);
            return true;
        } catch (MessagingException ex) {
            // As in sendTextMail, the failure is logged and swallowed and false is returned below.
            LOGGER.info(ex);
        } finally {
            LOGGER.info("============sendHtmlMail========end=======");
        }
        return false;
    }
}

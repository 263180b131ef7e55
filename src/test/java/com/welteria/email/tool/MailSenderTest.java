/*
 * Sends text and HTML mail through MailSender to a GreenMail SMTP server that requires a login. It
 * checks that every recipient gets the subject and body, that HTML goes out as a text/html part,
 * and that a wrong password or a closed port makes the send return false and deliver nothing.
 */
package com.welteria.email.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.net.ServerSocket;
import java.util.Arrays;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.Rule;
import org.junit.Test;

/**
 * MailSender against a GreenMail SMTP server on a free loopback port.
 */
public class MailSenderTest {

	@Rule
	public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP.dynamicPort());

	private MailInfo mailInfo(String password) {
		// Only user "sender" with password "secret" can log in, so any other password passed in
		// makes authentication fail.
		greenMail.setUser("sender@localhost", "sender", "secret");
		MailInfo info = new MailInfo();
		info.setMailServerHost("127.0.0.1");
		// MailInfo keeps the port as a string, so the server's actual port number is converted
		// here.
		info.setMailServerPort(String.valueOf(greenMail.getSmtp().getPort()));
		info.setValidate(true);
		info.setUserName("sender");
		info.setPassword(password);
		info.setFromAddress("sender@localhost");
		info.setToAddress(Arrays.asList("a@localhost", "b@localhost"));
		info.setSubject("Hello");
		info.setContent("<b>Hi</b>");
		return info;
	}

	@Test
	public void textMailReachesEveryRecipient() throws Exception {
		assertTrue(new MailSender().sendTextMail(mailInfo("secret")));
		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail stores one copy per recipient mailbox; each copy still lists both TO
		// addresses.
		assertEquals(2, received.length);
		for (MimeMessage msg : received) {
			assertEquals("Hello", msg.getSubject());
			assertEquals("<b>Hi</b>", GreenMailUtil.getBody(msg));
			assertEquals(2, msg.getRecipients(Message.RecipientType.TO).length);
		}
	}

	@Test
	public void htmlMailArrivesAsHtml() throws Exception {
		assertTrue(new MailSender().sendHtmlMail(mailInfo("secret")));
		MimeMessage msg = greenMail.getReceivedMessages()[0];
		// The HTML mail arrives as a multipart message whose first part carries the body as
		// text/html.
		MimeMultipart part = (MimeMultipart) msg.getContent();
		assertTrue(part.getBodyPart(0).getContentType().startsWith("text/html"));
		assertEquals("<b>Hi</b>", part.getBodyPart(0).getContent());
	}

	@Test
	public void failuresReturnFalse() throws Exception {
		assertFalse(new MailSender().sendTextMail(mailInfo("wrong")));
		MailInfo info = mailInfo("secret");
		// Port 0 asks the system for a free port; the socket closes when the block ends, so
		// nothing is likely to be listening there when the send tries to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			info.setMailServerPort(String.valueOf(socket.getLocalPort()));
		}
		assertFalse(new MailSender().sendHtmlMail(info));
		// Neither failed send delivered a message.
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}

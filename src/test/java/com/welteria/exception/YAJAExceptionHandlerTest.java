/*
 * Sets up YAJAExceptionHandler as the only exception resolver in a standalone MockMvc and checks
 * which error view each kind of exception reaches. It also checks the labelled lines that
 * YAJAException prints ahead of its stack trace, and their order.
 */
package com.welteria.exception;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.springframework.stereotype.Controller;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * YAJAExceptionHandler in a DispatcherServlet, and YAJAException's printed block.
 */
public class YAJAExceptionHandlerTest {

	/**
	 * One handler throws a YAJAException with catalog SYS, number 500 and a message; the other
	 * throws an unrelated runtime exception.
	 */
	@Controller
	public static class FailingController {
		@RequestMapping("/yaja")
		public String yaja() throws YAJAException {
			throw new YAJAException("SYS", 500, "broken");
		}

		@RequestMapping("/other")
		public String other() {
			throw new IllegalStateException("other");
		}
	}

	@Test
	public void resolvesToErrorViews() throws Exception {
		MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
				.setHandlerExceptionResolvers(new YAJAExceptionHandler()).build();
		// A YAJAException leads to error/error, with its number in model attribute "code" and its
		// text in "message".
		mvc.perform(get("/yaja")).andExpect(view().name("error/error"))
				.andExpect(model().attribute("code", 500)).andExpect(model().attribute("message", "broken"));
		// Any other exception leads to error/error404.
		mvc.perform(get("/other")).andExpect(view().name("error/error404"));
	}

	@Test
	public void printStackTracePrintsBlockBeforeTrace() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The PrintStream flushes on each write, so everything printed is in the buffer when the
		// text is read.
		new YAJAException("SYS", 500, "Login", "broken").printStackTrace(new PrintStream(out, true));
		String text = out.toString();
		int catalog = text.indexOf("ErrorCatalog = SYS");
		int no = text.indexOf("ErrorNo      = 500");
		int module = text.indexOf("ErrorModule  = Login");
		int message = text.indexOf("ErrorMessage = broken");
		int trace = text.indexOf(YAJAException.class.getName() + ": broken");
		// The index order proves the four labelled lines come before the trace header; the full
		// text is the failure message so the output shows on failure.
		assertTrue(text, 0 <= catalog && catalog < no && no < module && module < message && message < trace);
	}
}

/*
 * Runs each custom constraint through ValidatorUtil on one form class and compares the text it
 * returns. That text is empty when every field passes; otherwise it holds each failing message
 * followed by "\n\r". Null values pass every constraint, and an empty string fails only Length.
 */
package com.welteria.validator.util;

import static org.junit.Assert.assertEquals;

import com.welteria.validator.inter.Length;
import com.welteria.validator.inter.LettersNumbers;
import com.welteria.validator.inter.Mobile;
import com.welteria.validator.inter.Number;
import com.welteria.validator.inter.PostCode;
import com.welteria.validator.inter.RegularCheck;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The six constraints run through ValidatorUtil on Hibernate Validator.
 */
public class ValidatorUtilTest {

	public static class Form {
		/**
		 * Bounds are inclusive: lengths 2 and 4 pass, 1 and 5 fail.
		 */
		@Length(min = 2, max = 4)
		private String name;
		@LettersNumbers
		private String code;
		@Mobile
		private String mobile;
		@Number
		private String count;
		@PostCode
		private String postCode;
		@RegularCheck(RegularPattern = "[A-Z]{3}")
		private String grade;

		Form(String name, String code, String mobile, String count, String postCode, String grade) {
			this.name = name;
			this.code = code;
			this.mobile = mobile;
			this.count = count;
			this.postCode = postCode;
			this.grade = grade;
		}
	}

	private static String check(Form form) {
		return new ValidatorUtil<Form>().validation(form);
	}

	private static HashSet<String> messages(Form form) {
		// Messages are compared as a set because violations come back in no fixed order; split
		// drops the empty string after the last "\n\r".
		return new HashSet<String>(Arrays.asList(check(form).split("\n\r")));
	}

	@Test
	public void eachConstraintReportsItsMessage() {
		assertEquals("", check(new Form("abc", "ab12", "13800000000", "42", "100080", "ABC")));
		assertEquals(new HashSet<String>(Arrays.asList("长度不合法", "字母数字格式不合法", "手机号码格式不合法",
				"数字格式不合法", "邮政编码格式不合法", "格式不合法")),
				messages(new Form("abcde", "ab-12", "+8613800000000", "1.5", "12345", "abc")));
		assertEquals("", check(new Form(null, null, null, null, null, null)));
		// Length alone checks an empty value against its minimum
		assertEquals("长度不合法\n\r", check(new Form("", "", "", "", "", "")));
	}

	@Test
	public void lengthBoundsAreInclusiveAndPatternComesFromTheAnnotation() {
		assertEquals("", check(new Form("ab", null, null, null, null, "XYZ")));
		assertEquals("", check(new Form("abcd", null, null, null, null, null)));
		assertEquals("长度不合法\n\r", check(new Form("a", null, null, null, null, null)));
		// The pattern must match the whole value: "ABCD" contains "ABC" yet fails.
		assertEquals("格式不合法\n\r", check(new Form(null, null, null, null, null, "ABCD")));
	}
}

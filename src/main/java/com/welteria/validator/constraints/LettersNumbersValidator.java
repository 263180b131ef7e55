/*
 * Bean Validation check for the LettersNumbers constraint that accepts strings made only of ASCII
 * letters and digits.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.LettersNumbers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * LettersNumbersValidator
 * </p>
 * 
 */
public class LettersNumbersValidator implements ConstraintValidator<LettersNumbers, String> {

	@Override
	public void initialize(final LettersNumbers annotation) {
	}

	@Override
	public boolean isValid(final String value,
			final ConstraintValidatorContext context) {
		// Null and empty strings pass here, since the pattern needs at least one character.
		if (value == null || "".equals(value)) {
			return true;
		} else {
			// The pattern is compiled on every call, and matches() tests the whole string, so
			// "ab12" passes and "ab-12" fails.
			final Pattern pp = Pattern.compile("[a-zA-Z\\d]+");
			final Matcher mm = pp.matcher(value);
			return mm.matches();
		}
	}

}

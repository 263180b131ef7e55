/*
 * Bean Validation check for the Number constraint that accepts strings of decimal digits only and
 * lets null or empty values through.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.Number;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * NumberValidator
 * </p>
 * 
 */
public class NumberValidator implements ConstraintValidator<Number, String> {

	@Override
	public void initialize(final Number annotation) {

	}

	@Override
	public boolean isValid(final String value,
			final ConstraintValidatorContext context) {
		if (value != null && !"".equals(value)) {
			// Only unsigned whole numbers match: "007" passes, but "-7", "1.5" and "1 000" fail
			// because matches() covers the entire string.
			final Pattern pp = Pattern.compile("\\d+");
			final Matcher mm = pp.matcher(value);
			return mm.matches();
		}
		return true;
	}

}

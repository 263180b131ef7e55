/*
 * Bean Validation check for the Mobile constraint: a non-empty value must be exactly eleven digits
 * starting with 1.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.Mobile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * MobileValidator
 * </p>
 * 
 */
public class MobileValidator implements ConstraintValidator<Mobile, String> {

	@Override
	public void initialize(final Mobile annotation) {

	}

	@Override
	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		if (value != null && !"".equals(value)) {
			// matches() covers the entire value: "12345678901" passes, while a twelve-digit value
			// or one with a leading + fails.
			final Pattern pp =Pattern.compile("1([\\d]{10})");
			final Matcher mm =pp.matcher(value);
			return mm.matches();
		}
		// Null or empty values are treated as valid.
		return true;
	}

}

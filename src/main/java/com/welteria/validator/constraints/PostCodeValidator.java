/*
 * Bean Validation check for the PostCode constraint: a non-empty value must be exactly six digits,
 * while null and empty values pass.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.PostCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * PostCodeValidator
 * </p>
 * 
 */
public class PostCodeValidator implements ConstraintValidator<PostCode, String> {

	@Override
	public void initialize(final PostCode annotation) {

	}

	@Override
	public boolean isValid(final String value,
			final ConstraintValidatorContext context) {
		if (value != null && !"".equals(value)) {
			// The length is fixed at six: "100000" passes, while "10000" and "1000000" fail, since
			// matches() tests the whole string.
			final Pattern pp = Pattern.compile("[\\d]{6}");
			final Matcher mm = pp.matcher(value);
			return mm.matches();
		}
		return true;
	}

}

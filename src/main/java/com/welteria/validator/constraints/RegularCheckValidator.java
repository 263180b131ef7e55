/*
 * Bean Validation check for the RegularCheck constraint, testing a value against an expression
 * given in the annotation. initialize stores the expression and isValid compiles it for each
 * non-empty value.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.RegularCheck;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * RegularCheckValidator
 * </p>
 * 
 */
public class RegularCheckValidator implements ConstraintValidator<RegularCheck, String> {

	/**
	 * regularPattern
	 */
	private transient String regularPattern;

	/**
	 *<p>
	 * Constructor
	 *<p>
	 */
	public RegularCheckValidator() {
		//default implement,do nothing
	}

	@Override
	public void initialize(final RegularCheck annotation) {
		// isValid relies on this having run; with regularPattern still null, Pattern.compile would
		// throw.
		this.regularPattern = annotation.RegularPattern();

	}

	@Override
	public boolean isValid(final String value, final ConstraintValidatorContext context) {
		if (value != null && !"".equals(value)) {

			// The expression is recompiled on each call and must match the whole value, so
			// "[A-Z]{2}" accepts "AB" but not "ABC"; a malformed expression throws here, not in
			// initialize.
			final Pattern pp = Pattern.compile(this.regularPattern);
			final Matcher mm = pp.matcher(value);
			return mm.matches();
		}
		return true;
	}

}

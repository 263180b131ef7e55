/*
 * Runs Bean Validation on one object and joins every violation message into a single string, each
 * followed by "\n\r"; an empty result means no constraint failed.
 */
package com.welteria.validator.util;

import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

/**
 * 
 * <p>
 * validator util
 * </p>
 * 
 */
public class ValidatorUtil<T> {

	/**
	 * @param tt tt
	 * @return error string
	 */
	public String validation(final T tt) {
		final StringBuffer valiError = new StringBuffer(32);
		// A new factory is built and closed on every call, and the validator is used only before
		// the close.
		final ValidatorFactory vf = Validation.buildDefaultValidatorFactory();
		final Validator validator = vf.getValidator();
		final Set<ConstraintViolation<T>> set = validator.validate(tt);
		vf.close();
		// The returned Set gives no defined order, so the order of messages can differ between
		// runs.
		final Iterator<ConstraintViolation<T>> it = set.iterator();
		while (it.hasNext()) {
			final ConstraintViolation<T> con = it.next();
			valiError.append(con.getMessage()).append("\n\r");
		}
		return valiError.toString();
	}

}

/*
 * Bean Validation check for the Length constraint: initialize copies the bounds from the
 * annotation, and isValid then accepts a string whose length lies between them.
 */
package com.welteria.validator.constraints;

import com.welteria.validator.inter.Length;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * 
 * <p>
 * LengthValidator
 * </p>
 * 
 */
public class LengthValidator implements ConstraintValidator<Length, String> {

	/**
	 * minValue
	 */
	private transient int minValue;
	/**
	 * maxValue
	 */
	private transient int maxValue;

	/**
	 * Constructor
	 */
	public LengthValidator() {
		// Default implementation that does nothing.

	}

	@Override
	public void initialize(final Length annotation) {

		this.minValue = annotation.min();
		this.maxValue = annotation.max();

	}

	@Override
	public boolean isValid(final String value,
			final ConstraintValidatorContext context) {

		// Null counts as valid; only non-null strings are measured.
		if (value == null) {
			return true;
		}

		// Both bounds are inclusive: with min 2 and max 5, "ab" and "abcde" pass while "a" and
		// "abcdef" fail.
		if (value.length() >= this.minValue && value.length() <= this.maxValue) {
			return true;
		} else {
			return false;
		}
	}

}

package com.welteria.validator.inter;

import com.welteria.validator.constraints.RegularCheckValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 
 * <p>
 * RegularCheck
 * </p>
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = RegularCheckValidator.class)
public @interface RegularCheck {
	/**
	 * @return message
	 */
	String message() default "格式不合法";

	/**
	 * @return groups
	 */
	Class<?>[] groups() default {};

	/**
	 * @return payload
	 */
	Class<? extends Payload>[] payload() default {};

	/**
	 * @return regular pattern
	 */
	String RegularPattern();
}

package com.welteria.validator.inter;

import com.welteria.validator.constraints.LengthValidator;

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
 * Length
 * </p>
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = LengthValidator.class)
public @interface Length {
	/**
	 * @return message
	 */
	String message() default "长度不合法";

	/**
	 * @return groups
	 */
	Class<?>[] groups() default {};

	/**
	 * @return payload
	 */
	Class<? extends Payload>[] payload() default {};

	/**
	 * @return min length
	 */
	int min() default 0;

	/**
	 * @return max length
	 */
	int max() default Integer.MAX_VALUE;
}

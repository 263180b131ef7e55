package com.welteria.validator.inter;

import com.welteria.validator.constraints.LettersNumbersValidator;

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
 * LettersNumbers
 * </p>
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = LettersNumbersValidator.class)
public @interface LettersNumbers {
	/**
	 * @return message
	 */
	String message() default "字母数字格式不合法";

	/**
	 * @return groups
	 */
	Class<?>[] groups() default {};

	/**
	 * @return payload
	 */
	Class<? extends Payload>[] payload() default {};
}

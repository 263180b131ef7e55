package com.welteria.validator.inter;

import com.welteria.validator.constraints.PostCodeValidator;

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
 * PostCode
 * </p>
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Constraint(validatedBy = PostCodeValidator.class)
public @interface PostCode {
	/**
	 * @return message
	 */
	String message() default "邮政编码格式不合法";

	/**
	 * @return groups
	 */
	Class<?>[] groups() default {};

	/**
	 * @return payload
	 */
	Class<? extends Payload>[] payload() default {};
}

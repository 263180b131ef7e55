package com.welteria.validator.inter;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * <p>
 * IsFiled
 * </p>
 * 
 */
@Target({ElementType.FIELD, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface IsFiled {
	/**
	 * @return name or null
	 */
	String name() default "";

	/**@return
	 * IsFiled
	 */
	boolean except() default false;

}

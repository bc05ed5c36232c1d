/*
 * Field annotation, kept at runtime, naming the JSON key for the value of the field's getter; an
 * empty key leaves the field out.
 */
package com.evribex.module.volleynet.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( ElementType.FIELD )
public @interface PostEntityParam {
	String key() default "";
}

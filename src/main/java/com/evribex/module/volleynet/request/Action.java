/*
 * Class annotation, kept at runtime, giving a request's action path, which is appended to the base
 * URL.
 */
package com.evribex.module.volleynet.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.TYPE })
public @interface Action {
	String action() default "";
}

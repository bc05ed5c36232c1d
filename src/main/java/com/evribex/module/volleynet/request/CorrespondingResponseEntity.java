package com.evribex.module.volleynet.request;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annation provides request entity a way to find its corresponding Response
 * entity
 *
 */
@Retention( RetentionPolicy.RUNTIME )
@Target( { ElementType.TYPE })
public @interface CorrespondingResponseEntity {

	/**
	 * find its corresponding Response class through reflection
	 *
	 * @return
	 */
	Class<? extends BaseResponseEntity> correspondingResponseClass() default BaseResponseEntity.class;
}

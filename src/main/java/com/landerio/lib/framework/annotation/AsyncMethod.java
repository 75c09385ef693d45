package com.landerio.lib.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A control method that runs off the main thread. With withDialog, a progress dialog showing
 * withMessage stays up until the method returns. BaseActivity's control proxy does both.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AsyncMethod {
    boolean withDialog() default false;

    String withMessage() default "";
}

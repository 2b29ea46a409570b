// Stand-in for the uni-app host's annotation that exposes a module method to JS, which no
// registry serves.
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /**
     * The real Weex annotation also has an alias element, which this stub leaves out.
     */
    boolean uiThread() default true;
}

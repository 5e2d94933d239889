// Stand-in for xUtils 2's view-injection annotation (com.lidroid.xutils.view.annotation.ViewInject;
// xUtils 2 is not served by Maven): marks a field to be set by ViewUtils.inject to the view
// with the given id.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}

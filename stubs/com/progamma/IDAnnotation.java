// Stand-in for the InDe runtime annotation com.progamma.IDAnnotation (written from its callers in ValleRio).
package com.progamma;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The web API name of a method parameter, read by reflection by the web host. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface IDAnnotation {
  String name();
}

/*
 * Declares a runtime-retained javax.inject scope; a scoped binding yields one instance per
 * component carrying it.
 */
package app.inject;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.RUNTIME)
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}

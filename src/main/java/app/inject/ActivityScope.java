package app.inject;

import g.a.e_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotations must be retained at runtime to be recognised.
 */
@e_2(g.a.a_2.RUNTIME)
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScope {
}

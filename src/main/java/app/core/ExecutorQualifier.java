package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the background executor among a component container's executors. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ExecutorQualifier {
}

// Stand-in for the "recently non-null" marker that Google's libraries are compiled with but that
// no served androidx.annotation version holds: a plain documentation annotation.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}

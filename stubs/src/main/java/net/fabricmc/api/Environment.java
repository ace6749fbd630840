// Stand-in for Fabric Loader's Environment annotation; one process runs both sides, so nothing is stripped.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}

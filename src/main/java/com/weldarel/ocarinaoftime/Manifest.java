/*
 * Exposes this package's cloud-to-device message permission name as a constant.
 */
package com.weldarel.ocarinaoftime;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.weldarel.ocarinaoftime.permission.C2D_MESSAGE";
    }
}

/*
 * Declares the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.linecorp.LGPKPK;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.linecorp.LGPKPK.permission.C2D_MESSAGE" ;
  }
}

/*
 * Holds one permission name constant, qualified by this app's package.
 */
package com.zaltatra.tekatekisilang;

public final class Manifest
{ 

    public static final class permission 
    {

        public static final String C2D_MESSAGE = "com.zaltatra.tekatekisilang.permission.C2D_MESSAGE";
    }

}

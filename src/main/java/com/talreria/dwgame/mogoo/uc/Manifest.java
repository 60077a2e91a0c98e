/*
 * Declares the package's custom JPush message permission as a string constant.
 */
package com.talreria.dwgame.mogoo.uc;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.talreria.dwgame.mogoo.uc.permission.JPUSH_MESSAGE";
	}
}

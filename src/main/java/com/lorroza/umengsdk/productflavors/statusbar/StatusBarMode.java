/*
 * Lists the three looks that setStatusBarFont accepts. TRANSPARENT is served by its default
 * branch.
 */
package com.lorroza.umengsdk.productflavors.statusbar;

public enum StatusBarMode {
	/**
	 * 透明状态栏
	 */
	TRANSPARENT,
	/**
	 * 黑色字体的状态栏
	 */
	BLACK_FONT,
	/**
	 * 白色字体的状态栏
	 */
	WHITE_FONT
}

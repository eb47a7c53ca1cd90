/*
 * Tells UpdateReturnListener whether a check was automatic or user-started.
 */
package com.lorroza.umengsdk.update;

enum UpdateMode {
	/**
	 * 自动去更新
	 */
	AUTO,
	/**
	 * 主动去更新
	 */
	CHECK
}

/*
 * Holds no state; the descriptor carries it as its signatures section.
 */
package com.velvadex.develop.ajax;

public class DwrSignature {

	public DwrSignature() {
	}
}

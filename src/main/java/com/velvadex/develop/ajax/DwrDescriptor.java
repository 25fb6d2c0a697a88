/*
 * Groups one DwrInit, one DwrAllow and one DwrSignature as the root that the helper reads from and
 * writes to XML; all three start null.
 */
package com.velvadex.develop.ajax;

public class DwrDescriptor {
	private DwrInit inits;

	private DwrAllow allows;

	private DwrSignature signatures;

	public DwrAllow getAllows() {
		return allows;
	}

	public void setAllows(DwrAllow allows) {
		this.allows = allows;
	}

	public DwrInit getInits() {
		return inits;
	}

	public void setInits(DwrInit inits) {
		this.inits = inits;
	}

	public DwrSignature getSignatures() {
		return signatures;
	}

	public void setSignatures(DwrSignature signatures) {
		this.signatures = signatures;
	}
}

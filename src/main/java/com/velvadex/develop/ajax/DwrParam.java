/*
 * A name/value pair whose value is the key DwrCreator uses. The parent link is set and read
 * through assignParent and retrieveParent, which are named outside the get/set pattern.
 */
package com.velvadex.develop.ajax;

public class DwrParam {
	private String paramName;

	private String paramValue;

	private DwrEntry parent;
	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}
	public DwrEntry retrieveParent() {
		return parent;
	}
	public void assignParent(DwrEntry parent) {
		this.parent = parent;
	}
}

/*
 * Describes a creator by its creator and javascript strings and keeps an ordered list of DwrParam
 * entries keyed by parameter value. Adding a param whose value equals an existing one replaces it
 * at the same position. Lookup and removal act on the first param whose non-null value is equal to
 * the one given.
 */
package com.velvadex.develop.ajax;

import java.util.ArrayList;

public class DwrCreator extends DwrEntry {
	private String creator;

	private String javascript;

	private ArrayList params = new ArrayList();

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getJavascript() {
		return javascript;
	}

	public void setJavascript(String javascript) {
		this.javascript = javascript;
	}

	public ArrayList getParams() {
		return params;
	}

	public void setParams(ArrayList params) {
		this.params = params;
	}

	/**
	 * setParams can leave the list null, so it is recreated here before adding. A param with a
	 * null value is always appended.
	 */
	public void addParam(DwrParam param) {
		if (params == null) {
			params = new ArrayList();
		}
		if (param != null) {
			for (int i = 0; i < params.size(); i++) {
				DwrParam item = (DwrParam) params.get(i);
				if (item != null && item.getParamValue() != null
						&& item.getParamValue().equals(param.getParamValue())) {
					params.set(i, param);
					return;
				}
			}
			params.add(param);
		}
	}

	public DwrParam getParam(String value) {
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				DwrParam item = (DwrParam) params.get(i);
				if (item != null && item.getParamValue() != null
						&& item.getParamValue().equals(value)) {
					return item;
				}
			}
		}
		return null;
	}

	public void removeParam(String value) {
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				DwrParam item = (DwrParam) params.get(i);
				if (item != null && item.getParamValue() != null
						&& item.getParamValue().equals(value)) {
					params.remove(i);
					return;
				}
			}
		}
	}
}

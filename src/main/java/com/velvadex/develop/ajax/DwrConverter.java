/*
 * Pairs a converter string with the match string that DwrAllow and DwrInit use as its key for
 * replacement, lookup and removal.
 */
package com.velvadex.develop.ajax;

public class DwrConverter extends DwrEntry {
	private String converter;

	private String match;

	public String getConverter() {
		return converter;
	}

	public void setConverter(String converter) {
		this.converter = converter;
	}

	public String getMatch() {
		return match;
	}

	public void setMatch(String match) {
		this.match = match;
	}
}

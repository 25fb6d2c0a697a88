/*
 * Keeps an ordered list of converters keyed by match and another of creators keyed by javascript.
 * An add whose key is already present overwrites that element at its index, so order and size stay
 * the same; any other non-null entry goes to the end. The get and remove methods scan from index
 * zero and stop at the first element with a non-null, equal key. When nothing matches or the list
 * is null, they return null or do nothing.
 */
package com.velvadex.develop.ajax;

import java.util.ArrayList;

public class DwrInit {

	private ArrayList creators = new ArrayList();

	/**
	 * Raw list whose elements the add, get and remove methods cast to DwrConverter, so it should
	 * contain only DwrConverter items.
	 */
	private ArrayList converters = new ArrayList();

	public ArrayList getConverters() {
		return converters;
	}

	public void setConverters(ArrayList converters) {
		this.converters = converters;
	}

	public void addConverter(DwrConverter converter) {
		if (converters == null) {
			converters = new ArrayList();
		}
		if (converter != null) {
			for (int i = 0; i < converters.size(); i++) {
				DwrConverter item = (DwrConverter) converters.get(i);
				if (item != null && item.getMatch() != null
						&& item.getMatch().equals(converter.getMatch())) {
					converters.set(i, converter);
					return;
				}
			}
			converters.add(converter);
		}
	}

	/**
	 * Example: with converters keyed "a" and "b", getMatch("b") returns the second one.
	 * getMatch(null) returns null, because no key's equals call succeeds against null.
	 */
	public DwrConverter getMatch(String match) {
		if (converters != null) {
			for (int i = 0; i < converters.size(); i++) {
				DwrConverter item = (DwrConverter) converters.get(i);
				if (item != null && item.getMatch() != null
						&& item.getMatch().equals(match)) {
					return item;
				}
			}
		}
		return null;
	}

	public void removeConverter(String match) {
		if (converters != null) {
			for (int i = 0; i < converters.size(); i++) {
				DwrConverter item = (DwrConverter) converters.get(i);
				if (item != null && item.getMatch() != null
						&& item.getMatch().equals(match)) {
					converters.remove(i);
					return;
				}
			}
		}
	}

	public ArrayList getCreators() {
		return creators;
	}

	public void setCreators(ArrayList creators) {
		this.creators = creators;
	}

	public void addCreator(DwrCreator creator) {
		if (creators == null) {
			creators = new ArrayList();
		}
		if (creator != null) {
			for (int i = 0; i < creators.size(); i++) {
				DwrCreator item = (DwrCreator) creators.get(i);
				if (item != null && item.getJavascript() != null
						&& item.getJavascript().equals(creator.getJavascript())) {
					creators.set(i, creator);
					return;
				}
			}
			creators.add(creator);
		}
	}

	public DwrCreator getCreator(String javascript) {
		if (creators != null) {
			for (int i = 0; i < creators.size(); i++) {
				DwrCreator item = (DwrCreator) creators.get(i);
				if (item != null && item.getJavascript() != null
						&& item.getJavascript().equals(javascript)) {
					return item;
				}
			}
		}
		return null;
	}

	public void removeCreator(String javascript) {
		if (creators != null) {
			for (int i = 0; i < creators.size(); i++) {
				DwrCreator item = (DwrCreator) creators.get(i);
				if (item != null && item.getJavascript() != null
						&& item.getJavascript().equals(javascript)) {
					creators.remove(i);
					return;
				}
			}
		}
	}


}

/*
 * Keeps two ordered lists: converters keyed by their match string, and creators keyed by their
 * javascript string. Adding an entry whose key equals an existing entry's key replaces that entry
 * in place and keeps its position; any other entry is appended. Lookup and removal walk the list
 * from the start and act on the first entry whose non-null key equals the given string. The
 * getters return the live lists, so changes made through them bypass these key checks.
 */
package com.velvadex.develop.ajax;

import java.util.ArrayList;

public class DwrAllow {
	/**
	 * Raw list that should hold only DwrCreator items, because each loop below casts every element
	 * it visits.
	 */
	private ArrayList creators = new ArrayList();

	private ArrayList converters = new ArrayList();

	public ArrayList getConverters() {
		return converters;
	}

	public void setConverters(ArrayList converters) {
		this.converters = converters;
	}

	/**
	 * A converter with a null match never equals an existing key, so it is always appended. A null
	 * converter is ignored.
	 */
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

/*
 * Empty base shared by DwrConverter and DwrCreator; also DwrParam's parent type.
 */
package com.velvadex.develop.ajax;

abstract public class DwrEntry {

	public DwrEntry() {

	}
}

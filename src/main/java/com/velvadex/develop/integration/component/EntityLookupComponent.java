package com.velvadex.develop.integration.component;

import com.velvadex.develop.integration.model.VObject;

import java.util.Collection;
import java.util.HashMap;

/**
 *
 * Interface for Entity Lookup Component...
 *
 * Describes Value Objects and their columns, renders a view and returns
 * one or more Value Objects for the given settings.
 *
 */

public interface EntityLookupComponent {

	public abstract String renderView(HashMap customSettings) throws Exception;
	
	/**
	 * Both describe methods return rows as Object arrays; the layout of each row is left to the
	 * implementing component.
	 */
	public abstract Object[][] describeVObject() throws Exception;

	public abstract Object[][] describeVObjectColumn() throws Exception;

	public abstract VObject getSingleValueObject(HashMap map) throws Exception;

	public abstract Collection getValueObjects(HashMap map) throws Exception;

}

/*
 * Describes one link from a block to a master block: the master block name, a form bean name and a
 * list of ElementRelation items keyed by slave name. Block keeps these in its relations list and
 * points each one back at itself through assignParent. toXml writes the class name, the two names
 * and each element wrapped in elements_item, followed by the extra properties.
 */
package com.velvadex.develop.generator;

import java.util.HashMap;
import java.util.Vector;

public class BlockRelation {
	private String master_block;
	/**
	 * Keyed case-insensitively by slave name; the element methods read it without a null check, so
	 * setElements must not be given null.
	 */
	private Vector elements = new Vector();
	private String form_bean;
    private HashMap blockRelationSetProperty = null;

    private Block parent;

	protected String toXml() throws Exception {
		
		StringBuffer txt = new StringBuffer("");
		txt.append("<class>"+getClass().getName()+"</class>\n");
		
		// Unlike Block.toXml, empty names are left out rather than written as empty elements, and
		// an empty element list writes no elements tag.
		if (master_block != null && master_block.length() > 0) {
			txt.append("<master_block>"+master_block+"</master_block>\n");
		}
		if (form_bean != null && form_bean.length() > 0) {
			txt.append("<form_bean>"+form_bean+"</form_bean>\n");
		}
		
		if (elements != null && elements.size() > 0) {
			txt.append("<elements>\n");
			ElementRelation item;
			for (int i=0; i < elements.size(); i++) {
				item = (ElementRelation)  elements.elementAt(i);
				txt.append("<elements_item>\n");
				txt.append(item.toXml());
				txt.append("</elements_item>\n");
			}
			txt.append("</elements>\n");
		}
		
		txt.append(SetPropertyHelper.toXml(blockRelationSetProperty,"blockRelationSetProperty"));
		
		return txt.toString();
	}

	public void setMaster_block(String Master_block) {
		master_block = Master_block;
	}
	public String getMaster_block() {
		return master_block;
	}
	public void setElements(Vector Elements) {
		elements = Elements;
	}
	public Vector getElements() {
		return elements;
	}

	/**
	 * Replaces the first element whose slave name matches ignoring case, otherwise appends. For
	 * example, an existing slave ID followed by a new id replaces it. An element with a null slave
	 * name never matches and is appended.
	 */
	public void addElement(ElementRelation Element) {
		ElementRelation item = null;
		
		for (int i=0; i<elements.size(); i++) {
			item = (ElementRelation)elements.elementAt(i);
			if (item.getSlave_name() != null && 
					item.getSlave_name().equalsIgnoreCase(Element.getSlave_name())) {
				elements.setElementAt(Element, i);
				return;				
			}
		}
		elements.addElement(Element);
	}
	
	/**
	 * Returns the first case-insensitive match or null; items whose slave name is null are
	 * skipped.
	 */
	public ElementRelation getElement(String Slave_name) {
		ElementRelation item = null;

		for (int i=0; i<elements.size(); i++) {
			item = (ElementRelation)elements.elementAt(i);
			if (item.getSlave_name() != null && 
					item.getSlave_name().equalsIgnoreCase(Slave_name)) {
				return item;				
			}
		}
		return null;
	}

	/**
	 * Removes only the first match and returns at once.
	 */
	public void delElement(String Slave_name) {
		ElementRelation item = null;

		for (int i=0; i<elements.size(); i++) {
			item = (ElementRelation)elements.elementAt(i);
			if (item.getSlave_name() != null && 
					item.getSlave_name().equalsIgnoreCase(Slave_name)) {
				elements.removeElementAt(i);
				return;				
			}
		}
	}

	public void setForm_bean(String Form_bean) {
		form_bean = Form_bean;
	}
	public String getForm_bean() {
		return form_bean;
	}
	
	public HashMap getBlockRelationSetProperty() {
		return blockRelationSetProperty;
	}
	
	public void setBlockRelationSetProperty(HashMap blockRelationSetProperty) {
		this.blockRelationSetProperty = blockRelationSetProperty;
	}

	public Block retrieveParent() {
		return parent;
	}

	/**
	 * Called by Block when its relations are set, read or replaced.
	 */
	public void assignParent(Block block) {
		parent = block;
	}
	
 }

package com.velvadex.develop.integration.model;

import java.util.ArrayList;

/**
 * An entity (value object): its name and its columns (VObjectColumn).
 */
public class VObject {

    private String name;
    private ArrayList columns;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ArrayList getColumns() {
		return columns;
	}
	public void setColumns(ArrayList columns) {
		this.columns = columns;
	}
}

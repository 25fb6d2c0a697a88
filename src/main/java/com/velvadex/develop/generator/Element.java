/*
 * Holds the settings shared by every generated element and writes them out as a flat sequence of
 * XML tags through toXml. Most properties are plain strings or flags behind getters and setters.
 * setI18n and setI18nHelp turn "true" or "false" into a resource-bundle name or an empty string.
 * Plugins live in an ordered list that the add, set, get and remove methods look up by
 * case-insensitive name or by index. A dynamic plugin is resolved during toXml through the parent
 * Block and that Block's own parent's project, so assignParent must be called before serialising
 * an element that has one.
 */
package com.velvadex.develop.generator;

import com.velvadex.develop.plugin.Plugin;
import com.velvadex.develop.plugin.PluginHelper;

import java.util.ArrayList;

public abstract class Element
{
private String name;
private String help;
private String i18nHelp;
private String develHelp;
private String block_name;
private String role_item;
private boolean roleinclude;
private boolean open_form;
private boolean close_form;
private String database_column;
private String i18n;
private String tabs;
private String format;
private boolean show_help;
private boolean show_help_label;
private String title;
private String titleKey;
private String i18nTitleKey;
private String left;
private String top;
private String z_index;
/**
 * Raw list expected to hold only Plugin objects, since the accessors cast each entry. It stays
 * null until setPlugins or addPlugin supplies one.
 */
private ArrayList plugins;
/**
 * Owning Block, set through assignParent. toXml climbs from it to reach the project when a plugin
 * is dynamic.
 */
private Block parent;

/**
 * Builds the tags in a fixed order: text fields, then the flags roleinclude, open_form and
 * close_form, then i18n, the two help flags, layout and title fields, and finally plugins. A null
 * or empty string yields an empty tag such as <help></help>, so every text tag is present whatever
 * its value, and flags print as true or false.
 */
protected String toXml() throws Exception
{
	StringBuffer txt = new StringBuffer("");

	if (this.name != null)
	{
		txt.append("<name>" + this.name + "</name>\n");
	}
	else
	{
		txt.append("<name>" + "</name>\n");
	}

	if (this.help != null && this.help.length()>0)
	{
		txt.append("<help>" + this.help + "</help>\n");
	}
	else
	{	
		txt.append("<help>" + "</help>\n");
	}

	if (this.i18nHelp != null && this.i18nHelp.length()>0)
	{
		txt.append("<i18nHelp>" + this.i18nHelp + "</i18nHelp>\n");
	}
	else
	{
		txt.append("<i18nHelp>" + "</i18nHelp>\n");
	}

	if (this.develHelp != null && this.develHelp.length()>0)
	{
		txt.append("<develHelp>" + this.develHelp + "</develHelp>\n");
	}
	else
	{
		txt.append("<develHelp>" + "</develHelp>\n");
	}

	if (this.block_name != null && this.block_name.length()>0)
	{
		txt.append("<block_name>" + this.block_name + "</block_name>\n");
	}
	else
	{
		txt.append("<block_name>" + "</block_name>\n");
	}

	if (this.role_item != null && this.role_item.length()>0)
	{
		txt.append("<role_item>" + this.role_item + "</role_item>\n");
	}
	else
	{
		txt.append("<role_item>" + "</role_item>\n");
	}

	if (this.database_column != null && this.database_column.length()>0)
	{
		txt.append("<database_column>" + this.database_column + "</database_column>\n");
	}
	else
	{
		txt.append("<database_column>" + "</database_column>\n");
	}

	txt.append("<roleinclude>" + this.roleinclude + "</roleinclude>\n");
	
	txt.append("<open_form>" + this.open_form + "</open_form>\n");
	txt.append("<close_form>" + this.close_form + "</close_form>\n");
	

	if (this.i18n != null && this.i18n.length()>0)
	{
		txt.append("<i18n>" + this.i18n + "</i18n>\n");
	}
	else
	{
		txt.append("<i18n>" + "</i18n>\n");
	}

	txt.append("<show_help>" + this.show_help + "</show_help>\n");
	txt.append("<show_help_label>" + this.show_help_label + "</show_help_label>\n");

	if (this.tabs != null && this.tabs.length()>0)
	{
		txt.append("<tabs>" + this.tabs + "</tabs>\n");
	}
	else
	{
		txt.append("<tabs>" + "</tabs>\n");
	}
	
	if (this.format != null && this.format.length()>0)
	{
		txt.append("<format>" + this.format + "</format>\n");
	}
	else
	{
		txt.append("<format>" + "</format>\n");
	}
	
	if (this.title != null && this.title.length()>0)
	{
		txt.append("<title>" + this.title + "</title>\n");
	}
	else
	{
		txt.append("<title>" + "</title>\n");
	}

	if (this.titleKey != null && this.titleKey.length()>0)
	{
		txt.append("<titleKey>" + this.titleKey + "</titleKey>\n");
	}
	else
	{
		txt.append("<titleKey>" + "</titleKey>\n");
	}

	if (this.i18nTitleKey != null && this.i18nTitleKey.length()>0)
	{
		txt.append("<i18nTitleKey>" + this.i18nTitleKey + "</i18nTitleKey>\n");
	}
	else
	{
		txt.append("<i18nTitleKey>" + "</i18nTitleKey>\n");
	}

	if (this.left != null && this.left.length()>0)
	{
		txt.append("<left>" + this.left + "</left>\n");
	}
	else
	{
		txt.append("<left>" + "</left>\n");
	}

	if (this.top != null && this.top.length()>0)
	{
		txt.append("<top>" + this.top + "</top>\n");
	}
	else
	{
		txt.append("<top>" + "</top>\n");
	}

	if (this.z_index != null && this.z_index.length()>0)
	{
		txt.append("<z_index>" + this.z_index + "</z_index>\n");
	}
	else
	{
		txt.append("<z_index>" + "</z_index>\n");
	}

	
	// The plugins block is left out entirely when the list is null or empty, unlike the
	// single-value tags above, which always appear.
	if(this.plugins!=null && this.plugins.size()>0)
	{
		txt.append("<plugins>\n");

		Plugin item = null;
		for (int i=0;i<this.plugins.size();i++)
		{
			item = (Plugin) this.plugins.get(i);			
			txt.append("<plugins_item>\n");
			txt.append(item.toXml());
			txt.append("</plugins_item>\n");

			// Dynamic plugins load their values from the project and merge them into this element
			if(item.getDynamic())
			{
				try
				{
					// Load and merge run after this element's own tags and this plugin's XML were
					// already appended, so the text built so far is not rebuilt after the merge.
					Plugin loaded_plugin = PluginHelper.load(item,this.retrieveParent().retrieveParent().getProject());
					PluginHelper.merge(this,loaded_plugin);
				}
				catch(Exception e)
				{
					// Any failure in load or merge is replaced by this message naming the plugin
					// and element, including a NullPointerException when the parent or grandparent
					// is unset. The original exception is not attached.
					throw new Exception("Invalide Plugin \""+item.getName()+"\" for element  \""+this.getName()+"\".");
				}
			}
		}

		txt.append("</plugins>\n");
	}

	
	return txt.toString();	
}

public void setName(String NAME){this.name= NAME;}
public String getName(){return this.name;}

public void setHelp(String HELP){this.help= HELP;}
public String getHelp(){return this.help;}

/**
 * Maps flag-like input to a bundle name: "TRUE" or "true" gives "ApplicationResources", and
 * "False" gives "". Anything else, including null, empty or a custom name such as "messages", is
 * stored unchanged.
 */
public void setI18n(String I18N)
{
	if(
		I18N!=null &&
		I18N.length()>0 &&
		I18N.equalsIgnoreCase("true")
	)
	{
		this.i18n= "ApplicationResources";
	}
	else if(
		I18N!=null &&
		I18N.length()>0 &&
		I18N.equalsIgnoreCase("false")
	)
	{
		this.i18n= "";
	}
	else
	{
		this.i18n= I18N;
	}
}
public String getI18n(){return this.i18n;}

public void setBlock_name(String Block_name){this.block_name= Block_name;}
public String getBlock_name(){return this.block_name;}

public void setRole_item(String ROLE_ITEM){this.role_item= ROLE_ITEM;}
public String getRole_item(){return this.role_item;}

public void setRoleinclude(boolean ROLEINCLUDE){this.roleinclude= ROLEINCLUDE;}
public boolean getRoleinclude(){return this.roleinclude;}

public void setDatabase_column(String DATABASE_COLUMN){this.database_column= DATABASE_COLUMN;}
public String getDatabase_column(){return this.database_column;}

public void setTabs(String TABS){this.tabs= TABS;}
public String getTabs(){return this.tabs;}

public void setFormat(String FORMAT){this.format= FORMAT;}
public String getFormat(){return this.format;}


public void setShow_help(boolean SHOW_HELP){this.show_help= SHOW_HELP;}
public boolean getShow_help(){return this.show_help;}

public boolean getShow_help_label(){
        return show_help_label;
}

public void setShow_help_label(boolean show_help_label){
        this.show_help_label = show_help_label;
}

public void setTitle(String TITLE){this.title= TITLE;}
public String getTitle(){return this.title;}

public void setTitleKey(String TITLEKEY){this.titleKey= TITLEKEY;}
public String getTitleKey(){return this.titleKey;}

public void setI18nTitleKey(String I18NTITLEKEY){this.i18nTitleKey= I18NTITLEKEY;}
public String getI18nTitleKey(){return this.i18nTitleKey;}

public String getLeft(){return left;}
public String getTop(){return top;}
public String getZ_index(){return z_index;}
public void setLeft(String LEFT){this.left = LEFT;}
public void setTop(String TOP){this.top = TOP;}
public void setZ_index(String Z_INDEX){this.z_index = Z_INDEX;}

public String getI18nHelp(){return i18nHelp;}
/**
 * Applies the same true/false translation as setI18n, but stores the result into i18nHelp.
 */
public void setI18nHelp(String value){
	
	if(
			value!=null &&
			value.length()>0 &&
			value.equalsIgnoreCase("true")
		)
		{
			this.i18nHelp= "ApplicationResources";
		}
		else if(
			value!=null &&
			value.length()>0 &&
			value.equalsIgnoreCase("false")
		)
		{
			this.i18nHelp= "";
		}
		else
		{
			this.i18nHelp= value;
		}
}

public String getDevelHelp(){return develHelp;}
public void setDevelHelp(String value){develHelp = value;}


public ArrayList getPlugins(){return this.plugins;}
public void setPlugins(ArrayList list)
{
	this.plugins = list;
}

/**
 * Replaces every entry whose name matches case-insensitively. It never appends, so an unmatched
 * plugin or a null list leaves the element unchanged.
 */
public void setPlugin(Plugin plugin)
{
	if(this.plugins!=null)
	{
		Plugin item = null;
		for (int i=0;i<this.plugins.size();i++)
		{
			item = (Plugin) this.plugins.get(i);
			if(item.getName().equalsIgnoreCase(plugin.getName()))
				this.plugins.set(i,plugin);
		}
	}
}

/**
 * Creates the list on first use, so callers need not call setPlugins first. Duplicate names are
 * not checked here.
 */
public void addPlugin(Plugin plugin){
        if (plugins == null){
                plugins = new ArrayList();
        }
        this.plugins.add(plugin);
}

/**
 * Returns the first case-insensitive name match, or null when nothing matches or the list is null.
 */
public Plugin getPlugin(String Name)
{
	Plugin item = null;
	if(this.plugins!=null)
	{
		for (int i=0;i<this.plugins.size();i++)
		{
			item = (Plugin) this.plugins.get(i);
			if(item.getName().equalsIgnoreCase(Name))
				return item;
		}
	}
	return null;
}

/**
 * Returns null for an Id equal to or beyond the list size, for example Id 3 with three plugins.
 */
public Plugin getPlugin(int Id)
{
	Plugin item = null;
	if(this.plugins!=null && this.plugins.size()>Id)
	{
		item = (Plugin) this.plugins.get(Id);	
	}
	return item;
}

/**
 * Removes every match. The index is stepped back after each removal because later entries shift
 * left. With [A, a, B] and name "a", index 0 removes A, the loop rechecks index 0 and removes a,
 * and [B] is left.
 */
public void removePlugin(String Name)
{
	if(this.plugins!=null)
	{
		Plugin item = null;
		for (int i=0;i<this.plugins.size();i++)
		{
			item = (Plugin) this.plugins.get(i);
			if(item.getName().equalsIgnoreCase(Name))
				this.plugins.remove(i--);
		}
	}
}

/**
 * Ids at or beyond the size are ignored rather than throwing.
 */
public void removePlugin(int Id)
{
	if(this.plugins!=null && Id < this.plugins.size())
	{
		this.plugins.remove(Id);
	}
}

/**
 * Private, and read only by toXml's dynamic-plugin path.
 */
private Block retrieveParent(){ return this.parent; }
public void assignParent(Block block){ this.parent = block;}

public boolean getClose_form(){
        return close_form;
}

public void setClose_form(boolean close_form){
        this.close_form = close_form;
}

public boolean getOpen_form(){
        return open_form;
}

public void setOpen_form(boolean open_form){
        this.open_form = open_form;
}

}

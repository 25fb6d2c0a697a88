package com.velvadex.develop.util;

import com.velvadex.develop.generator.Block;
import com.velvadex.develop.generator.Generator;
import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.FieldRelation;
import com.velvadex.develop.generator.form.Options;
import com.velvadex.develop.generator.form.Trigger;
import com.velvadex.develop.generator.report.ColumnRelation;

import java.util.HashMap;

/** <p>This class makes the connectionCreation of the connection code when it is required. 
 *
 */
public class DataSourceHelper {
    /**
     * This is the key looked up in each object's property map. Its value must be a String, or the
     * cast in exploreObject fails.
     */
    private static final String dataSourceToken = "data_source";

    /**
     * Creates the Data Conection Code to the datasource defined in the object. It retrieves the data source with the findAlternative method.
     * If the data source is indicated in the HTML page, then we should to indicate in the connectionCreation used. 
     *
     * @param connectionType the connection type indicated "pool", "conn" or "session".
     * @param object the object where the data source alternative is defined and this data source we want to use.
     * @param connectionName the name of the connection variable in the generated code.
     * @return String the generated code creating the connection, empty for "session" or an unknown type.
     */
    public static String connectionCreation(String connectionType,Object object,String connectionName) {
        // validating parameters
        if ( connectionName == null || connectionName.length() == 0)
            connectionName = "j";
        // searching the possible datasource
        String jndi = findAlternative( object  );
        // creating the connection of that datasource depending of the connectionType
        StringBuffer txt = new StringBuffer("");
        // Null and "session" emit no code, and so does any unknown type. A null or empty
        // connectionName becomes "j". The generated line is an assignment, so the variable must be
        // declared elsewhere in the generated code.
        if ( connectionType == null || connectionType.equals("session") ) {
            // <% com.velvadex.util.jdbc.JdbcUtil j=(com.velvadex.util.jdbc.JdbcUtil)session.getAttribute(com.velvadex.util.jdbc.JdbcUtil.SESSION_JDBC);%>
        } else if ( connectionType.equals("conn") ) {
            //  <% com.velvadex.util.jdbc.JdbcUtil j= new com.velvadex.util.jdbc.JdbcUtil(request);%> and <% com.velvadex.util.jdbc.JdbcUtil j= new com.velvadex.util.jdbc.JdbcUtil(request, "jndi");%>
            txt.append( connectionName + " = new com.velvadex.util.jdbc.JdbcUtil(request" + ( ( jndi != null && jndi.length() > 0) ? (", \""+jndi + "\""): "" ) + ");\n");
        } else if ( connectionType.equals("pool") ) {
            //  <% com.velvadex.util.jdbc.JdbcUtil j= new com.velvadex.util.jdbc.JdbcUtil();%>  and  <% com.velvadex.util.jdbc.JdbcUtil j= new com.velvadex.util.jdbc.JdbcUtil("jndi");%>
            txt.append( connectionName + " = new com.velvadex.util.jdbc.JdbcUtil(" + ( ( jndi != null ) ? ("\""+jndi + "\""): "" ) + ");\n");
        }
        // For example, "conn" with name "j" and data source "jdbc/app" gives j = new
        // com.velvadex.util.jdbc.JdbcUtil(request, "jdbc/app"); followed by a newline. For "conn" an
        // empty data source drops the argument; for "pool" only null does.
        return txt.toString() ;
    }

    /** Search the value of the dataSourceToken ("data_source") in a Generator, Block, Items or Elements. In this order the object implements the array of
     * properties to retrieve this value.
     *
     * @param object the object where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. "" for an unsupported object, null if nothing is found.
     */
    public static String findAlternative(Object object) {
        // the value to be returned
        String jndi = "";
        // exploring the object depending the class type
        if ( object instanceof  Generator ) {
            // The first matching type in this chain decides which lookup runs. An unsupported
            // object keeps "" rather than null.
            jndi = exploreObject( (Generator)object) ;
        } else if ( object instanceof  Block ) {
            jndi = exploreObject( (Block)object) ;
        } else if ( object instanceof  BaseButton ) {
            jndi = exploreObject( (BaseButton)object) ;
        } else if ( object instanceof  FieldRelation ) {
            jndi = exploreObject( (FieldRelation)object) ;
        } else if ( object instanceof  ColumnRelation ) {
            jndi = exploreObject( (ColumnRelation)object) ;
        } else if ( object instanceof Options ) {
            jndi = exploreObject( (Options)object ) ;
        } else if ( object instanceof Trigger ) {
            jndi = exploreObject( (Trigger)object ) ;
        }
        return jndi;
    }
    /** Search the value of the dataSourceToken ("data_source") in the properties of a Generator.
     *
     * @param gen the Generator where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( Generator gen) {
        // A Generator ends every chain, so an empty string found here is returned as it is rather
        // than treated as unset.
        String jndi = null ;
        if ( gen != null ){
            HashMap property = gen.getGeneratorSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
        }
        return jndi ;
    }
    /** Search the value of the dataSourceToken ("data_source") in a Block and then in its parent Generator.
     *
     * @param block the Block where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( Block block) {
        String jndi = null ;
        if ( block != null ){
            HashMap property = block.getBlockSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
            // An empty value on the block counts as unset, and the search moves to the parent.
            if ( jndi ==null || jndi.length() == 0) {
                jndi  = exploreObject(   block.retrieveParent() ) ;
            }
        }
        return jndi ;
    }

    /** Search the value of the dataSourceToken ("data_source") in a BaseButton and then in its parent.
     *
     * @param basebutton the BaseButton where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( BaseButton basebutton) {
        String jndi = null ;
        if ( basebutton != null ){
            HashMap property = basebutton.getBaseButtonSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
        }
        // The parent is consulted even when the button has no property map.
        if ( basebutton != null && ( jndi ==null || jndi.length() == 0) ) {
            jndi  = exploreObject(   basebutton.retrieveParent() ) ;
        }
        return jndi ;
    }

    /** Search the value of the dataSourceToken ("data_source") in a FieldRelation and then in the parent of its Field.
     *
     * @param field the FieldRelation where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( FieldRelation field) {
        String jndi = null ;
        if ( field!= null ){
            HashMap property = field.getFieldRelationSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }

            // The lookup skips the Field's own properties and continues with the Field's parent.
            if ( ( jndi ==null || jndi.length() == 0) && field.retrieveField() != null) {
                jndi  = exploreObject(   field.retrieveField().retrieveParent() ) ;
            }
        }
        return jndi ;
    }

    /** Search the value of the dataSourceToken ("data_source") in a ColumnRelation and then in the parent of its Column.
     *
     * @param columnRelation the ColumnRelation where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( ColumnRelation columnRelation) {
        String jndi = null ;
        if ( columnRelation!= null ){
            HashMap property = columnRelation.getColumnRelationSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
            // The search goes two levels up, from the relation's parent to that parent's parent.
            if ( ( jndi ==null || jndi.length() == 0) && columnRelation.retrieveParent() != null) {
                jndi  = exploreObject(   columnRelation.retrieveParent().retrieveParent() ) ;
            }
        }
        return jndi ;
    }

    /** Search the value of the dataSourceToken ("data_source") in an Options and then in the parent of its parent.
     *
     * @param options the Options where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( Options options) {
        String jndi = null ;
        if ( options != null ) {
            HashMap property = options.getOptionsSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
            // Options takes the same two-level step. A null first parent ends the search with
            // whatever was found here.
            if ( ( jndi ==null || jndi.length() == 0) && options.retrieveParent() != null) {
                jndi  = exploreObject(   options.retrieveParent().retrieveParent() ) ;
            }
        }
        return jndi ;
    }

    /** Search the value of the dataSourceToken ("data_source") in a Trigger and then in the parent of its parent.
     *
     * @param trigger the Trigger where the data source alternative is defined and this data source we want to use.
     * @return String the data source value to be used in the connection. If nothing is found null will be returned.
     */
    private static String exploreObject ( Trigger trigger) {
        String jndi = null ;
        if ( trigger != null ) {
            HashMap property = trigger.getTriggerSetProperty();
            if ( property != null && property.get(dataSourceToken) != null ) {
                jndi = (String) property.get( dataSourceToken) ;
            }
            if ( ( jndi ==null || jndi.length() == 0) && trigger.retrieveParent() != null) {
                // Trigger takes the same two-level step. A null first parent ends the search with
                // whatever was found here.
                jndi  = exploreObject(   trigger.retrieveParent().retrieveParent() ) ;
            }
        }
        return jndi ;
    }

}

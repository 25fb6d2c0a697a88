/*
 * Holds a barcode type string and an optional property map, and turns them into an XML fragment
 * whose first element names the runtime class. toXml writes the type, or an empty element when it
 * is null or empty, then the map.
 */
package com.velvadex.develop.generator.report;

import com.velvadex.develop.generator.SetPropertyHelper;

import java.util.HashMap;

public class BarCode {

    private String barcode_type;
    private HashMap barCodeSetProperty = null;

    protected String toXml()  throws Exception {
        StringBuffer txt = new StringBuffer();
        txt.append("<class>" + this.getClass().getName() + "</class>\n");
        if (barcode_type != null && barcode_type.length() > 0)
            txt.append("<barcode_type>" + this.barcode_type + "</barcode_type>\n");
        else
            txt.append("<barcode_type></barcode_type>\n");
        // The map field starts as null and is passed as is, so the helper receives null until
        // setBarCodeSetProperty is called. The second argument is the tag name the helper is
        // given.
        txt.append(SetPropertyHelper.toXml(this.barCodeSetProperty,"barCodeSetProperty"));
        return txt.toString();
    }

    public String getBarcode_type() {
        return barcode_type;
    }

    public void setBarcode_type(String barcode_type) {
        this.barcode_type = barcode_type;
    }

    public HashMap getBarCodeSetProperty() {
        return barCodeSetProperty;
    }

    public void setBarCodeSetProperty(HashMap barCodeSetProperty) {
        this.barCodeSetProperty = barCodeSetProperty;
    }
}

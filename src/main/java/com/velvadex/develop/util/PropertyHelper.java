/*
 * Reads, edits and writes key=value text files held as a pair of parallel lists, where index 0
 * holds keys and index 1 holds labels. propertyList, propertyListWithNull and propertiesVector
 * load a file into that pair. addProperty, deleteProperty, editProperty and shiftProperty change
 * both lists at the same index so they stay aligned. save writes the pair back, one line per
 * entry. Callers keep the array between load and save, since every edit works on it in place.
 */
package com.velvadex.develop.util;

import com.velvadex.util.io.FileIo;

import java.util.ArrayList;
import java.util.Vector;

public class PropertyHelper {

    /**
     * Retorna o texto do arquivo FILE contido em FOLDER
     * 
     * @param FOLDER
     * @param FILE
     * @return
     */
    private static String propertyFile(String FOLDER, String FILE) throws Exception {
        // On systems whose os.name does not start with W, a leading slash is added to a relative
        // FOLDER. FOLDER and FILE are joined with no separator, so FOLDER must end with one.
        String os = System.getProperty("os.name");
        if (!((os!=null && os.toUpperCase().startsWith("W")) || FOLDER==null || FOLDER.startsWith("/"))) {
            FOLDER = "/" + FOLDER;
        }
        String FILE_PATH = FOLDER + FILE;
        return FileIo.read(FILE_PATH);
    }

    public static ArrayList propertyFileList(String FOLDER, String EXTENSION) throws Exception {
        // Delegates to IOHelper with the extension filter; the single-argument overload below
        // fixes the extension to properties.
        return IOHelper.retrieveFileList(FOLDER, null, EXTENSION, null, true);
    }

    public static ArrayList propertyFileList(String FOLDER) throws Exception {
        return propertyFileList(FOLDER, "properties");
    }

    /**
     * Retorna um ArrayList[] com as chaves e labels separados, ou null se o arquivo estiver vazio.
     * 
     * @param FOLDER
     * @param FILE
     * @return [0]keys, [1]labels
     * @throws Exception
     */
    public static ArrayList[] propertyList(String FOLDER, String FILE) throws Exception {
        // Lines are split on \n only, so a file with \r\n endings leaves \r on each label, or on
        // the key when the line has no =.
        String TXT = propertyFile(FOLDER, FILE);
        String values[] = null;
        ArrayList valuesLabels[] = null;
        if (TXT != null && TXT.length() > 0) {
            values = TXT.split("\\n");
            if (values != null) {
                // Only slots 0 and 1 are ever filled. A five-line file yields an array of length
                // five whose slots 2 to 4 stay null, while a one-line file still gets the two
                // slots it needs.
                valuesLabels = new ArrayList[(values.length == 1 ? 2 : values.length)]; // Valores e Lables separados no ARRAY.
                ArrayList keys = new ArrayList();
                ArrayList labels = new ArrayList();
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null && values[i].length() > 0) {
                        // The limit of 2 splits on the first = only: a=b=c gives key a and label
                        // b=c, and a line with no = gives an empty label. Blank lines are skipped,
                        // so list indexes need not match line numbers.
                        String tmp_val[] = values[i].split("=", 2);
                        String key = "";
                        String label = "";
                        if (tmp_val.length > 0) {
                            key = tmp_val[0];
                        }
                        if (tmp_val.length > 1) {
                            label = tmp_val[1];
                        }
                        keys.add(key);
                        labels.add(label);
                    }
                }
                valuesLabels[0] = keys;
                valuesLabels[1] = labels;
            }
        }
        return valuesLabels;
    }

    public static ArrayList[] propertyListWithNull(String FOLDER, String FILE) throws Exception {
        // Inserts an empty key and label at the front, shifting each loaded entry up by one. A
        // null result from an empty file is returned unchanged.
        ArrayList valuesLabels[] = propertyList(FOLDER, FILE);
        if (valuesLabels != null && valuesLabels.length > 1) {
            ArrayList keys = valuesLabels[0];
            ArrayList labels = valuesLabels[1];
            keys.add(0, "");
            labels.add(0, "");
        }
        return valuesLabels;
    }
    /**
     * Uses the same parsing as propertyList but returns Vectors instead of ArrayLists.
     */
    public static Vector[] propertiesVector(String FOLDER, String FILE) throws Exception {
        String TXT = propertyFile(FOLDER, FILE);
        String values[] = null;
        Vector valuesLabels[] = null;
        if (TXT != null && TXT.length() > 0) {
            values = TXT.split("\\n");
            if (values != null) {
                valuesLabels = new Vector[(values.length == 1 ? 2 : values.length)]; // Valores e Lables separados no ARRAY.
                Vector keys = new Vector();
                Vector labels = new Vector();
                for (int i = 0; i < values.length; i++) {
                    if (values[i] != null && values[i].length() > 0) {
                        String tmp_val[] = values[i].split("=", 2);
                        String key = "";
                        String label = "";
                        if (tmp_val.length > 0 && tmp_val[0]!=null) {
                            key = tmp_val[0];
                        }
                        if (tmp_val.length > 1 && tmp_val[1]!=null) {
                            label = tmp_val[1];
                        }
                        keys.add(key);
                        labels.add(label);
                    }
                }
                valuesLabels[0] = keys;
                valuesLabels[1] = labels;
            }
        }
        return valuesLabels;
    }


    public static void save(ArrayList PROPERTIES[], String FOLDER, String FILE) throws Exception {
        StringBuffer txt = new StringBuffer();
        // Labels are looked up by each key's index, so the labels list must be at least as long as
        // the keys list. A null or one-slot array writes an empty text.
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            if (keys != null && labels != null) {
                for (int i = 0; i < keys.size(); i++) {
                    txt.append(keys.get(i) + "=" + labels.get(i) + "\n");
                }
            }
        }
        // A / is appended only when FOLDER ends in neither separator; a null FOLDER throws here.
        if (!FOLDER.endsWith("/") && !FOLDER.endsWith("\\")) {
            FOLDER += "/";
        }
        String filePath = FOLDER + FILE;
        filePath = IOHelper.correctFileSeparator(filePath);
        FileIo.write(filePath,txt.toString());
    }

    public static void addProperty(String KEY, String VALUE, ArrayList PROPERTIES[]) throws Exception {
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            // When the key list is missing, both lists are created and stored back into the array,
            // so later calls see them.
            if (keys == null) {
                keys = new ArrayList();
                labels = new ArrayList();
                PROPERTIES[0] = keys;
                PROPERTIES[1] = labels;
            }
            keys.add(KEY);
            labels.add(VALUE);
        }
    }

    public static void addProperty(String KEY, String VALUE, int POSITION, ArrayList PROPERTIES[]) throws Exception {
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            if (keys == null) {
                keys = new ArrayList();
                labels = new ArrayList();
            }
            // Insertion happens only when POSITION is below the current size, so this cannot
            // append at the end. When the key list is null, the new empty lists fail that check
            // and nothing is added or stored.
            if(keys.size() > POSITION){
                keys.add(POSITION,KEY);
                labels.add(POSITION,VALUE);
            }
        }
    }

    public static void deleteProperty(String KEY, ArrayList PROPERTIES[]) throws Exception {
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            if (keys != null && labels != null) {
                // Only the first entry whose key equals KEY is removed, together with its label at
                // the same index. Each key must be a String, and a null key entry throws.
                for (int i = 0; i < keys.size(); i++) {
                    String key = (String) keys.get(i);
                    if (key.equals(KEY)) {
                        keys.remove(i);
                        labels.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public static void editProperty(String KEY, String VALUE, ArrayList PROPERTIES[]) throws Exception {
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            if (keys != null && labels != null) {
                for (int i = 0; i < keys.size(); i++) {
                    String key = (String) keys.get(i);
                    if (key.equals(KEY)) {
                        // Writing KEY back leaves the key unchanged; only the label of the first
                        // match is replaced.
                        keys.set(i, KEY);
                        labels.set(i, VALUE);
                        break;
                    }
                }
            }
        }
    }

    public static void shiftProperty(int INITIAL_POSITION, int FINAL_POSITION, ArrayList PROPERTIES[]) throws Exception {
        if (PROPERTIES != null && PROPERTIES.length > 1) {
            ArrayList keys = PROPERTIES[0];
            ArrayList labels = PROPERTIES[1];
            if (keys != null && labels != null) {
                // Both positions must be below the size. FINAL_POSITION counts after the removal:
                // for keys a,b,c,d, shiftProperty(0, 2) removes a to get b,c,d and inserts it at
                // 2, giving b,c,a,d.
                if (keys.size() > INITIAL_POSITION && keys.size() > FINAL_POSITION) {
                    String keyI = (String) keys.get(INITIAL_POSITION);
                    String labelI = (String) labels.get(INITIAL_POSITION);
                    keys.remove(INITIAL_POSITION);
                    labels.remove(INITIAL_POSITION);
                    keys.add(FINAL_POSITION,keyI);
                    labels.add(FINAL_POSITION, labelI);
                }
            }
        }
    }
}

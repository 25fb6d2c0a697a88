/*
 * Generates Action code that saves the uploaded file of each File field in the block and then sets
 * that field's property to the file name. The uploads come from the form's multipart handler,
 * keyed by field property.
 */
package com.velvadex.develop.template;

import com.velvadex.develop.generator.form.BaseButton;
import com.velvadex.develop.generator.form.BlockForm;
import com.velvadex.develop.generator.form.File;

/**
 * upload_file_button_action: stores each file the block's file fields sent in the field's folder, and keeps the file name in the field.
 */
public class UploadFileButtonAction extends ButtonAction {

    protected String code(BaseButton button, BlockForm block) throws Exception {
        // Without a multipart handler, an empty table is used, so the generated code stores
        // nothing.
        StringBuffer java = new StringBuffer("java.util.Hashtable uploads = form.getMultipartRequestHandler() == null ? new java.util.Hashtable() : form.getMultipartRequestHandler().getFileElements();\n");
        java.util.Vector fields = block.getFields();
        for (int i = 0; fields != null && i < fields.size(); i++) {
            if (!(fields.get(i) instanceof File)) continue;
            File field = (File) fields.get(i);
            // With no path_file, files go to the web application's real "/upload" folder.
            String folder = TemplateHelper.empty(field.getPath_file()) ? "request.getSession().getServletContext().getRealPath(\"/upload\")" : TemplateHelper.literal(field.getPath_file());
            // Each field's code sits in its own braces, so every field can reuse the upload,
            // folder and out variable names.
            java.append("{\norg.apache.struts.upload.FormFile upload = (org.apache.struts.upload.FormFile) uploads.get(" + TemplateHelper.literal(TemplateHelper.property(field)) + ");\n");
            // Missing or zero-byte uploads are skipped, and mkdirs creates any missing folders.
            java.append("if (upload != null && upload.getFileSize() > 0) {\njava.io.File folder = new java.io.File(" + folder + ");\nfolder.mkdirs();\n");
            // The file keeps the name the client sent, and FileOutputStream replaces any existing
            // file of that name.
            java.append("java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(folder, upload.getFileName()));\n");
            // The finally block closes the stream even when the write throws.
            java.append("try {\nout.write(upload.getFileData());\n} finally {\nout.close();\n}\n");
            java.append(setter(field, "upload.getFileName()")).append("}\n}\n");
        }
        return java.toString();
    }
}

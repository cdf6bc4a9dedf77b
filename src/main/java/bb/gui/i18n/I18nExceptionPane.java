/*
 * Translation table pane that adds an editable 'resolve' column to each entry and keeps that
 * column in server_exception.properties under src/bb/gui/i18n, relative to the working directory.
 * Loading reads key=value lines from that file and puts each value on the table node whose id is
 * module@key. Saving writes every table row back as key=value before handing on to the parent
 * save.
 */
package bb.gui.i18n;

import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.JFrame;

import twaver.ElementAttribute;
import twaver.TDataBox;

public class I18nExceptionPane extends I18nTablePane {
	private String fileName = "server_exception.properties";
	public I18nExceptionPane(JFrame mainUI, URL defaultLocaleURL, String module, ArrayList<Locale> locales) {
		super(mainUI, defaultLocaleURL, module, locales, false, false);
	}
	
	protected I18nTable createTable(ArrayList<Locale> locales, boolean partnerMode) {
		return new I18nTable(locales, partnerMode) {
			protected ArrayList<ElementAttribute> createElementAttributes(ArrayList<Locale> locales, boolean partnerMode) {
				ArrayList<ElementAttribute> attributes = super.createElementAttributes(locales, partnerMode);
				ElementAttribute resolveAttr = HyperElementTable.createClientProperty(
						"resolve",
				        "Exception Resovle",
				        true, null,
				        true, false, true);
				// I18nCellEditor makes a cleared cell store null, which save writes as an empty
				// value.
				resolveAttr.setEditorClass(I18nCellEditor.class.getName());
				attributes.add(resolveAttr);
				return attributes;
			}
		};
	}
	
	protected void loadOthersForLocale(TDataBox box, Locale locale) {
		try {
			// The same file is read for every locale passed in, and lines whose keys have no
			// matching node are ignored.
			URL url = new File("src/bb/gui/i18n/" + fileName).toURI().toURL();
            BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
            try {
            
            String line = reader.readLine();
            while (line != null) {
            	// Only lines with '=' after some non-blank text count; the value is everything
            	// after the first '=', trimmed, and a blank value is stored as null.
            	if (line.trim().indexOf("=") > 0) {
            		String key = line.substring(0,line.indexOf("=")).trim();
                    String translation = line.substring(line.indexOf("=") + 1).trim();
                    
                    translation = ClientUtil.fromUnicode(translation);
                    if (translation.trim().isEmpty()) {
                    	translation = null;
                    }
                    
                    // Ids follow module@key, e.g. module 'server' and key 'E001' look up node
                    // 'server@E001'.
                    String id = getModuleName() + "@" + key;
                    
                    BB2Node node = (BB2Node)box.getElementByID(id);
                    
                    if (node != null) {
                    	node.putClientProperty("resolve", translation);
                    }
            	}
            	
            	line = reader.readLine();
            }
            } finally {
            	reader.close();
            }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void save() {
		if (isNeedSave()) {
			try {
	   			  File file = new File("src/bb/gui/i18n/" + fileName);
	   			  OutputStreamWriter writer = null;
	   			  
	   			  I18nTable table = getTable();
	   			  try {
	   			  // Rows are written in table order, one key=value line each, with null turned
	   			  // into an empty value before ClientUtil.toUnicode.
	   			  for (int i = 0; i < table.getRowCount(); i++) {
	   				  BB2Node node = (BB2Node)table.getElementByRowIndex(i);
	   				  String key = (String)node.getClientProperty("key");
	   				  String translation = (String)node.getClientProperty("resolve");
	   				  translation = (translation == null ? "" : translation);
	   				  translation = ClientUtil.toUnicode(translation);
			   		  
			   		  // The file is opened only at the first row, so an empty table leaves the
			   		  // existing file untouched.
			   		  if (writer == null) {
			   			  writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
			   		  }
			   		  writer.write(key);
			   		  writer.write("=" + translation + "\n");
	   			  }
	   			 
	   			  } finally {
	   			  if (writer != null) {
	   				  writer.close();
	   			  }
	   			  }
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Runs whether or not isNeedSave held and even if writing failed, since errors above are
		// only printed.
		super.save();
	}
}

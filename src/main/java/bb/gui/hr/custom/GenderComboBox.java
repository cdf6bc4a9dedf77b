/*
 * A combo box that holds gender codes but shows localized words. Both constructors install the
 * same renderer, which shows "F" with the female label and "M" with the male label. It also maps
 * Boolean values, true to female and false to male. The no-argument constructor offers a blank
 * entry plus "F" and "M"; the other takes the items the caller passes.
 */
package bb.gui.hr.custom;

import bb.gui.hr.HumanResourceUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

public class GenderComboBox extends TComboBox {
	public GenderComboBox() {
		// The blank first item matches neither code and is not a Boolean, so it keeps its default
		// text of a single space.
		super(new Object[]{" ","F","M"});
		setRenderer(new DefaultListCellRenderer(){
			@Override
		    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		        // The default renderer runs first so that colours, focus border and default text
		        // are set; setText then replaces only the text for recognized values.
		        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		        if (value.toString().equals("F"))
		        	setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
		        else if(value.toString().equals("M"))
		        	setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Male"));
		        else if (value instanceof Boolean) {
		        	Boolean b = (Boolean)value;
		        	if(b){
		        		setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
		        	}
		        	else{
		        		setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Male"));
		        	}
		        }
		        return this;
		    }
		});
	}
	public GenderComboBox(Object[] objs) {
		super(objs);
		// This renderer repeats the one in the first constructor, so a change to the mapping must
		// be made in both.
		setRenderer(new DefaultListCellRenderer(){
			@Override
		    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		        if (value.toString().equals("F"))
		        	setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
		        else if(value.toString().equals("M"))
		        	setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Male"));
		        else if (value instanceof Boolean) {
		        	Boolean b = (Boolean)value;
		        	if(b){
		        		setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Female"));
		        	}
		        	else{
		        		setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.Male"));
		        	}
		        }
		        return this;
		    }
		});
	}
}

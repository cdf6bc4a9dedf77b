/*
 * Table cell editor for a column of question identifiers. It uses the cell's identifier string to
 * select the matching QuestionComboBox item, and writes back the chosen item's identifier, or an
 * empty string when nothing is selected.
 */
package bb.gui.swing;

import bb.common.ClientListItem;

import java.awt.Component;
import java.util.Collection;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

public class QuestionEditor extends DefaultCellEditor {
	public QuestionEditor(){
		super(new QuestionComboBox());
	}
	
	public QuestionEditor(Collection myQuestions){
		super(new QuestionComboBox(myQuestions));
	}
	
	@Override
	public Object getCellEditorValue() {
		ClientListItem item = (ClientListItem)(((QuestionComboBox)getComponent()).getSelectedItem());
		if(item != null){
			return item.getIdentifier();
		}else{
			return "";
		}
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		((QuestionComboBox)getComponent()).setSelectedItem((String)value);
		return getComponent();
	}
     
}

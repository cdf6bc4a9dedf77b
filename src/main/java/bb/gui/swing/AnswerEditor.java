package bb.gui.swing;

import bb.common.ClientListItem;
import bb.common.FeedbackItemVO;
import bb.gui.cs.feedback.FeedbackQuestionActionManager;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

/**
 * A table cell editor that stores an answer's identifier while editing with an AnswerComboBox.
 * Each time editing starts, the choices are reloaded for the row's question and the row's current
 * answer is preselected.
 */
public class AnswerEditor extends DefaultCellEditor {
	public AnswerEditor() {
		super(new AnswerComboBox());
	}

	public Object getCellEditorValue() {
		// An empty selection is written back as "" instead of null.
		if (((AnswerComboBox) editorComponent).getSelectedItem() == null) {
			return "";
		} else {
			return ((ClientListItem) ((AnswerComboBox)
					editorComponent).getSelectedItem()).getIdentifier();
		}
	}
	
	public Component getTableCellEditorComponent(JTable table, Object value,
												 boolean isSelected, int row, int column) {
		// Needs a HyperElementTable whose row elements carry a FeedbackItemVO. Without a question
		// id, the previous row's answers stay in the combo box.
		FeedbackItemVO vo = (FeedbackItemVO) ((HyperElementTable) table)
				.getElementByRowIndex(row).getUserObject();
		if (vo.getPk().getQuestionId() != null) {
			((AnswerComboBox) getComponent()).setAnswers(
					FeedbackQuestionActionManager.getAnswers(vo.getPk().getQuestionId()));
			((AnswerComboBox) getComponent()).setSelectedItem(vo.getAnswerItem());
		}
		return ((AnswerComboBox) getComponent());
	}
}

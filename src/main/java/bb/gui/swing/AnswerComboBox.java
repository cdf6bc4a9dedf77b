package bb.gui.swing;

import bb.common.ClientListItem;

import java.awt.Component;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import twaver.swing.TComboBox;

/**
 * A combo box of ClientListItem answers that can also be selected by identifier string.
 * setSelectedItem resolves a string to the matching answer, and the renderer shows entries as
 * "identifier:text".
 */
public class AnswerComboBox extends TComboBox {
	private Collection<ClientListItem>answers;

	private ClientListItem getAnswer(String answerId) {
		// Returns null when there is nothing to search, when the id is blank, or when no
		// identifier matches. The match ignores case.
		if (answers == null || answers.isEmpty()) {
			return null;
		}
        if (answerId == null || answerId.equalsIgnoreCase("")) {
            return null;
        }
		for (ClientListItem item : answers) {
			if(item.getIdentifier().equalsIgnoreCase(answerId))
				return item;
		}
		return null;
	}
    public void setSelectedItem(Object anserId) {
        // A string is treated as an answer identifier. An unknown id selects null and so clears
        // the selection.
        if(anserId instanceof String){
            super.setSelectedItem(getAnswer((String)anserId));
        }else{
            super.setSelectedItem(anserId);
        }
    }
    public void setAnswers(Collection answers) {
        // A null collection leaves both the current answers and the model untouched. The
        // collection is kept by reference for later identifier lookups.
        if (answers != null) {
            this.answers = answers;
            this.setModel(new DefaultComboBoxModel(answers.toArray()));
        }
    }
	public AnswerComboBox(Collection answers) {
		init();
		if (answers == null) {
			return;
		}
        setAnswers(answers);
	}
	public AnswerComboBox() {
		init();
	}
	private void init() {
		// Items that are not ClientListItem keep the default toString text.
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list,
														  Object value, int index, boolean isSelected,
														  boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value,
						index, isSelected, cellHasFocus);
				if (value instanceof ClientListItem) {
					ClientListItem item = (ClientListItem) value;
					this.setText(item.getIdentifier()+":"+item.getStr());
				}
				return this;
			}
		});
	}
}

/*
 * Combo box of question items, each shown as identifier, colon and text. Its model is the
 * collection it was given or, if that is null or empty, the list fetched from the server for the
 * client's language code. setSelectedItem accepts an item or an identifier string, and a string is
 * resolved through getQuestion.
 */
package bb.gui.swing;

import bb.common.ClientListItem;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.CSServerActionManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class QuestionComboBox extends JComboBox {
	/**
	 * Starts as an empty list, but the collection constructor leaves it null when given null and
	 * the server fetch then fails.
	 */
	private Collection myQuestions = new ArrayList();
	String questionId = "";
	
	public QuestionComboBox(Collection myQuestions){
        this.myQuestions = myQuestions;
		jInit();	
	}
	
	public QuestionComboBox(){
        // The no-argument constructor fetches questions and builds the model from them.
        jInit();
	}
	
	/**
	 * Compares identifiers ignoring case and returns the first match; it returns null when the
	 * list is null or nothing matches, and a null identifier matches nothing.
	 */
	public ClientListItem getQuestion(String questionId) {
		if(this.myQuestions == null)
		   return null;
		
		Iterator it = myQuestions.iterator();
		while(it.hasNext()){
			ClientListItem item = (ClientListItem)it.next();
			if(item.getIdentifier().equalsIgnoreCase(questionId))
				return item;
		}
		
		return null;
	}

	public void setSelectedItem(Object anObject){
		// An identifier with no match resolves to null and so clears the selection.
		if(anObject instanceof String)
			super.setSelectedItem(this.getQuestion((String)anObject));
        else
        	super.setSelectedItem(anObject);
	}
	
	private void jInit(){ 
		
		// A null or empty list is replaced by the server's list; a failed fetch is only printed
		// and leaves the list as it was.
		if (myQuestions == null || myQuestions.isEmpty()) {
			try {
				myQuestions = CSServerActionManager.getInstance().getQuestionList(
						ClientContext.getLanguageCode());
			} catch (ServerActionException e) {
				e.printStackTrace();
			}
		}
		
		this.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list,
					Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index,
						isSelected, cellHasFocus);
				if (value != null) {
					setText(((ClientListItem) value).getIdentifier() + ":" + ((ClientListItem) value).getStr());
				}
				
				return this;
			}
		});
		
		// The model is built from the question list, including any list fetched above.
		if (myQuestions != null)
			setModel(new DefaultComboBoxModel(myQuestions.toArray()));
	}
}

/*
 * A pick pane that copies its own text into a set of other address panes. Each constructor
 * registers a document listener that calls keyReleased on every insert, removal or attribute
 * change. That means the other panes follow edits made by typing and by code alike. The copy
 * targets must be set with setOtherPanes; until then the listener does nothing.
 */
package bb.gui.swing.browserpane;

import bb.gui.swing.AddressBrowserPickPane;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class AddressDynamicBrowserPane extends AddressBrowserPickPane {

	/**
	 * Panes that receive a copy of this pane's text; null until setOtherPanes is called.
	 */
	AddressBrowserPickPane[] otherPanes = null;
	
	public AddressDynamicBrowserPane() {
		super(true, false);
		Document doc = this.textField.getDocument();
		// A document listener, rather than a key listener, also catches text set by code, not just
		// keystrokes.
		doc.addDocumentListener(new DocumentListener() {
			
			@Override
			public void insertUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
			
			@Override
			public void removeUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
			
			@Override
			public void changedUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
		});
		
	}
	public AddressDynamicBrowserPane(String[] types) {
		super(0, types);
		Document doc = this.textField.getDocument();
		doc.addDocumentListener(new DocumentListener() {
			
			@Override
			public void insertUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
			
			@Override
			public void removeUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
			
			@Override
			public void changedUpdate(DocumentEvent documentEvent) {
				keyReleased();
			}
		});
		
	}
	
	
	public AddressBrowserPickPane[] getOtherPanes() {
		return otherPanes;
	}
	public void setOtherPanes(AddressBrowserPickPane[] otherPanes) {
		this.otherPanes = otherPanes;
	}
	/**
	 * Called from the document listener on each change, despite its name; it pushes the full
	 * current text, not the change alone, so each target ends up with exactly the same string.
	 */
	public void keyReleased() {
		// With no targets registered, edits are ignored.
		if(otherPanes == null) {
			return ;
		}
		String input = this.textField.getText();

		for(int i=0; i<otherPanes.length; i++) {
			otherPanes[i].setText(input);
		}
	}
	
	
}

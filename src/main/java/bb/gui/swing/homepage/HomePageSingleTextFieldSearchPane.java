package bb.gui.swing.homepage;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;

import javax.swing.JTextField;

/**
 * a search pane with a TextField to enter text, and a Button.
 */
public class HomePageSingleTextFieldSearchPane extends HomePageSingleRowSearchPane
{
	private boolean canEmpty = false;
	public HomePageSingleTextFieldSearchPane(String searchBtmLabel, boolean canEmpty)
	{
		super(searchBtmLabel);	
		this.canEmpty = canEmpty;
	}
	
	/**
	 * this method should be overrided in the subclass to implement the logic
	 * to generate a ClientUI for showing the result for searching.
	 */
    protected ClientUI getSearchResultUI(String textInput) throws ServerActionException { return null; }
	
	
	/**
	 * reads the text field and delegates to getSearchResultUI(String);
	 * an empty input is rejected with a message unless canEmpty is set
	 */
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Assumes the component is a JTextField, which the superclass constructor used here always
		// creates.
		JTextField txtField = (JTextField)this.component;
		String txtInput = txtField.getText();
		// With canEmpty set, an empty input is passed through unchanged and no message is shown.
		if (canEmpty) {
			return getSearchResultUI(txtInput);
		}
		if(ClientUtil.stringIsEmpty(txtInput)){
			CommonUI.showMessage(this, BB2Translator
					.getString("HomePageSingleTextFieldSearchPane.Inputcantbeempty"));
			txtField.requestFocus();
			// Returning null tells the caller there is no result to show.
			return null;
		}
		return getSearchResultUI(txtInput);
	}
	
	public JTextField getTextField() {
		return (JTextField)this.component;
	}
	
}

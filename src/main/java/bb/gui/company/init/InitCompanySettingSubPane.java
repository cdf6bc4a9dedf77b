/*
 * Wraps one wizard page in a titled frame with a four-row text area below it, which reports the
 * page's validation result. The check runs once, in the constructor, and only for panels that are
 * InitializePane; for other panels the area stays blank. saveDatabeforeNext and getInitializePane
 * give callers access to the wrapped page when it is an InitializePane.
 */
package bb.gui.company.init;

import bb.gui.ClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InitCompanySettingSubPane extends JPanel{
	
	private JPanel mainPane = null;
	
	private JTextArea txtError = new JTextArea();
	
	/**
	 * The panel passed in is the one placed in the frame; the field is assigned only afterwards,
	 * just before checkError reads it.
	 */
	public InitCompanySettingSubPane(JPanel mainPane,String text){
		setLayout(new BorderLayout());
		JPanel mPane = new JPanel(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
		add(mPane);
		mPane.setBorder(ClientUtil.createTitleBorder(text,new Insets(10,0,10,0)));
		mPane.add(mainPane);
		
		txtError.setRows(4);
		txtError.setBackground(Color.white);
		mPane.add(new JScrollPane(txtError),BorderLayout.SOUTH);
		this.mainPane = mainPane;
		checkError(this.mainPane);
	}
	
	protected void checkError(JPanel panel) {
		if(panel instanceof InitializePane){
			InitializePane initPane = (InitializePane)panel;
			String error = initPane.checkError();
			// Null, empty, or "Ok, no error found." in any letter case counts as success and shows
			// a green "OK, no error"; any other text is shown in red as given.
			if(error != null && !error.isEmpty() && !error.equalsIgnoreCase("Ok, no error found.")){
				txtError.setForeground(Color.red);
				txtError.setText(error);
			}else{
				txtError.setForeground(Color.GREEN);
				txtError.setText("OK, no error");
			}
		}
	}

	protected void saveDatabeforeNext(){
		if(mainPane instanceof InitializePane){
			((InitializePane)mainPane).saveUIData();
		}
	}
	
	public InitializePane getInitializePane(){
		if(mainPane instanceof InitializePane){
			return (InitializePane)mainPane;
		}
		// Null means the wrapped panel is not an InitializePane.
		return null;
	}
	
}

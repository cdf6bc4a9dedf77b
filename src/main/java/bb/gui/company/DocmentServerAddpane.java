/*
 * An add pane that only shows an informational label in its centre. add always reports false and
 * getFollowingUI returns null, so using it creates no record and leads to no further window.
 */
package bb.gui.company;

import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;

import java.awt.BorderLayout;

import javax.swing.JLabel;

public class DocmentServerAddpane extends AddActionPane {
	
	@Override
	public boolean add() throws java.lang.Exception {
		return false;
	}
	
	public DocmentServerAddpane() {
		setLayout(new BorderLayout());
		JLabel bbLabel = new JLabel();
		bbLabel.setText(CompanySettingsUtil.getString("PrintLogoAddPane.bb1noexample"));
		add(bbLabel, BorderLayout.CENTER);
	}
	
	@Override
	public ClientUI getFollowingUI() throws java.lang.Exception {
		return null;
	}

}

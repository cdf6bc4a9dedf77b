/*
 * Shows, read-only, the data filter text that the server holds for the VO name chosen in the combo
 * box. loadFilter runs when the window opens, when the selection changes and on Refresh. It clears
 * the text, asks CompanySettingServerActionManager for the filter by the trimmed name and shows
 * the filter's validate text.
 */
package custom;

import bb.common.DataFilterVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shows the data filter installed for the VO chosen in the combo box (data filters are keyed by
 * the VO name and installed through the app import); a VO without a filter shows an empty text.
 */
public class DataFilterUI extends ClientUI {

	private VOComboBox cbVO = new VOComboBox();

	private JTextArea txtFilter = new JTextArea(15, 60);

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");

	public DataFilterUI() {
		setTitle(GeneralUtil.getString("General.DataFilter"));
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel topPane = new JPanel(new TableLayout());
		topPane.add(new JLabel(GeneralUtil.getString("CustomPropertyUI.VO")));
		topPane.add(cbVO);
		mainPane.add(topPane, BorderLayout.NORTH);
		// Read-only, as nothing on this screen sends the text back to the server.
		txtFilter.setEditable(false);
		mainPane.add(new JScrollPane(txtFilter), BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);

		ActionListener reload = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadFilter();
			}
		};
		cbVO.addActionListener(reload);
		windowButtonPane.getRefreshButton().addActionListener(reload);
		loadFilter();
		ClientUtil.setupWindow(this);
	}

	private void loadFilter() {
		// Cleared before the lookup, so a null selection, a missing filter or a server error never
		// leaves the previous VO's filter on screen.
		txtFilter.setText("");
		Object vo = cbVO.getSelectedItem();
		if (vo == null) {
			return;
		}
		try {
			DataFilterVO filter = CompanySettingServerActionManager.getInstance().getDataFilter(vo.toString().trim());
			if (filter != null) {
				txtFilter.setText(filter.getValidate());
				// Moves the caret to the start so that a long filter is shown from its top.
				txtFilter.setCaretPosition(0);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}

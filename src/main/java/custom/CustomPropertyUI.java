/*
 * Fills a read-only table with the custom property columns of the VO class chosen in the combo
 * box. loadColumns runs when the window opens, when the selection changes and on Refresh. It
 * builds the class name from the selection, fetches that class's column map and adds one row for
 * each key that is not reserved.
 */
package custom;

import bb.common.AppColumnVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CustomPropertyUtil;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the custom property columns defined for the VO chosen in the combo box: name, display
 * name and data type. Properties whose key starts with appDefault hold the application's own
 * defaults and are not shown to the user.
 */
public class CustomPropertyUI extends ClientUI {

	/**
	 * Prefix of the custom property keys that the application keeps for itself.
	 */
	public static final String appDefault = "appDefault";

	private VOComboBox cbVO = new VOComboBox();

	/**
	 * Three header names and zero rows; the overridden isCellEditable makes every cell read-only.
	 */
	private DefaultTableModel model = new DefaultTableModel(new Object[] { GeneralUtil.getString("CustomPropertyUI.Name"),
			GeneralUtil.getString("CustomPropertyUI.DisplayName"), GeneralUtil.getString("CustomPropertyUI.Type") }, 0) {
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};

	private JTable table = new JTable(model);

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");

	public CustomPropertyUI() {
		setTitle(GeneralUtil.getString("General.CustomProperties"));
		setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout(0, 10));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		JPanel topPane = new JPanel(new TableLayout());
		topPane.add(new JLabel(GeneralUtil.getString("CustomPropertyUI.VO")));
		topPane.add(cbVO);
		mainPane.add(topPane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);

		// One listener is shared by the combo box and the refresh button, so both reload the same
		// way.
		ActionListener reload = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				loadColumns();
			}
		};
		cbVO.addActionListener(reload);
		windowButtonPane.getRefreshButton().addActionListener(reload);
		loadColumns();
		ClientUtil.setupWindow(this);
	}

	private void loadColumns() {
		// Rows are cleared first, so an empty selection, a missing map or a server error leaves an
		// empty table rather than the rows of the previous VO.
		model.setRowCount(0);
		Object vo = cbVO.getSelectedItem();
		if (vo == null) {
			return;
		}
		try {
			// A selection shown as WorkOrderVO, with or without surrounding spaces, is looked up
			// as bb.common.WorkOrderVO.
			Map<String, AppColumnVO> columns = CustomPropertyUtil.getAppColumnMapByVOClass("bb.common." + vo.toString().trim());
			if (columns == null) {
				return;
			}
			for (Iterator<String> it = columns.keySet().iterator(); it.hasNext();) {
				String key = it.next();
				// The prefix match is case-sensitive: appDefaultColor is skipped, while
				// appdefaultColor or myField is listed.
				if (key.startsWith(appDefault)) {
					continue;
				}
				AppColumnVO column = columns.get(key);
				model.addRow(new Object[] { key, column.getDisplayName(), column.getType() });
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}
}

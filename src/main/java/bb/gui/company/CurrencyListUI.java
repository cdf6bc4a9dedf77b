/*
 * Shows the currency list as a tab of the main window, with CurrencyVO as its record class. The
 * constructor puts the pane from getMainPane into a vertical split pane and opens itself as a tab.
 * Each time the component is shown, the divider is reset to the middle. createTable turns column 0
 * into a hyperlink whose click runs the detail action of the current action manager.
 */
package bb.gui.company;

import bb.common.CurrencyVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JSplitPane;

import twaver.table.TTable;

public abstract class CurrencyListUI extends AbstractListUI {

	CurrencyActionManager actionManager = new CurrencyActionManager(this);

	JSplitPane mainPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

	@Override
	protected AbstractActionManager createActionManager() {
		return new CurrencyActionManager(this);
	}

	public CurrencyListUI() {
		super(false);

		add(mainPane, BorderLayout.CENTER);

		mainPane.add(getMainPane());

		AbstractMainUI.getInstance().showTab(this);

		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				// The proportional setDividerLocation only takes effect once the split pane is on
				// screen and sized, which is why it runs in componentShown rather than in the
				// constructor.
				mainPane.setDividerLocation(.5);
			}
		});

	}

	@Override
	public String getHeaderTitle() {
		return CompanySettingsUtil
				.getString("CompanySettingHomePage.HeaderTitle3");
	}

	@Override
	protected Class getVOClass() {
		return CurrencyVO.class;
	}

	@Override
	public TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(0,
				new HyperLinkAction() {
					@Override
					public void hyperLinkClicked(int row, int col, Object vo) {
						// The cast relies on createActionManager returning a
						// CurrencyActionManager. The clicked row, column and vo are not passed on,
						// and the detail action is fired with a null event.
						CurrencyActionManager actionManager = (CurrencyActionManager) getActionManager();
						actionManager.getDetailAction().actionPerformed(null);
					}
				});

		return table;
	}

	@Override
	public void refresh() {
		super.refresh();
	}

}

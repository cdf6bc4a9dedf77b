/*
 * Window that lists audit results for parts, lets the user check rows and submit them for
 * auditing, and prints a report. The results are fetched from the server once, on the first
 * showing of the window. They are kept in results, which the print setting pane and
 * getTemplatePrintData both read. The audit button sends a copy of the selected row objects to the
 * server in a detail thread and then shows a completion message. Printing uses a generator and a
 * setting pane that are both built on this window.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

//audit on demand
public class AuditOnDemandUI extends ClientUI implements PrintableDetailUI
{
	/**
	 * Holds the list last installed in the table. It is null until the first query returns or
	 * setVO runs.
	 */
	ArrayList results = null;

	AuditOnDemandItemsTable table = new AuditOnDemandItemsTable();

	TabPaneHeader headPane = new TabPaneHeader();

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|ok,close");

	JPanel centerPane = new JPanel();

	JScrollPane jScrollPane1 = new JScrollPane();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout borderLayout2 = new BorderLayout();

	JPanel controlPane = new JPanel();

	JPanel jPanel1 = new JPanel();

	JLabel jLabel1 = new JLabel();

	BB2UIButton btnUnSellectAll = new BB2UIButton();

	BB2UIButton btnSellectAll = new BB2UIButton();

	BorderLayout borderLayout4 = new BorderLayout();

	Border border1;

	FlowLayout flowLayout1 = new FlowLayout();

	/**
	 * Set as soon as the first query starts, so later show events, including any that fire while
	 * that query is running, do not query again.
	 */
	boolean inited = false;

	public AuditOnDemandUI()
	{
		init();

		ClientUtil.setupWindow(this);

		// Data loads on the show event, so building the window alone does not contact the server.
		this.addComponentListener(new ComponentAdapter()
		{
			public void componentShown(ComponentEvent e)
			{
				initTableData();
			}
		});
	}

	private void initTableData()
	{
		if (!inited)
		{
			AbstractDetailThread tread = new AbstractDetailThread(this)
			{
				public void actionPerformed(Object vo) throws Exception
				{
					// The server result is kept in the results field used for printing and
					// installed in the table.
					ArrayList list = (ArrayList) vo;
					AuditOnDemandUI.this.results = list;
					table.installTableData(list);
				}

				public Object queryFromServer() throws ServerActionException
				{
					return PurchasingServerActionManager.getInstance().getAuditResults();
				}
			};
			tread.execute();
			inited = true;
		}
	}

	private void init()
	{
		this.setTitle(PurchasingUtil.getString("AuditOnDemandUI.AuditWIPYrUsage"));
		border1 = BorderFactory.createEmptyBorder(0, 10, 0, 10);
		headPane.setTitle(PurchasingUtil.getString("AuditOnDemandUI.AuditWIPYrUsage"));
		centerPane.setBorder(border1);
		jLabel1.setText(PurchasingUtil.getString("AuditOnDemandUI.PS"));
		btnUnSellectAll.setText(PurchasingUtil.getString("AuditOnDemandUI.UnselectAll"));
		btnUnSellectAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnUnSellectAll_actionPerformed(e);
			}
		});

		btnSellectAll.setText(PurchasingUtil.getString("AuditOnDemandUI.selectAll"));
		btnSellectAll.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnSellectAll_actionPerformed(e);
			}
		});
		controlPane.setLayout(borderLayout4);
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setHgap(0);
		flowLayout1.setVgap(0);
		jScrollPane1.getViewport().add(table);
		centerPane.setLayout(borderLayout1);
		// The generic close and ok buttons are relabelled as cancel and audit, with matching
		// icons. Only the ok button gets a listener here.
		windowButtonPane.getCloseButton().setText(PurchasingUtil.getString("AuditOnDemandUI.Cancel"));
		windowButtonPane.getCloseButton().setIcon(IconStore.CANCEL_ICON);
		windowButtonPane.getOkButton().setText(PurchasingUtil.getString("AuditOnDemandUI.Audit"));
		windowButtonPane.getOkButton().setIcon(IconStore.APPROVE_ICON);
		windowButtonPane.getOkButton().addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				audit_actionPerformed(e);
			}
		});
		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(centerPane, BorderLayout.CENTER);
		this.add(headPane, BorderLayout.NORTH);
		centerPane.add(jScrollPane1, BorderLayout.CENTER);
		centerPane.add(controlPane, BorderLayout.SOUTH);
		controlPane.add(jLabel1, BorderLayout.CENTER);
		controlPane.add(jPanel1, BorderLayout.EAST);
		jPanel1.add(btnSellectAll, null);
		jPanel1.add(btnUnSellectAll, null);
	}

	/**
	 * Replaces both results and the table contents. If it runs before the first showing, that
	 * showing still queries the server and replaces them again.
	 */
	public void setVO(ArrayList results)
	{
		this.results = results;
		table.installTableData(results);
	}

	void btnSellectAll_actionPerformed(ActionEvent e)
	{
		table.selectAllRows();
	}

	void btnUnSellectAll_actionPerformed(ActionEvent e)
	{
		table.unselectAllRows();
	}

	void audit_actionPerformed(ActionEvent e)
	{
		new AbstractDetailThread(this)
		{
			public void actionPerformed(Object vo) throws Exception
			{
				CommonUI.showMessage(AuditOnDemandUI.this, PurchasingUtil.getString("AuditOnDemandUI.AuditComplete"));
			}

			public Object queryFromServer() throws ServerActionException
			{
				// The selected objects are copied into a new list before being sent. The server
				// call returns nothing that is used here, and null is passed on, so the completion
				// message is the only feedback.
				PurchasingServerActionManager.getInstance().auditing(new ArrayList(table.getSelectedObjects()));
				return null;
			}
		}.execute();
	}


	public TemplateGenerator getConcretGenerator()
	{
		// A fresh generator is built for each print, so the printed rows follow the selection at
		// print time.
		return new AuditOnDemandPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane()
	{
		return new AuditOnDemandPrintSettingPane(this);
	}

	public Object[] getTemplatePrintData()
	{
		// The data array holds a single element, the full results list.
		return new Object[] {results};
	}
}

/*
 * Shows an MRP report as a paged list of per-part panes, each loaded one by one from the server on
 * a background thread. setVO sorts and de-duplicates the part keys into partPks, and each page
 * change resets index and calls updateData. updateData fetches each part's MRP result, colours it
 * by comparing supply with demand, drops parts the colour filter rejects, and hands Swing work to
 * the event thread. Radio-button and checkbox choices made in the item panes are kept in shared
 * vectors and agent lists, so they survive page changes and can be sent to a purchasing or
 * work-order worksheet.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.PartPK;
import bb.common.PurchaseWorkSheetVO;
import bb.common.WorkOrderWorkSheetVO;
import bb.common.WorkSheetPartAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.main.MainTabCloseListener;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.ws.PurchaseWorkSheetUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.NavigateButton;
import bb.gui.swing.TabPaneHeader;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.WaitingUI;
import bb.gui.wo.wws.WorkOrderSheetDetailUI;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import twaver.swing.TComboBox;

/**
 * Tab panel for the MRP report; it also serves as a print source through the setting pane and
 * generator it creates.
 */
public class MRPUI extends ClientUI implements PrintableDetailUI {
	/**
	 * The factory spec string chooses the buttons; the close button is later moved into the
	 * right-hand pane next to the selection controls.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
	/**
	 * Holds the per-part panes in a vertical stack inside a scroll pane. Reporting a preferred
	 * width of 100 keeps the list from asking for more width than the viewport, so it follows the
	 * scroll pane's width while its height still grows with the items.
	 */
	JPanel pane = new JPanel(new VerticalLayout()) {
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			Dimension s = new Dimension(100, size.height);
			return s;
		}
	};
	/**
	 * Counts parts loaded on the current page; its maximum is set in updateData to the number of
	 * parts the page can hold.
	 */
	JProgressBar progress = new JProgressBar();
	/**
	 * Shown only while a page is loading; pressing it sets the stop flag that the loader checks
	 * before each part.
	 */
	BB2UIButton stopButton = new BB2UIButton();;
	JRadioButton rbPO = new JRadioButton(PurchasingUtil.getString("SingleMrpUITables.AddToPurchasingWorkSheet"));
	JRadioButton rbWO = new JRadioButton(PurchasingUtil.getString("MRPUIAddToPOWorkSheetPane.AddToWorkOrderWorkSheet"));
	BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
	BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));
	NavigateButton btnFirst = new NavigateButton(0) {
	};
	NavigateButton btnPrior = new NavigateButton(3) {
	};
	NavigateButton btnNext = new NavigateButton(2) {
	};
	NavigateButton btnLast = new NavigateButton(1) {
	};
	NavigateButton btnGoto = new NavigateButton(4) {
	};
	JTextField txtGoto = new JTextField();
	JComboBox cbPageSize = new JComboBox(new String[] { "5", "20", "50", "100" });
	JTextField txtMessage = new JTextField();
	JTextField txtQuickSearch = new JTextField();
	BB2UIButton btnQuickSearch = new BB2UIButton();
	/**
	 * Colour filter that decides which parts stay in the list after their MRP result arrives; it
	 * stays hidden.
	 */
	FilterComboBox mrpCb = new FilterComboBox();
	/**
	 * Stored by getConcretSettingPane and read by getConcretGenerator, so the setting pane must be
	 * requested first.
	 */
	MrpPrintSettingPane printSettingPane = null;
	/**
	 * Holds each fetched MRP result by part key; filled as each part is loaded.
	 */
	private HashMap<PartPK,MrpItemResult> resultCache = new HashMap<PartPK,MrpItemResult>();

	/**
	 * Item panes on the current page only; cleared at the start of each updateData and refilled on
	 * the event thread.
	 */
	Vector<MRPUIItemPane> itemPanes = new Vector<MRPUIItemPane>();
	/**
	 * Purchasing-worksheet agents chosen across all pages, kept in step by the per-item PO, WO and
	 * date listeners and sent by addAllToPS.
	 */
	ArrayList<WorkSheetPartAgent> itemPOAgents = new ArrayList<WorkSheetPartAgent>();
	/**
	 * Work-order counterpart of itemPOAgents, sent by addAllToWS.
	 */
	ArrayList<WorkSheetPartAgent> itemWOAgents = new ArrayList<WorkSheetPartAgent>();

	/**
	 * True until the first setVO, which is the only call that fills mrpPartPks.
	 */
	boolean isFirst = true;

	/**
	 * The full, sorted part list from the first setVO; quick search always filters this list, so a
	 * search never narrows an earlier result.
	 */
	private Vector<PartPK> mrpPartPks;

	/**
	 * MRP results of the current page, rebuilt by each background load.
	 */
	Vector<MrpItemResult> data;
	/**
	 * Parts of the current report in sort order. The loader removes parts with no result or a
	 * rejected colour, so its size can shrink while a page loads.
	 */
	Vector<PartPK> partPks = null;
	/**
	 * Part keys whose print checkbox is ticked; refreshed from the item panes by getSelectedItem
	 * before a page is cleared and used to re-tick boxes when a part is shown again.
	 */
	Vector<PartPK> selectedItems = new Vector<PartPK>();//add checkbox selected
	Vector<PartPK> selectedPOItems = new Vector<PartPK>();// adds rbPO selected
	Vector<PartPK> selectedWOItems = new Vector<PartPK>();// adds rbWo selected
	/**
	 * Report criteria from setVO; used for every server call, for the min-quantity rule and by
	 * refresh.
	 */
	MrpReportAgent agent = null;
	/**
	 * Written on the event thread and read by the loader thread, so only the synchronized isStop
	 * and requestStop touch it.
	 */
	private boolean stop = false;
	/**
	 * Starts at the first combo entry, so the first page holds 5 parts.
	 */
	int pageLength = new Integer("" + cbPageSize.getItemAt(0)).intValue();
	/**
	 * Zero-based page number, recomputed from index in dealWithButtons and used to restore the
	 * goto field.
	 */
	int currentPage = 0;
	/**
	 * Number of pages, rounded up; goto requests are clamped to it.
	 */
	int pageCount = 0;

	/**
	 * Offset in partPks of the first part on the current page; page buttons change it in steps of
	 * pageLength.
	 */
	private int index = 0;
	/**
	 * Counts parts dropped from the list during loading.
	 */
	private int errorCount = 0;

	JPopupButton btnAddToPS = new JPopupButton(PurchasingUtil.getString("SingleMrpUITables.AddtoPurchasingWorkSheet"));
	JMenuItem btnAddCurrentToPS = new JMenuItem(PurchasingUtil.getString("MRPUI.AddCurrentPageSelectedItems"));
	JMenuItem btnAddAllSelectToPS = new JMenuItem(PurchasingUtil.getString("MRPUI.AddAllSelectedItems"));

	JPopupButton btnAddToWS = new JPopupButton(PurchasingUtil.getString("MRPUI.AddToWorkOrderWorkSheet"));
	JMenuItem btnAddCurrentToWS = new JMenuItem(PurchasingUtil.getString("MRPUI.AddCurrentPageSelectedItems"));
	JMenuItem btnAddAllSelectToWS = new JMenuItem(PurchasingUtil.getString("MRPUI.AddAllSelectedItems"));

	HashMap<PartPK, MRPUIItemPane> selectPOItemPanes = new HashMap<PartPK, MRPUIItemPane>();
	HashMap<PartPK, MRPUIItemPane> selectWOItemPanes = new HashMap<PartPK, MRPUIItemPane>();

	/**
	 * Asks for confirmation before the tab closes; init has already added a listener that stops
	 * any load once the tab is closed.
	 */
	public MRPUI() {
		init();
		addTabCloseListener(new MainTabCloseAdapter() {
			public boolean tabClosing() {
				boolean answer = CommonUI.showYesNoConfirm(MRPUI.this, PurchasingUtil.getString("MRPUI.CloseMRPReport"));
				return (answer);
			}
		});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Builds the layout (header with worksheet menus, paging bar and message line, scrolling item
	 * list, button bar) and wires all listeners.
	 */
	private void init() {
		rbPO.setFont(rbPO.getFont().deriveFont(Font.BOLD));
		rbWO.setFont(rbWO.getFont().deriveFont(Font.BOLD));
		rbPO.setBackground(ThemeManager.getPink());
		rbWO.setBackground(ThemeManager.getOrange());
		// Kept hidden and disabled; it is only re-enabled when a page finishes loading or the
		// paging buttons are updated.
		mrpCb.setVisible(false);
		mrpCb.setEnabled(false);
		stopButton.setIcon(ClientUtil.getIcon("stop.png"));
		stopButton.setText(PurchasingUtil.getString("SingleMrpUITables.Stop"));
		stopButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				stopButton_actionPerformed(e);
			}

		});
		stopButton.setVisible(false);
		progress.setVisible(false);
		progress.setString("0%");
		progress.setStringPainted(true);
		setTitle(PurchasingUtil.getString("SingleMrpUITitle.MRPbyAllShortage"));
		// Closing the tab sets the stop flag so the background loader ends after its current part.
		addTabCloseListener(new MainTabCloseListener() {
			public void tabClosed() {
				this_windowClosed();
			}

			public boolean tabClosing() {
				return true;
			}
		});
		TabPaneHeader header = new TabPaneHeader();
		header.setTitle("");
		header.getButtonPane().removeAll();
		header.getButtonPane().setLayout(new VerticalLayout(5));
		JPanel addPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		addPane.add(new JLabel(PurchasingUtil.getString("SingleMrpUITitle.addallcheckeditemsworksheet")));
		addPane.add(btnAddToPS);
		btnAddToPS.getPopupMenu().add(btnAddCurrentToPS);
		btnAddToPS.getPopupMenu().add(btnAddAllSelectToPS);
		addPane.add(btnAddToWS);
		btnAddToWS.getPopupMenu().add(btnAddCurrentToWS);
		btnAddToWS.getPopupMenu().add(btnAddAllSelectToWS);
		header.getButtonPane().add(addPane);
		JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		mrpCb.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		optionPane.add(mrpCb);
		header.getButtonPane().add(optionPane);
		pane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

		// Paging buttons only move index and reload; dealWithButtons enables the ones that make
		// sense once loading ends.
		btnFirst.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnFirst_actionPerformed(e);
			}
		});
		btnNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnNext_actionPerformed(e);
			}
		});
		btnPrior.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnPrior_actionPerformed(e);
			}
		});
		btnLast.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnLast_actionPerformed(e);
			}
		});
		txtGoto.setPreferredSize(new Dimension(40, 22));
		btnGoto.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnGoto_actionPerformed(e);
			}
		});
		// Only the SELECTED event acts, so a page-size change reloads once rather than again for
		// the deselected entry.
		cbPageSize.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				cbPageSize_itemStateChanged(e);
			}
		});
		txtMessage.setEditable(false);
		txtQuickSearch.setPreferredSize(new Dimension(120, 22));

		btnQuickSearch.setText(PurchasingUtil.getString("SingleMrpUITitle.2Search"));

		buttonPane.getRightButtonPane().add(stopButton);
		buttonPane.getRightButtonPane().add(rbPO);
		buttonPane.getRightButtonPane().add(rbWO);
		buttonPane.getRightButtonPane().add(btnSelectAll);
		buttonPane.getRightButtonPane().add(btnUnSelectAll);
		buttonPane.getRightButtonPane().add(buttonPane.getCloseButton());

		JPanel mainPane = new JPanel(new BorderLayout(0, 5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		add(buttonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		add(header, BorderLayout.NORTH);

		JPanel pagingPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		JScrollPane scroll = new JScrollPane(pane);
		scroll.getVerticalScrollBar().setUnitIncrement(20);
		mainPane.add(scroll, BorderLayout.CENTER);
		mainPane.add(progress, BorderLayout.SOUTH);

		pagingPane.add(btnFirst, null);
		pagingPane.add(btnPrior, null);
		pagingPane.add(btnNext, null);
		pagingPane.add(btnLast, null);
		pagingPane.add(txtGoto, null);
		pagingPane.add(btnGoto, null);
		pagingPane.add(cbPageSize, null);
		JPanel jPanel1 = new JPanel(new BorderLayout());
		JPanel jPanel2 = new JPanel(new BorderLayout());
		jPanel1.add(jPanel2, BorderLayout.CENTER);
		jPanel1.add(pagingPane, BorderLayout.WEST);
		mainPane.add(jPanel1, BorderLayout.NORTH);
		jPanel2.add(txtMessage, BorderLayout.CENTER);
		JPanel jPanel3 = new JPanel(new BorderLayout());
		jPanel2.add(jPanel3, BorderLayout.EAST);
		jPanel3.add(txtQuickSearch, BorderLayout.WEST);
		jPanel3.add(btnQuickSearch, BorderLayout.CENTER);
		// Listeners
		rbPO.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The header radio buttons are exclusive, and pressing one applies the same choice
				// to every item pane on the current page; each pane's own listeners then update
				// the shared selection lists.
				rbWO.setSelected(false);
				for (MRPUIItemPane itemPane : itemPanes) {
					itemPane.generalInfoPane.add2POWorkSheetPane.rbPO.setSelected(true);
					itemPane.generalInfoPane.add2POWorkSheetPane.rbWO.setSelected(false);
				}
			}
		});
		rbWO.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				rbPO.setSelected(false);
				for (MRPUIItemPane itemPane : itemPanes) {
					itemPane.generalInfoPane.add2POWorkSheetPane.rbWO.setSelected(true);
					itemPane.generalInfoPane.add2POWorkSheetPane.rbPO.setSelected(false);
				}
			}
		});
		btnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Ticks only the panes on the current page; other pages keep their state in
				// selectedItems.
				for (MRPUIItemPane itemPane : itemPanes) {
					itemPane.generalInfoPane.add2POWorkSheetPane.cbPrint.setSelected(true);
				}
			}
		});
		btnUnSelectAll.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				for (MRPUIItemPane itemPane : itemPanes) {
					itemPane.generalInfoPane.add2POWorkSheetPane.cbPrint.setSelected(false);
				}
			}
		});
		txtGoto.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Clearing the default button stops Enter from also firing whichever button
					// the root pane would otherwise press.
					getRootPane().setDefaultButton(null);
					btnGoto.doClick();
				}
			}
		});
		btnQuickSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Upper-cased so the match is a case-insensitive substring test on the part
				// number.
				String text = txtQuickSearch.getText().trim().toUpperCase();
				Vector<PartPK> data = new Vector<PartPK>();
				// Nothing to search until the first setVO has filled the full list.
				if (mrpPartPks == null) {
					return;
				}
				if (!text.equals("")) {
					Iterator it = mrpPartPks.iterator();
					while (it.hasNext()) {
						PartPK pk = (PartPK) it.next();
						if (pk.getPartNumber().toUpperCase().contains(text.toUpperCase())) {
							data.add(pk);
						}
					}
				} else {
					// An empty search restores the whole original list.
					data = new Vector<PartPK>(mrpPartPks);
				}
				if (data.size() == 0) {
					CommonUI.showNoData(MRPUI.this);
				} else {
					// Passing the current filter index keeps the chosen colour filter for the new
					// list.
					setVO(data, agent, mrpCb.getSelectedIndex());
				}
			}
		});
		txtQuickSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enter in the search field runs the search through the button so both paths share
				// one handler.
				getRootPane().setDefaultButton(null);
				btnQuickSearch.doClick();
			}
		});
		btnAddAllSelectToPS.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addAllToPS();
			}
		});
		btnAddAllSelectToWS.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addAllToWS();
			}
		});
		btnAddCurrentToPS.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addCurrentToPS();
			}

		});
		btnAddCurrentToWS.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addCurrentToWS();

			}
		});
		buttonPane.getRefreshButton().addActionListener(new ActionListener () {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Refresh needs the criteria from an earlier setVO; without them there is nothing
				// to rerun.
				if (agent == null) {
					return;
				}
				// Refresh builds a new report tab rather than reloading this one; it stays empty
				// until the server answers.
				final MRPUI ui = new MRPUI();
				// The server call runs off the event thread; every UI change inside it is posted
				// back with invokeLater.
				Thread thread = new Thread() {
					public void run() {
						try {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									WaitingUI waiting = WaitingUI.getInstance();
									waiting.setVisible(true);
								}
							});
							// Reruns the part query with the same criteria, so parts changed since
							// the first run appear or vanish.
							final Collection<PartPK> result = PurchasingServerActionManager.getInstance().getPartPKList(agent);
							// With no parts, the waiting dialog is closed, a no-data message is
							// shown and the unused new tab is disposed.
							if (result == null || result.size() == 0) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										WaitingUI.getInstance().dispose();
										CommonUI.showNoData(ui);
										ui.dispose();
									}
								});
							} else {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										ui.setVO(result, agent, 0);
										WaitingUI.getInstance().dispose();
										// The new report opens with this tab passed as the second
										// argument to showTab.
										AbstractMainUI.getInstance().showTab(ui, MRPUI.this);
									}
								});
							}
						} catch (final ServerActionException ex) {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									WaitingUI.getInstance().dispose();
									ClientUtil.showException(ui, ex);
								}
							});
						}
					}
				};
				thread.start();
			}
			
		});
	}

	/**
	 * Sets the criteria, the filter entry (only when index is 0 or more) and the min-quantity
	 * label mode, then resets to the first page and starts loading. The parameter index picks the
	 * filter entry; the row offset field is reset separately.
	 */
	public void setVO(Collection<PartPK> inputResult, MrpReportAgent agent, int index) {
		this.agent = agent;
		if(index >= 0){
			mrpCb.setSelectedIndex(index);
		}
		mrpCb.setShowMinQty(agent.isMinQty());
		this.index = 0;
		// Sorts by part number, then by part type when numbers match ignoring case. Because a
		// TreeSet treats a compare result of 0 as a duplicate, keys with the same number and type
		// collapse to one.
		Comparator<PartPK> c = new Comparator<PartPK>() {
			@Override
			public int compare(PartPK pk1, PartPK pk2) {
				if (pk1 == null || pk2 == null) {
					return 0;
				}
				if (pk1.getPartNumber().equalsIgnoreCase(pk2.getPartNumber())) {
					return pk1.getPartType().compareTo(pk2.getPartType());
				}
				return pk1.getPartNumber().compareTo(pk2.getPartNumber());
			}
		};
		Set<PartPK> data = new TreeSet<PartPK>(c);
		data.addAll(inputResult);
		partPks = new Vector<PartPK>(data);
		// Only the first call records the full list; later calls from quick search pass a subset
		// and must not replace it.
		if (isFirst) {
			mrpPartPks = new Vector<PartPK>(partPks);
			isFirst = false;
		}
		// The loader reads partPks, index and pageLength, so these must be set before it starts.
		updateData();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Builds the range text on the event thread. Later checks overwrite earlier ones: with 23
	 * parts, page length 5 and index 20, the first branch writes "21 to 25", then index +
	 * pageLength = 25 ≥ 23 replaces it with "21 to 23" and the total 23.
	 */
	private void updateMessage() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (partPks.size() == 0) {
					txtMessage.setText(PurchasingUtil.getString("MRPUI.NoRecord"));
					return;
				}
				if (partPks.size() >= pageLength) {
					txtMessage.setText(PurchasingUtil.getString("MRPUI.Records") + " " + (index + 1) + " " + PurchasingUtil.getString("MRPUI.to") + " "
							+ (index + pageLength) + "," + PurchasingUtil.getString("MRPUI.LastPart", "" + partPks.size()));
				}
				if (partPks.size() < pageLength) {
					txtMessage.setText(PurchasingUtil.getString("MRPUI.Records") + " " + (index + 1) + " " + PurchasingUtil.getString("MRPUI.to") + " "
							+ (index + partPks.size()) + "," + PurchasingUtil.getString("MRPUI.Searching") + " " + partPks.size() + " " + PurchasingUtil.getString("MRPUI.Records"));
				}
				// Fires on the last page, capping the upper bound at the list size.
				if (index + pageLength >= partPks.size()) {
					txtMessage.setText(PurchasingUtil.getString("MRPUI.Records") + " " + (index + 1) + " " + PurchasingUtil.getString("MRPUI.to") + " "
							+ partPks.size() + "," + PurchasingUtil.getString("MRPUI.Searching") + " " + partPks.size() + " " + PurchasingUtil.getString("MRPUI.Records"));
				}//end if
			}//end run
		});
	}

	/**
	 * Brings selectedItems in line with the checkboxes on the current page and returns the shared
	 * vector itself, not a copy. A part is added when its box is ticked and it is not yet listed,
	 * and removed when unticked while listed.
	 */
	public Vector<PartPK> getSelectedItem() {
		for (Iterator it = itemPanes.iterator(); it.hasNext();) {
			MRPUIItemPane itemPane = (MRPUIItemPane) it.next();
			PartPK selectdPk = itemPane.generalInfoPane.add2POWorkSheetPane.getPrintPartPK();
			PartPK oldPk = itemPane.generalInfoPane.partPane.getPartPK();
			if (selectdPk != null && !selectedItems.contains(oldPk)) {//add
				selectedItems.add(selectdPk);
			} else if (selectdPk == null && selectedItems.contains(oldPk)) {//remove
				selectedItems.remove(oldPk);
			}
		}
		return selectedItems;
	}

	/**
	 * Clears the current page, locks paging controls, then starts a thread that fetches and shows
	 * up to pageLength parts from index on. Controls come back in the final invokeLater block.
	 */
	private void updateData() {
		Thread thread;
		stop = false;
		rbPO.setSelected(false);
		rbWO.setSelected(false);
		// Must run before pane.removeAll and itemPanes.clear, or checkbox choices on the page
		// being left would be lost.
		getSelectedItem();
		pane.removeAll();
		pane.revalidate();
		itemPanes.clear();
		disableButtons();
		cbPageSize.setEnabled(false);
		// Expected part count for the page, for example 23 parts, page length 5 and index 20 give
		// min(5, 3) = 3.
		progress.setMaximum(Math.min(pageLength, partPks.size() - index));
		progress.setMinimum(0);
		progress.setValue(0);
		progress.setVisible(true);
		progress.setFont(progress.getFont().deriveFont(Font.BOLD));
		stopButton.setVisible(true);
		btnFirst.setEnabled(false);
		btnPrior.setEnabled(false);
		btnNext.setEnabled(false);
		btnLast.setEnabled(false);
		updateMessage();
		// With no parts the method stops after showing the "no record" message and does not start
		// the thread.
		if (partPks == null || partPks.size() == 0) {
			return;
		}
		// The loop runs until the page is full or the list ends. i counts positions kept on this
		// page and count counts items shown; both advance only for kept parts.
		thread = new Thread() {
			public void run() {
				data = new Vector<MrpItemResult>();
				int count = 0;
				int i = 0;
				while (count < pageLength && i + index < partPks.size()) {
					final PartPK pk = partPks.get(i + index);
					final String message = "<html><b>" + PurchasingUtil.getString("MRPUI.GettingMRPinformationforPart") + " " + "'" + pk.getPartNumber()+ "' ..." + "</b></html>";
					// Checked once per part, so a stop request takes effect after the current
					// server call returns.
					if (isStop()) {
						progress.setVisible(false);
						stopButton.setVisible(false);
						break;
					}
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							progress.setString(PurchasingUtil.getString("MRPUI.GettingMRPinformationforPart") + " " + "'" + pk.getPartNumber()+ "'...");
							pane.revalidate();
						}
					});
					final JLabel separator = new JLabel(" ");
					separator.setOpaque(true);
					separator.setPreferredSize(new Dimension(10, 10));
					// A spacer goes before every part except the first on the page.
					if (i > 0) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								pane.add(separator, null);
								pane.revalidate();
							}
						});
					}//end separator hr
					// Numbered heading for the part, numbered from 1 across all pages; its
					// background turns into the supply colour once the result arrives.
					final JLabel title = new JLabel();
					title.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
					title.setVerticalAlignment(JLabel.CENTER);
					title.setHorizontalAlignment(JLabel.CENTER);
					title.setText("<html><b>#" + (count + index + 1) + ".\t" + pk.getPartNumber() + "</b></html>");
					title.setText("#" + (count + index + 1) + ".\t" + pk.getPartNumber() + "");
					title.setFont(FreeUtil.getFont13Bold());
					title.setBackground(Color.green);
					title.setOpaque(true);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							pane.add(title, null);
							pane.revalidate();
						}
					});
					// Placeholder shown while the server call is pending; replaced by the item
					// pane or removed if the part is dropped.
					final JLabel waiting = new JLabel();
					waiting.setText(message);
					waiting.setVerticalAlignment(JLabel.CENTER);
					waiting.setHorizontalAlignment(JLabel.CENTER);
					waiting.setForeground(Color.gray);
					waiting.setOpaque(true);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							pane.add(waiting, null);
							pane.revalidate();
						}
					});
					try {
						// One blocking server call per part, made on the loader thread.
						final MrpItemResult mrp = PurchasingServerActionManager.getInstance().getMrpItemResult(pk, agent);
						// A part with no result is removed from partPks, so later parts move down
						// one slot. i is not advanced, so the same i + index now points at the
						// next part; its heading and placeholder are removed.
						if (mrp == null) {
							partPks.remove(pk);
							errorCount++;
							updateMessage();
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									pane.remove(separator);
									pane.remove(title);
									pane.remove(waiting);
									pane.revalidate();
								}
							});
						}
						if (mrp != null) {
							if (mrp.getPartInventory() != null) {
								// Demand is the on-demand quantity, plus the minimum quantity when
								// the criteria ask for it. Example: on hand 5, on order 3, demand
								// 10, minimum 2 with min-quantity on gives 8 supply against 12
								// demand, which is red.
								double we_demand;
								if (agent.isMinQty()) {
									we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue() + mrp.getPartInventory().getMinQty().doubleValue();
								} else {
									we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue();
								}
								double we_have = mrp.getPartInventory().getOnhand().add(mrp.getPartInventory().getOnOrderQty()).doubleValue();
								final Color color;
								// Red means supply below demand, yellow exactly equal, green
								// above.
								if (we_have < we_demand) {
									color = FilterComboBox.RED;
								} else if (we_have == we_demand) {
									color = FilterComboBox.YELLOW;
								} else {
									color = FilterComboBox.GREEN;
								}
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										title.setBackground(color);
									}
								});
								boolean remove = false;
								Object selected = mrpCb.getSelectedItem();
								// Red keeps only red; pink keeps red and yellow (supply ≤ demand);
								// yellow keeps only yellow; orange keeps yellow and green (supply
								// ≥ demand); green keeps only green; white (All) keeps everything.
								if (FilterComboBox.RED.equals(selected)) {
									//Shortage
									remove = color != FilterComboBox.RED;
								} else if (FilterComboBox.RED1.equals(selected)) {
									//Shortage
									remove = color == FilterComboBox.GREEN;
								} else if (FilterComboBox.YELLOW.equals(selected)) {
									//OK
									remove = color != FilterComboBox.YELLOW;
								} else if (FilterComboBox.GREEN1.equals(selected)) {
									//over
									remove = color == FilterComboBox.RED;
								} else if (FilterComboBox.GREEN.equals(selected)) {
									//over
									remove = color != FilterComboBox.GREEN;
								}
								// A rejected part is taken out of partPks as with a missing
								// result, and continue skips i++ because the next part has moved
								// into this slot.
								if (remove) {
									partPks.remove(pk);
									errorCount++;
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											pane.remove(separator);
											pane.remove(title);
											pane.remove(waiting);
											pane.revalidate();
										}
									});
									updateMessage();
									continue;
								}
							} else {
								//There is no inventory for this item.
								if (!FilterComboBox.ALL.equals(mrpCb.getSelectedItem())) {
									//There is no inventory for this item, so we dont know the shortages.
									partPks.remove(pk);
									// Without inventory the colour cannot be worked out, so such
									// parts are kept only under the All filter.
									errorCount++;
									SwingUtilities.invokeLater(new Runnable() {
										public void run() {
											pane.remove(separator);
											pane.remove(title);
											pane.remove(waiting);
											pane.revalidate();
										}
									});
									updateMessage();
									continue;
								}
							}
							// Only kept parts advance i and count, so the page always tries to
							// fill with parts that pass the filter.
							i++;
							data.add(mrp);
							updateMessage();
							resultCache.put(pk, mrp);
							count++;
							// The item pane and its listeners are built on the event thread, which
							// replaces the placeholder and advances the progress bar.
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									progress.setValue(progress.getValue() + 1);
									pane.remove(waiting);
									final MRPUIItemPane itemPane = new MRPUIItemPane(mrp, agent);
									// Choosing purchasing for a part records its key and PO agent
									// and removes the same key and agent from the work-order
									// lists, so a part sits in at most one worksheet selection;
									// deselection leaves the lists unchanged.
									itemPane.generalInfoPane.add2POWorkSheetPane.rbPO.addItemListener(new ItemListener() {

										@Override
										public void itemStateChanged(ItemEvent e) {
											WorkSheetPartAgent agentPO = null;
											PartPK selectdPOPk = null;
											if (itemPane.generalInfoPane.add2POWorkSheetPane.rbPO
													.isSelected()) {
												agentPO = itemPane.generalInfoPane.add2POWorkSheetPane
														.getPOAgent();
												selectdPOPk = agentPO.getPartPk();
												if (!selectedPOItems.contains(selectdPOPk)) {//add
													selectedPOItems.add(selectdPOPk);
												}
												if (!itemPOAgents.contains(agentPO)) {
													itemPOAgents.add(agentPO);
												}
												if (!selectedWOItems.isEmpty()) {//remove
													selectedWOItems.remove(selectdPOPk);
												}
												if (!itemWOAgents.isEmpty()) {
													itemWOAgents.remove(agentPO);
												}
											}
										}

									});
									// When the date changes for a part already chosen for a
									// worksheet, the stored agent's delivery is updated, or the
									// agent is added if indexOf, which uses the agent's equals,
									// does not find it.
									itemPane.generalInfoPane.add2POWorkSheetPane.txtDate.addItemListener(new ItemListener () {

										@Override
										public void itemStateChanged(ItemEvent e) {
											// This local agent shadows the report criteria field
											// inside the listener.
											WorkSheetPartAgent agent = itemPane.generalInfoPane.add2POWorkSheetPane.getPOAgent();
											if(agent != null){
												PartPK selectdPk = agent.getPartPk();
												if(selectedPOItems.contains(selectdPk)){
													int index = itemPOAgents.indexOf(agent);
													if(index == -1){
														itemPOAgents.add(agent);
													}else{
														itemPOAgents.get(index).setDelivery(agent.getDelivery());
													}
												}
											}
											agent = itemPane.generalInfoPane.add2POWorkSheetPane.getWOAgent();
											if(agent != null){
												PartPK selectdPk = agent.getPartPk();
												if(selectedWOItems.contains(selectdPk)){
													int index = itemWOAgents.indexOf(agent);
													if(index == -1){
														itemWOAgents.add(agent);
													}else{
														itemWOAgents.get(index).setDelivery(agent.getDelivery());
													}
												}
											}
										}
										
									});
									// Mirror of the PO listener: choosing work order records the
									// part and drops it from the purchasing lists.
									itemPane.generalInfoPane.add2POWorkSheetPane.rbWO.addItemListener(new ItemListener() {

										@Override
										public void itemStateChanged(ItemEvent e) {
											WorkSheetPartAgent agentWO = null;
											PartPK selectedWOPk = null;
											if (itemPane.generalInfoPane.add2POWorkSheetPane.rbWO
													.isSelected()) {
												agentWO = itemPane.generalInfoPane.add2POWorkSheetPane
														.getWOAgent();
												selectedWOPk = agentWO.getPartPk();
												if (!selectedWOItems.contains(selectedWOPk)) {//add
													selectedWOItems.add(selectedWOPk);
												}
												if (!itemWOAgents.contains(agentWO)) {
													itemWOAgents.add(agentWO);
												}
												if (!selectedPOItems.isEmpty()) {//remove
													selectedPOItems.remove(selectedWOPk);
												}
												if (!itemPOAgents.isEmpty()) {
													itemPOAgents.remove(agentWO);
												}
											}
										}

									});
									// Listeners are attached before the saved choices are
									// restored, so setting the radio buttons below also refreshes
									// the stored agents.
									itemPanes.addElement(itemPane);
									// Restores choices made on an earlier visit to this page by
									// matching the result's part against the saved keys.
									if (selectedItems.contains(mrp.getPart())) { //restore the checked items
										itemPane.generalInfoPane.add2POWorkSheetPane.cbPrint.setSelected(true);
									}
									if (selectedPOItems.contains(mrp.getPart())) { //update the Selected POs
										itemPane.generalInfoPane.add2POWorkSheetPane.rbPO.setSelected(true);
									}
									if (selectedWOItems.contains(mrp.getPart())) { //update the Selected WOs
										itemPane.generalInfoPane.add2POWorkSheetPane.rbWO.setSelected(true);
									}
									ClientUtil.setupWindow(itemPane);
									pane.add(itemPane, null);
									pane.revalidate();
								}
							});
						}
					} catch (Exception ex) {
						// Any failure ends this page's loading; the final block below still runs
						// and re-enables the controls.
						ClientUtil.showException(ex);
						pane.remove(waiting);
						pane.revalidate();
						break;
					}
				}
				// Runs after the loop ends normally, by stop or by error, and hides the progress
				// bar and recomputes the paging buttons from the final index and list size.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						progress.setVisible(false);
						stopButton.setVisible(false);
						dealWithButtons();
						mrpCb.setEnabled(true);
						btnQuickSearch.setEnabled(true);
					}//end run
				});
			}
		};
		// Search is disabled until loading ends so a new list cannot start while this thread still
		// reads partPks.
		btnQuickSearch.setEnabled(false);
		thread.start();
	}

	/**
	 * Synchronized so the loader thread sees a stop set on the event thread.
	 */
	private synchronized boolean isStop() {
		return stop;
	}

	private synchronized void requestStop() {
		stop = true;
	}

	void this_windowClosed() {
		requestStop();
	}

	void stopButton_actionPerformed(ActionEvent e) {
		progress.setString(PurchasingUtil.getString("MRPUI.Stopping"));
		requestStop();
	}

	// paging button listeners
	void btnFirst_actionPerformed(ActionEvent e) {
		// Each paging handler only moves index; updateData does the loading and button states.
		index = 0;
		updateData();
	}
	void btnNext_actionPerformed(ActionEvent e) {
		index += pageLength;
		updateData();
	}
	void btnPrior_actionPerformed(ActionEvent e) {
		index -= pageLength;
		updateData();
	}
	/**
	 * Moves to the start of the last page: 23 parts with page length 5 give 23 % 5 = 3 and index
	 * 20, while 20 parts give index 15.
	 */
	void btnLast_actionPerformed(ActionEvent e) {
		if (partPks.size() % pageLength == 0) {
			index = partPks.size() - pageLength;
		} else {
			index = partPks.size() - partPks.size() % pageLength;
		}
		updateData();
	}
	/**
	 * A new page size returns to the first page, because the old index may not fall on a page
	 * boundary of the new size.
	 */
	void cbPageSize_itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			pageLength = Integer.parseInt(cbPageSize.getSelectedItem().toString());
			btnFirst_actionPerformed(null);
		}
	}

	void btnGoto_actionPerformed(ActionEvent e) {
		String text = txtGoto.getText().trim();
		// The entered number is 1-based and clamped to 1..pageCount; text that is not a number
		// shows a message and puts the current page back in the field.
		int newCurrentPage = 1;
		try {
			newCurrentPage = Integer.valueOf(text).intValue();
			newCurrentPage = newCurrentPage < 1 ? 1 : newCurrentPage;
			newCurrentPage = newCurrentPage > pageCount ? pageCount : newCurrentPage;
		} catch (NumberFormatException ex) {
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.Invalidpage")); //Invalid pagenumber
			txtGoto.setText((currentPage + 1) + "");
			return;
		}
		// the entered page number is 1-based
		index = (newCurrentPage - 1) * pageLength;
		// For example page 3 with page length 20 gives index 40.
		updateData();
	}
	/**
	 * Locks paging and the filter while a page loads so index and partPks are not changed under
	 * the loader.
	 */
	private void disableButtons() {
		btnFirst.setEnabled(false);
		btnPrior.setEnabled(false);
		btnNext.setEnabled(false);
		btnLast.setEnabled(false);
		btnGoto.setEnabled(false);
		txtGoto.setEnabled(false);
		mrpCb.setEnabled(false);
	}
	/**
	 * Recomputes the page number and a rounded-up page count from the current list size, which may
	 * have shrunk during loading. Example: 23 parts, page length 5 and index 20 give page 4 of 5,
	 * so only first and prior are enabled.
	 */
	private void dealWithButtons() {
		currentPage = index / pageLength;
		if (partPks.size() % pageLength == 0) {
			pageCount = partPks.size() / pageLength;
		} else {
			pageCount = partPks.size() / pageLength + 1;
		}
		boolean firstButtonEnable = false;
		boolean priorButtonEnable = false;
		boolean nextButtonEnable = false;
		boolean lastButtonEnable = false;
		boolean gotoButtonEnable = false;
		if (currentPage > 0) {
			firstButtonEnable = true;
		}
		if (currentPage > 0) {
			priorButtonEnable = true;
		}
		if (currentPage < pageCount - 1) {
			nextButtonEnable = true;
		}
		if (currentPage < pageCount - 1) {
			lastButtonEnable = true;
		}
		// Goto is only useful when there is more than one page.
		if (pageCount > 1) {
			gotoButtonEnable = true;
		}
		txtGoto.setText((currentPage + 1) + "");
		btnFirst.setEnabled(firstButtonEnable);
		btnPrior.setEnabled(priorButtonEnable);
		btnNext.setEnabled(nextButtonEnable);
		btnLast.setEnabled(lastButtonEnable);
		btnGoto.setEnabled(gotoButtonEnable);
		txtGoto.setEnabled(gotoButtonEnable);
		cbPageSize.setEnabled(true);
		mrpCb.setEnabled(true);
	}
	/**
	 * Sends the purchasing choices collected across all pages, then opens the created worksheet in
	 * a new tab.
	 */
	private void addAllToPS() {
		if (itemPOAgents.isEmpty()) {
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems")); //no select items
			return;
		}
		try {
			PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().addPurchaseWorkSheet(itemPOAgents);
			PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(this,e);
		}
		
	}
	/**
	 * Sends only the current page's panes that return a PO agent, independent of the cross-page
	 * list.
	 */
	private void addCurrentToPS() {
		if (itemPanes.isEmpty()) {
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems"));//no select items
			return;
		}
		ArrayList<WorkSheetPartAgent> list = new ArrayList<WorkSheetPartAgent>();
		for (Iterator it = itemPanes.iterator(); it.hasNext();) {
			WorkSheetPartAgent agent = ((MRPUIItemPane) it.next()).generalInfoPane.add2POWorkSheetPane.getPOAgent();
			if(agent != null){
				list.add(agent);
			}
		}
		// Panes exist but none returned an agent, so nothing is sent.
		if(list.isEmpty()){
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems"));//no select items
			return;
		}
		try {
			PurchaseWorkSheetVO vo = PurchasingServerActionManager.getInstance().addPurchaseWorkSheet(list);
			PurchaseWorkSheetUI ui = new PurchaseWorkSheetUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(this,e);
		}
	}
	/**
	 * Work-order counterpart of addAllToPS, using the cross-page itemWOAgents list.
	 */
	private void addAllToWS() {
		if (itemWOAgents.isEmpty()) {
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems"));//no select items
			return;
		}
		try {
			WorkOrderWorkSheetVO vo = WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet(itemWOAgents);
			WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(this,e);
		}
	}

	/**
	 * Work-order counterpart of addCurrentToPS, collecting each current pane's WO agent.
	 */
	private void addCurrentToWS() {
		if (itemPanes.isEmpty()) {
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems"));//no select items
			return;
		}
		ArrayList<WorkSheetPartAgent> list = new ArrayList<WorkSheetPartAgent>();
		for (Iterator it = itemPanes.iterator(); it.hasNext();) {
			WorkSheetPartAgent agent = ((MRPUIItemPane) it.next()).generalInfoPane.add2POWorkSheetPane.getWOAgent();
			if(agent != null){
				list.add(agent);
			}
		}
		if(list.isEmpty()){
			CommonUI.showMessage(this, PurchasingUtil.getString("MRPUI.NoselectedItems"));//no select items
			return;
		}
		try {
			WorkOrderWorkSheetVO vo = WorkOrderServerActionManager.getInstance().addWorkOrderWorkSheet(list);
			WorkOrderSheetDetailUI ui = new WorkOrderSheetDetailUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			e.printStackTrace();
			CommonUI.showException(this,e);
		}
	}

	/**
	 * Creates a fresh setting pane each time and keeps it for the generator.
	 */
	@Override
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new MrpPrintSettingPane(this);
		return printSettingPane;
	}

	/**
	 * Uses the pane stored by getConcretSettingPane; before that call it passes null.
	 */
	@Override
	public TemplateGenerator getConcretGenerator() {
		return new MrpPrintGenerator(printSettingPane);
	}


	/**
	 * Combo whose items are Color constants; each colour stands for one supply-versus-demand
	 * filter and the renderer gives it a label.
	 */
	static class FilterComboBox extends TComboBox {
		/**
		 * Red, yellow and green match the colours the loader gives to each part; pink, orange and
		 * white are combined or catch-all filters.
		 */
		final static Color RED = Color.red;
		final static Color RED1 = Color.pink;
		final static Color YELLOW = Color.yellow;
		final static Color GREEN1 = Color.orange;
		final static Color GREEN = Color.green;
		final static Color ALL = Color.white;
		/**
		 * Set from the criteria in setVO; when true each label gets a min-quantity suffix,
		 * matching the demand used for colouring.
		 */
		private boolean showMinQty = true;

		FilterComboBox() {
			super(new Color[] {RED,RED1, YELLOW,GREEN1, GREEN, ALL});
			// Each item is painted in its own colour with its label; any other value, which here
			// is white, is labelled All and painted black when selected.
			this.setRenderer(new DefaultListCellRenderer(){

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					if(RED.equals(value)){
						if(showMinQty){
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHLTOD") + "+" + PurchasingUtil.getString("SingleMrpUITables.MinQty"));
						}else{
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHLTOD"));
						}
						this.setBackground(RED);
					}else if(RED1.equals(value)){
						if(showMinQty){
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHLEOD") + "+" + PurchasingUtil.getString("SingleMrpUITables.MinQty"));
						}else{
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHLEOD"));
						}
						this.setBackground(RED1);
					}else if(GREEN.equals(value)){
						if(showMinQty){
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHGTOD")+ "+" + PurchasingUtil.getString("SingleMrpUITables.MinQty"));
						}else{
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHGTOD"));
						}
						this.setBackground(GREEN);
					}else if (GREEN1.equals(value)){
						if(showMinQty){
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHGEOD")+ "+" + PurchasingUtil.getString("SingleMrpUITables.MinQty"));
						}else{
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHGEOD"));
						}
						this.setBackground(GREEN1);
					}else if(YELLOW.equals(value)){
						if(showMinQty){
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHEQOD")+ "+" + PurchasingUtil.getString("SingleMrpUITables.MinQty"));
						}else{
							this.setText(PurchasingUtil.getString("SingleMrpUITables.ShowOOOHEQOD"));
						}
						this.setBackground(YELLOW);
					}else{
						if(isSelected){
							this.setBackground(Color.BLACK);
						}else{
							this.setBackground(ALL);
						}
						this.setText(PurchasingUtil.getString("MRPUI.All"));
					}
					return this;
				}

			});
			// Starts on All, so no part is dropped until another filter is chosen.
			setSelectedItem(ALL);
			// The closed combo takes the selected item's colour as its background.
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setBackground((Color)getSelectedItem());
				}
			});
		}
		public boolean isShowMinQty() {
			return showMinQty;
		}
		public void setShowMinQty(boolean showMinQty) {
			this.showMinQty = showMinQty;
		}
	}

	/**
	 * Returns null; this report supplies no separate print data through this method.
	 */
	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}
}

/*
 * Loads an Excel workbook into one tab per sheet and saves the orders from those tabs on a
 * background thread, with pause, resume and stop controls. openFile reads each sheet through the
 * readDataFromExcelSheet, createDataPane and getTabTitle hooks, and keeps the resulting panes in
 * paneList in the same order as their tabs. saveOrders validates every pane, then starts
 * saveThread, which runs addOrders. Before each pane, addOrders calls waitWhilePaused. The pause,
 * stop and cancel buttons and the tab-close listener change isPause and isStop and call notifyAll
 * on control to wake that thread. The settings pane is built when the component is first shown,
 * and its values are stored under the concrete class's simple name.
 */
package bb.gui.tools.importdata;

import bb.common.PartPK;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.RequiredFieldLabel;

import free.FreeProgressBar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;

public abstract class AbstractImportExcelOrderUI extends ClientUI {

	protected DisplayTextField txtFile = new DisplayTextField();
	protected BB2UIButton btnFile = new BB2UIButton(IconStore.OPEN_ICON);
	private BB2UIButton pauseBtn = new BB2UIButton(PAUSE);
	private BB2UIButton stopBtn = new BB2UIButton(SalesUtil.getString("ImportSalesorder.stop")); //$NON-NLS-1$
	private AddButton addBtn = new AddButton();
	private CancelButton cancelBtn = new CancelButton();

	protected JTabbedPane tabPanel = new JTabbedPane();

	private JPanel mainPane = new JPanel(new BorderLayout());
	private JPanel buttomPanel = new JPanel();
	private JPanel barPanel = new JPanel();
	private JPanel settingsPane = new JPanel();
	private JPanel bigPanel = new JPanel();
	private JPanel buttonPane;
	/**
	 * Passed to ClientUtil.loadProperties and saveProperties under getClass().getSimpleName(), so
	 * each subclass keeps its own stored settings.
	 */
	protected HashMap settingsComponentMap = new HashMap();
	protected ArrayList<ImportOrderGeneralInfoPane> paneList = new ArrayList<ImportOrderGeneralInfoPane>();
	protected List<JLabel> requiredLabels = new ArrayList<JLabel>();
	/**
	 * reset compares this with getTotal to decide whether to show the completion message, then
	 * sets it back to 0.
	 */
	protected int saved = 0;

	public static final String PAUSE = SalesUtil.getString("ImportSalesorder.pause"); //$NON-NLS-1$
	public static final String RESUME = SalesUtil.getString("ImportSalesorder.resume"); //$NON-NLS-1$
	/**
	 * Monitor shared by the saving thread, which waits on it in waitWhilePaused, and by the event
	 * handlers, which call notifyAll on it after any change to isPause or isStop that should wake
	 * that thread.
	 */
	public String control = new String(""); //$NON-NLS-1$
	protected String prefix = "<html><B>"; //$NON-NLS-1$
	protected String prefixAfterSave = "<html><font color=blue><B>"; //$NON-NLS-1$
	private String saveingData = SalesUtil.getString("ImportSalesorder.SavingData"); //$NON-NLS-1$
	/**
	 * saveOrders checks this and does not start a second save while one is still alive.
	 */
	protected Thread saveThread;
	private boolean initialized = false;
	/**
	 * True means no save is running, so the pause and stop buttons ignore clicks. The save thread
	 * sets it to false, and stop, reset or a confirmed cancel set it back to true.
	 */
	private boolean isStop = true;
	private boolean isPause = false;

	/**
	 * updateString is overridden with an empty body, so the text shown is whatever setString last
	 * set, for example in reset.
	 */
	protected FreeProgressBar bar = new FreeProgressBar() {

		@Override
		protected void updateString() {
		}

	};

	public void addOneItem(ImportOrderGeneralInfoPane panel, PartPK pk) {

	}

	/**
	 * Adds up the row counts of all panes. For example, two tabs holding 3 and 5 rows give 8.
	 * reset compares saved against this total.
	 */
	public int getTotal() {
		int total = 0;
		for (int i = 0; i < paneList.size(); i++) {
			ImportOrderGeneralInfoPane panel = paneList.get(i);
			total = total + panel.getTable().getRows();
		}
		return total;
	}

	public AbstractImportExcelOrderUI() {
		init();
	}

	private void init() {
		setLayout(new BorderLayout());

		JLabel lbFile = new JLabel(CompanySettingsUtil.getString("AbstractImportDataFromFileUI.File")); //$NON-NLS-1$
		ClientUtil.setRequisiteLabel(lbFile);
		btnFile.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				openFile();
			}
		});

		JPanel topPane = new JPanel(new BorderLayout());
		topPane.add(lbFile, BorderLayout.WEST);
		topPane.add(txtFile);
		topPane.add(btnFile, BorderLayout.EAST);

		JPanel northPane = new JPanel(new BorderLayout());
		northPane.add(topPane, BorderLayout.NORTH);
		northPane.add(settingsPane, BorderLayout.SOUTH);

		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(ClientUtil.createEmptyBorder());
		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(tabPanel, BorderLayout.CENTER);

		barPanel.setLayout(new BorderLayout());
		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new BorderLayout());
		rightPanel.add(pauseBtn, BorderLayout.WEST);
		rightPanel.add(stopBtn, BorderLayout.EAST);
		barPanel.add(bar, BorderLayout.CENTER);
		barPanel.add(rightPanel, BorderLayout.EAST);

		JPanel leftPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

		buttonPane = new JPanel(new BorderLayout());
		buttonPane.add(leftPane, BorderLayout.WEST);
		buttonPane.add(rightPane, BorderLayout.CENTER);
		rightPane.add(addBtn);
		rightPane.add(cancelBtn);
		leftPane.add(new RequiredFieldLabel());
		// Setting isStop is enough while the save is running. If it is paused, the thread is
		// blocked in control.wait(), so it must be notified to see the flag and leave addOrders.
		stopBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (isStop) {
					return;
				} else {
					isStop = true;
					if (isPause) {
						// Resume the saveAction
						synchronized (control) {
							control.notifyAll();
						}
					}
				}
			}
		});

		// Pausing only sets the flag, and the save thread blocks when it next reaches
		// waitWhilePaused before a pane. Resuming must also notify control to release it.
		pauseBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (isStop) {
					return;
				} else {
					if (!isPause) {
						isPause = true;
						pauseBtn.setText(RESUME);
					} else {
						isPause = false;
						pauseBtn.setText(PAUSE);
						synchronized (control) {
							control.notifyAll();
						}
					}
				}
			}
		});
		// The selected index is passed on so that reset can select the same tab again when the
		// save ends.
		addBtn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				int index = tabPanel.getSelectedIndex();
				AbstractImportExcelOrderUI.this.saveOrders(index);
			}

		});
		cancelBtn.setNeedDefaultAction(false);
		// During a save, the thread is paused before the dialog opens so that no new pane starts
		// while the user decides. flag records whether it was already paused. Yes stops the save
		// and closes the UI. No resumes only if the user had not paused it before. Dismissing the
		// dialog leaves it paused.
		cancelBtn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = ClientUtil.getClientUIForComponent(AbstractImportExcelOrderUI.this);
				if (!isStop) {
					boolean flag = isPause;
					if (!isPause) {
						isPause = true;
						pauseBtn.setText(RESUME);
					}
					if (ui != null) {

						int index = JOptionPane.showConfirmDialog(ui, saveingData, BB2Translator.getString("AddUICancelButton.Confirm"), //$NON-NLS-1$
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

						if (index == JOptionPane.YES_OPTION) {
							isStop = true;
							synchronized (control) {
								control.notifyAll();
							}
							ui.dispose();
						}
						if (index == JOptionPane.NO_OPTION && flag == false) {
							isPause = false;
							pauseBtn.setText(PAUSE);
							synchronized (control) {
								control.notifyAll();
							}
						}
					}

				} else {
					ui.dispose();
				}

			}
		});

		buttomPanel.setLayout(new BorderLayout());

		buttomPanel.add(buttonPane, BorderLayout.SOUTH);
		buttomPanel.add(barPanel, BorderLayout.NORTH);

		// Runs once. Because initSettingPane runs here and not in the constructor, subclass fields
		// are already initialized when it is called, and loadSettings then fills the components it
		// built.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				if (!initialized) {
					settingsPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("ImportSalesorder.ParametersConfig"))); //$NON-NLS-1$
					initSettingPane(settingsPane);
					loadSettings();
					ClientUtil.setupWindow(AbstractImportExcelOrderUI.this);
					initialized = true;
				}
			}
		});
		bigPanel.setLayout(new BorderLayout());
		bigPanel.add(mainPane, BorderLayout.CENTER);
		bigPanel.add(buttomPanel, BorderLayout.SOUTH);
		add(new JScrollPane(bigPanel));

		// Works like the cancel button but returns whether the tab may close. Yes stops the save
		// and allows the close. No keeps the tab open, resuming only if it was not paused before.
		// Any other dialog result allows the close.
		addTabCloseListener(new MainTabCloseAdapter() {
			@Override
			public boolean tabClosing() {
				if (!isStop) {
					ClientUI ui = ClientUtil.getClientUIForComponent(AbstractImportExcelOrderUI.this);
					boolean flag = isPause;
					if (!isPause) {
						isPause = true;
						pauseBtn.setText(RESUME);
					}
					if (ui != null) {
						int index = JOptionPane.showConfirmDialog(ui, saveingData, BB2Translator.getString("AddUICancelButton.Confirm"), //$NON-NLS-1$
								JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
						if (index == JOptionPane.YES_OPTION) {
							isStop = true;
							synchronized (control) {
								control.notifyAll();
							}
						} else if (index == JOptionPane.NO_OPTION) {
							if (flag == false) {
								isPause = false;
								pauseBtn.setText(PAUSE);
								synchronized (control) {
									control.notifyAll();
								}
							}
							return false;
						} else {
							return true;
						}
					}

				}
				return true;
			}
		});
		ClientUtil.setAddHighlightBorder(this);
	}

	/**
	 * Posted to the event thread because saveOrders calls it from the save thread.
	 */
	private void setUIEnable(final boolean enable) {
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				btnFile.setEnabled(enable);
				addBtn.setEnabled(enable);
				for (int i = 0; i < paneList.size(); i++) {
					ImportOrderGeneralInfoPane panel = paneList.get(i);
					setAllComponentEnable(panel, enable);
					panel.getTable().setEnabled(enable);
				}
			}

		});

	}

	/**
	 * The completion message appears only when saved is nonzero and equal to getTotal. For
	 * example, 8 of 8 shows it and 5 of 8 does not. An index of -1 (from openFile) keeps the
	 * current tab selection.
	 */
	private void reset(int index) {
		if (saved != 0) {

			if (saved == getTotal()) {
				JOptionPane.showConfirmDialog(this, SalesUtil.getString("ImportSalesorder.ImportComplete"),
						BB2Translator.getString("AddUICancelButton.Confirm"), JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE);
			}
		}

		if (index != -1) {
			tabPanel.setSelectedIndex(index);
		}
		bar.setValue(0);
		bar.setString(SalesUtil.getString("ImportSalesorder.PreparingImport"));
		pauseBtn.setText(PAUSE);
		isStop = true;
		isPause = false;
		clearSelection();
		saved = 0;

	}

	private void clearSelection() {
		for (int i = 0; i < paneList.size(); i++) {
			ImportOrderGeneralInfoPane pane = paneList.get(i);
			pane.getTable().clearSelection();
		}
	}

	/**
	 * Recurses only into nested JPanels and toggles only JTextFields, so other components and any
	 * children inside non-panel containers keep their state.
	 */
	private void setAllComponentEnable(JComponent pane, final boolean enable) {

		Component[] comps = pane.getComponents();

		for (Component comp : comps) {
			if (comp instanceof JPanel) {
				JPanel subPane = (JPanel) comp;
				setAllComponentEnable(subPane, enable);
			} else if (comp instanceof JTextField) {
				comp.setEnabled(enable);
			}
		}
	}

	protected abstract void initSettingPane(JPanel settingsPane);

	@SuppressWarnings("unchecked")
	protected void loadSettings() {
		ClientUtil.loadProperties(getClass().getSimpleName(), settingsComponentMap);
	}

	protected void saveSettings() {
		ClientUtil.saveProperties(getClass().getSimpleName(), settingsComponentMap);
	}

	public JTabbedPane getTabPane() {
		return tabPanel;
	}

	protected ImportOrderGeneralInfoPane createDataPane(VO vo) {
		return null;

	}

	/**
	 * Selects each tab in turn and stops at the first pane that fails, leaving that tab selected.
	 * It returns true when every pane passes, and also when paneList is empty.
	 */
	protected boolean isAllDataOK() {
		boolean flag = false;
		for (int i = 0; i < paneList.size(); i++) {
			ImportOrderGeneralInfoPane panel = paneList.get(i);
			tabPanel.setSelectedIndex(i);
			if (!panel.isAllDataOK()) {
				return flag;
			}
		}
		flag = true;
		return flag;
	}

	protected void setTabTitle(String newTitle) {
		tabPanel.setTitleAt(tabPanel.getSelectedIndex(), prefix + newTitle.trim());

	}

	/**
	 * Marks a saved tab with the blue bold prefix. It is posted to the event thread because
	 * addOrders calls it from the save thread.
	 */
	protected void setTabTitle(final String newTitle, final int index) {
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				tabPanel.setTitleAt(index, prefixAfterSave + newTitle.trim());
			}

		});

	}

	protected String getTabTitle(VO vo) {
		return ""; //$NON-NLS-1$
	}

	protected VO readDataFromExcelSheet(Sheet sheet, int i) throws Exception {
		return null;
	}

	/**
	 * Treats str as a comma-separated list of 1-based numbers and i as 0-based. A null or blank
	 * list matches every i. For example, "1,3" with i=2 looks for "3" and returns true, and with
	 * i=1 it returns false. Only the whole string is trimmed, so in "1, 3" the entry " 3" does not
	 * match 3.
	 */
	protected boolean isStringContainsInt(String str, int i) {
		boolean flag = false;
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		i = i + 1;
		String[] tmp = str.trim().split(","); //$NON-NLS-1$
		Set set = new HashSet();
		for (String s : tmp) {
			set.add((Object) s);
		}
		if (set.contains(String.valueOf(i))) {
			flag = true;
		}
		return flag;

	}

	/**
	 * The default of false makes openFile warn and stop unless a subclass overrides this.
	 */
	protected boolean checkRequiredColumn() {
		return false;
	}

	/**
	 * Returns the sheet names joined by ", ", or null if no file is chosen, there are no sheets or
	 * reading fails. Settings are saved first so that the current column choices are stored before
	 * checkRequiredColumn runs.
	 */
	protected String openFile() {
		saveSettings();
		if (!checkRequiredColumn()) {
			CommonUI.showWarning(AbstractImportExcelOrderUI.this, SalesUtil.getString("ImportSalesorder.NeedColumn")); //$NON-NLS-1$
			return null;
		}
		File file = FileChooserManager.getSelectedFile(this, FileChooserManager.XLS_FILTER);
		if (file != null) {
			txtFile.setText(file.getName());

			reset(-1);

			// The old panes and tabs are removed together, and panes are added only when a sheet
			// yields data, so each paneList index matches its tab index.
			paneList.clear();
			tabPanel.removeAll();
			StringBuffer sb = new StringBuffer();
			Workbook workbook = null;
			try {

				WorkbookSettings workbookSettings = new WorkbookSettings();
				workbookSettings.setEncoding("ISO-8859-1");
				workbook = Workbook.getWorkbook(file, workbookSettings);

				Sheet[] sheets = workbook.getSheets();
				VO vo = null;
				// For each sheet create one data panel
				for (int i = 0; i < sheets.length; i++) {
					// Names are recorded even for sheets that yield no data. Sheets "A" and "B"
					// give "A, B, ", and the final substring removes the trailing ", " to give "A,
					// B".
					sb.append(sheets[i].getName() + ", "); //$NON-NLS-1$
					vo = readDataFromExcelSheet(sheets[i], i);
					if (vo == null) {
						continue;
					}
					ImportOrderGeneralInfoPane dataPane = createDataPane(vo);
					paneList.add(dataPane);
					String title = getTabTitle(vo);
					tabPanel.add(new JScrollPane(dataPane), title);
					dataPane.getTable().installData(vo);
				}
				if (sheets.length <= 0) {
					return null;
				}
				return sb.toString().substring(0, sb.length() - 2);
			} catch (Exception e) {
				ClientUtil.showException(this, e);
				return null;
			} finally {
				if (workbook != null) {
					workbook.close();
				}
			}
		}
		return null;
	}

	/**
	 * Returns without a message when a save is already running or validation fails. The thread
	 * posts reset before setUIEnable(true), and both go through invokeLater, so the event thread
	 * runs reset first.
	 */
	final protected void saveOrders(final int index) {
		if (saveThread != null && saveThread.isAlive()) {
			return;
		}
		if (!isAllDataOK()) {
			return;
		}

		clearSelection();
		try {
			saveThread = new Thread() {
				@Override
				public void run() {
					setUIEnable(false);
					isStop = false;
					addOrders();
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							reset(index);
						}
					});
					setUIEnable(true);
				}
			};
			saveThread.start();
		} catch (Exception e) {
			ClientUtil.showException(AbstractImportExcelOrderUI.this, e);
		}

	}

	/**
	 * Runs on the save thread, with i tracking the tab index that matches each pane. Pause and
	 * stop are checked before each pane, so a stop takes effect between panes and not during one.
	 * A null result from addOrder skips the item update and the title change for that pane.
	 */
	protected void addOrders() {
		if (paneList.size() == 0) {
			CommonUI.showMessage(this, SalesUtil.getString("ImportSalesorder.NoDataToSave")); //$NON-NLS-1$
			return;
		}
		Iterator it = paneList.iterator();
		int i = 0;
		while (it.hasNext()) {
			ImportOrderGeneralInfoPane panel = (ImportOrderGeneralInfoPane) it.next();
			waitWhilePaused();
			if (isStop()) {
				return;
			}
			tabPanel.setSelectedIndex(i);
			VO vo = panel.addOrder();
			if (vo == null) {
				i++;
				continue;
			}
			panel.getTable().addOrderItems(vo);
			if (panel instanceof ImportSalesOrderGeneralInfoPane) {
				setTabTitle(((ImportSalesOrderGeneralInfoPane) panel).getCstmID(), i);
			} else if (panel instanceof ImportPurchaseOrderGeneralInfoPane) {
				setTabTitle(((ImportPurchaseOrderGeneralInfoPane) panel).getVendorID(), i);
			}
			i++;
		}
	}

	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

	public boolean isStop() {
		return isStop;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	/**
	 * Blocks the saving thread on control while the import is paused, until it is resumed or
	 * stopped.
	 */
	public void waitWhilePaused() {
		synchronized (control) {
			// Both flags are checked again after every wake-up, so a notify for an unrelated
			// change leaves the thread waiting while it is still paused. An interrupt is printed
			// and the wait continues.
			while (isPause() && !isStop()) {
				try {
					control.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}

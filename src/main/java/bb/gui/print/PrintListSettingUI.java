/*
 * Builds a modal print dialog over a list screen, where the user picks a language, a report
 * format, a page size, the screen's own options and a page range. When the user holds the
 * FIND_PRINT_TEMPLATE permission and the server returns templates for the screen's class, the
 * dialog gets a second tab that lists those templates. Generate and Save As both go through
 * generate. It reads the page range first, then either runs a TemplatePrintGenerator for the
 * chosen template or fills PrintConfigParameters and starts a PrintJobSwingWorker. Both paths
 * close the dialog first. PrintRangePane turns the one-based page numbers on screen into
 * zero-based indices.
 */
package bb.gui.print;

import bb.common.PrintTemplateVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.template.TemplatePrintGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The print dialog of a list screen: the language, the report type, the page size, the pages to
 * print and the print options of the screen, or one of its print templates. Generate prints in
 * the background and opens the file; Save As writes it to a chosen file.
 */
public class PrintListSettingUI extends JDialog {

	/**
	 * The screen being printed; it supplies the paging state, the option components, the header
	 * title and the data for the templates.
	 */
	private AbstractListUI listUI;

	private LanguageComboBox cbLanguage = new LanguageComboBox();

	/**
	 * Save As suggests ".xls" only when XLS_FORMAT is the selected item, and ".pdf" for anything
	 * else.
	 */
	private JComboBox cbReportType = new JComboBox(new PrintFormatItem[] { PrintFormatItem.PDF_FORMAT, PrintFormatItem.XLS_FORMAT });

	private PrintPageSizeComboBox cbPageType = new PrintPageSizeComboBox();

	/**
	 * Built in the constructor rather than here, because it needs the current page and the page
	 * count of listUI.
	 */
	private PrintRangePane rangePane;

	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|cancel");

	private BB2UIButton btnGenerate = new BB2UIButton(BB2Translator.getString("DetailPrintSettingUI.Generate"));

	/**
	 * Stays null unless templates were found; generate takes the template path only when this is
	 * non-null and its tab is selected.
	 */
	private TemplatePrintSettingPane templateSettingPane = null;

	private JTabbedPane tab = new JTabbedPane();

	private BB2UIButton btnSaveAs = new BB2UIButton(BB2Translator.getString("DetailPrintSettingUI.SaveAs"));

	public PrintListSettingUI(AbstractListUI listUI) {
		super(ClientUtil.getWindowForComponent(listUI));
		setModal(true);
		this.listUI = listUI;
		// Must exist before init runs, since init places it in the main pane.
		rangePane = new PrintRangePane(listUI.getPagingPane().getCurrentPage(), listUI.getPagingPane().getPageCount());
		init();
		// Packed after init so the dialog sizes itself to the components init added.
		pack();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setTitle(BB2Translator.getString("DetailPrintSettingUI.PrintSetting"));
		setLayout(new BorderLayout());
		JPanel settingPane = new JPanel(new TableLayout());
		settingPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		settingPane.add(new JLabel(BB2Translator.getString("PrintSettingPane.Language")));
		settingPane.add(cbLanguage);
		settingPane.add(new JLabel(BB2Translator.getString("PrintSettingPane.ReportType")));
		settingPane.add(cbReportType);
		settingPane.add(new JLabel(BB2Translator.getString("PrintSettingPane.PageType")));
		settingPane.add(cbPageType);
		// The components are only shown here for the user to set; this dialog does not read their
		// values.
		Map<String, JComponent> options = listUI.getPrintOptionComponents();
		for (Iterator<String> it = options.keySet().iterator(); it.hasNext();) {
			String label = it.next();
			settingPane.add(new JLabel(label));
			settingPane.add(options.get(label));
		}
		// The language starts at the client's locale.
		cbLanguage.setSelectedLocal(ClientContext.getLocale());

		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.add(settingPane, BorderLayout.NORTH);
		mainPane.add(rangePane, BorderLayout.CENTER);
		// The print templates of the screen get a second tab; they print the chosen pages too.
		Collection templates = null;
		try {
			// Without the permission the server is not asked, templates stays null and the dialog
			// shows the single pane.
			if (PermissionPanel.containPermission("FIND_PRINT_TEMPLATE")) {
				// Asks for templates by the list screen's class name, from 0 up to
				// Integer.MAX_VALUE, so no paging limit applies.
				templates = CompanySettingServerActionManager.getInstance().findPrintTemplatebyClazz(
						listUI.getClass().getName(), 0, Integer.MAX_VALUE);
			}
		} catch (ServerActionException e) {
			// A server failure is shown to the user but does not stop the dialog; templates stays
			// null, so no template tab appears.
			ClientUtil.showException(listUI, e);
		}
		if (templates != null && !templates.isEmpty()) {
			// No data is passed in; generate fetches the template data from listUI for the chosen
			// pages.
			templateSettingPane = new TemplatePrintSettingPane(listUI, templates, null);
			tab.addTab(GeneralUtil.getString("PrintDetailSettingUI.Printbyparameters"), mainPane);
			tab.addTab(GeneralUtil.getString("PrintDetailSettingUI.Printbytemplate"), templateSettingPane);
			add(tab, BorderLayout.CENTER);
		} else {
			add(mainPane, BorderLayout.CENTER);
		}
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getRightLeftButtonPane().add(btnGenerate);
		buttonPane.getRightLeftButtonPane().add(btnSaveAs);
		// Generate is the default button, so it is the one that Enter triggers.
		buttonPane.setDefaultButton(btnGenerate);
		btnGenerate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				generate(null);
			}
		});
		btnSaveAs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser();
				String type = cbReportType.getSelectedItem() == PrintFormatItem.XLS_FORMAT ? ".xls" : ".pdf";
				// The suggested name is the screen's header title with its HTML stripped, plus the
				// extension picked above.
				chooser.setSelectedFile(new File(ClientUtil.getStringFromHtml(listUI.getHeaderTitle()) + type));
				// If the chooser is cancelled, nothing is generated and the dialog stays open.
				if (chooser.showSaveDialog(PrintListSettingUI.this) == JFileChooser.APPROVE_OPTION) {
					generate(chooser.getSelectedFile());
				}
			}
		});
		ClientUtil.setupCancelKey(this, buttonPane.getCancelButton());
	}

	/**
	 * file is null for Generate and holds the chosen file for Save As.
	 */
	private void generate(File file) {
		// The range is checked before either path; an invalid range has already shown a message,
		// so returning keeps the dialog open for correction.
		PrintConfigParameters paras = rangePane.getPrintParas();
		if (paras == null) {
			return;
		}
		// The template path applies only when the template tab exists and is the selected one;
		// otherwise the parameter settings are used.
		if (templateSettingPane != null && tab.getSelectedComponent() == templateSettingPane) {
			PrintTemplateVO template = templateSettingPane.getTemplate();
			if (template == null) {
				CommonUI.showMessage(this, GeneralUtil.getString("DetailPrintSettingUI.NoTemplateSelected"));
				return;
			}
			// The modal dialog closes before generating.
			dispose();
			TemplatePrintGenerator generator = new TemplatePrintGenerator(listUI, template.getTemplateName(),
					listUI.getTemplatePrintData(paras.getPages()), template);
			// The format follows the template's file name, ignoring case: "Report.XLS" gives
			// Excel, and any other ending gives PDF.
			if (template.getFileName().toLowerCase().endsWith("xls")) {
				generator.generateXls();
			} else {
				generator.generatePDF();
			}
			return;
		}
		paras.setPrintMode((PrintFormatItem) cbReportType.getSelectedItem());
		paras.setSelectedLocale(cbLanguage.getSelectedLocale());
		paras.setPrintPageType(cbPageType.getSelectedPageType());
		paras.setSaveAsFile(file);
		// Closed before the worker starts, so the print runs after the dialog is gone.
		dispose();
		new PrintJobSwingWorker(listUI, paras).execute();
	}

	/**
	 * Chooses the pages to print: the current page, all pages, or a range of pages, numbered from
	 * one on the screen and from zero in the parameters.
	 */
	public static class PrintRangePane extends JPanel {

		private JRadioButton rbCurrent = new JRadioButton(BB2Translator.getString("PrintRangePane.CurrentPage"));

		private JRadioButton rbAll = new JRadioButton(BB2Translator.getString("PrintRangePane.AllPages"));

		private JRadioButton rbRange = new JRadioButton(BB2Translator.getString("PrintRangePane.Pages"));

		private JTextField txtFrom = new JTextField(4);

		private JTextField txtTo = new JTextField(4);

		/**
		 * Zero-based index of the page the screen shows.
		 */
		private int currentPage;

		/**
		 * Number of pages on the screen; it may be 0, which the code below treats as one page.
		 */
		private int pageCount;

		public PrintRangePane(int currentPage, int pageCount) {
			this(currentPage, pageCount, false);
		}

		/**
		 * @param allPages whether all pages are chosen at first, rather than the current page
		 */
		public PrintRangePane(int currentPage, int pageCount, boolean allPages) {
			this.currentPage = currentPage;
			this.pageCount = pageCount;
			setLayout(new TableLayout());
			setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
			// The group makes the three choices mutually exclusive.
			ButtonGroup group = new ButtonGroup();
			group.add(rbCurrent);
			group.add(rbAll);
			group.add(rbRange);
			add(rbCurrent);
			add(new JLabel(""));
			add(rbAll);
			add(new JLabel(""));
			add(rbRange);
			JPanel range = new JPanel();
			range.add(txtFrom);
			range.add(new JLabel("-"));
			range.add(txtTo);
			add(range);
			// Defaults for the range fields: the one-based current page and the last page, at
			// least 1. For example, currentPage 2 with pageCount 5 gives "3" and "5"; pageCount 0
			// gives an upper field of "1".
			txtFrom.setText(String.valueOf(currentPage + 1));
			txtTo.setText(String.valueOf(Math.max(pageCount, 1)));
			if (allPages) {
				rbAll.setSelected(true);
			} else {
				rbCurrent.setSelected(true);
			}
		}

		/**
		 * The chosen pages, or null after a message when the range is not valid.
		 */
		public PrintConfigParameters getPrintParas() {
			// Exactly one of the branches below adds a page range, unless the input is invalid.
			PrintConfigParameters paras = new PrintConfigParameters();
			if (rbCurrent.isSelected()) {
				paras.addPage(currentPage);
			} else if (rbAll.isSelected()) {
				// Zero-based inclusive range: 5 pages give 0..4, and 0 pages give 0..0.
				paras.addPage(0, Math.max(pageCount - 1, 0));
			} else {
				try {
					int from = Integer.parseInt(txtFrom.getText().trim());
					int to = Integer.parseInt(txtTo.getText().trim());
					// Each end must lie within 1..max(pageCount, 1); out-of-range numbers join
					// unparsable text in the same catch. This check does not compare from with to.
					if (from < 1 || to < 1 || from > Math.max(pageCount, 1) || to > Math.max(pageCount, 1)) {
						throw new NumberFormatException();
					}
					// Converts to zero-based: a range of 2 to 4 becomes 1..3.
					paras.addPage(from - 1, to - 1);
				} catch (NumberFormatException e) {
					CommonUI.showMessage(this, BB2Translator.getString("PrintRangePane.InvalidPages"));
					// Focus goes back to the first field so the user can correct the range.
					txtFrom.requestFocus();
					return null;
				}
			}
			return paras;
		}
	}
}

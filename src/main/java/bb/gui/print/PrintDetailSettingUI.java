/*
 * Modal dialog that gathers print settings and produces a PDF or XLS report. The report comes
 * either from a parameter pane set by setPrintSettingPane or, once setTemplatePrintSettingPane
 * adds a tab, from a chosen template. Generate and Save As branch on the selected tab: the
 * template branch drives a TemplatePrintGenerator itself. The parameter branch saves and checks
 * the pane's input, then passes a TemplateGenerator, taken from setGenerator or from a
 * PrintableDetailUI parent, to the static generatePdf. That method generates on a new thread and
 * writes the bytes when a file is given.
 */
package bb.gui.print;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.help.HelpTarget;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.F1HelpKeyHelper;
import bb.gui.print.template.TemplatePrintGenerator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.GradientPaintPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PrintDetailSettingUI extends JDialog implements HelpTarget {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();//主面板,里面包括gradientPane、reportSetting两部分
    /**
     * Only help and cancel come from the factory spec; init adds Generate and Save As to its
     * right-left pane and binds the cancel button to the cancel key.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|cancel");//最下面的确定、取消面板
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel gradientPane = new GradientPaintPane();//最左边的预览面板（蓝色区域）
    JPanel reportSettingPane = new JPanel();//中间的打印设置部分（白色区域）
    JSeparator separator = new JSeparator();
    JButton btnSaveAs = new BB2UIButton(BB2Translator.getString("DetailPrintSettingUI.SaveAs"), IconStore.SAVE_ICON);
    BB2UIButton btnGenerate = new BB2UIButton(BB2Translator.getString("DetailPrintSettingUI.Generate"), IconStore.PDF_ICON);
    BorderLayout reportSettingPaneLayout = new BorderLayout();

    /**
     * Null until setPrintSettingPane runs; while null, the instanceof checks in generatePdf(File)
     * and saveAs skip the pane's steps, and getHelpKey returns null.
     */
    private PrintSettingPane printSettingPane = null;
    private Component parent = null;

    /**
     * If still null when the parameter branch generates, it is fetched from a PrintableDetailUI
     * parent and kept, so later calls reuse it.
     */
    TemplateGenerator generator;

    boolean printToByte = false;
    /**
     * Set just after the parameter pane's check passes, before it is known whether a generator
     * exists; a failed check leaves it false.
     */
    private boolean printButtonClicked = false;

    /**
     * Added to the dialog only by setTemplatePrintSettingPane. Until then its selected component
     * is null, which also differs from reportSettingPane, so each tab test is paired with a null
     * check on templateSettingPane.
     */
    private JTabbedPane tab = new JTabbedPane();
    private TemplatePrintSettingPane templateSettingPane = null;

    private boolean directlyPrint = false;

    public PrintDetailSettingUI(Component parent) {
        super(ClientUtil.getWindowForComponent(parent));
        setModal(true);
        this.parent = parent;
        init();
        F1HelpKeyHelper.installKeyListener(this);
        ClientUtil.setupWindow(this);
    }

    /**
     * init has already run inside this(parent) when printToByte is assigned, so layout and
     * listeners never see the flag.
     */
    public PrintDetailSettingUI(Component parent, boolean printToByte) {
        this(parent);
        this.printToByte = printToByte;
    }

    public boolean isPrintToByte() {
        return printToByte;
    }

    private void init() {
        setLayout(layout);
        mainPane.setLayout(mainPaneLayout);

        setTitle(BB2Translator.getString("DetailPrintSettingUI.PrintSetting"));
        reportSettingPane.setBorder(ClientUtil.createTitleBorder(BB2Translator.getString("DetailPrintSettingUI.ReportSetting"), new Insets(3, 10, 10, 10)));
        reportSettingPane.setLayout(reportSettingPaneLayout);
        layout.setVgap(5);
        mainPaneLayout.setHgap(10);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 10));
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(gradientPane, BorderLayout.WEST);
        mainPane.add(reportSettingPane, BorderLayout.CENTER);
        buttonPane.add(separator, BorderLayout.NORTH);
        buttonPane.getRightLeftButtonPane().add(btnGenerate);
        buttonPane.getRightLeftButtonPane().add(btnSaveAs);
        btnSaveAs.setMnemonic('S');
        btnGenerate.setMnemonic('G');
        buttonPane.setDefaultButton(btnGenerate);
        btnGenerate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Template branch when the template tab is selected; with no template tab, or with
                // the parameters tab selected, the else branch generates from the parameter pane.
                if (tab.getSelectedComponent() != reportSettingPane&&templateSettingPane!=null) {
                	if(templateSettingPane!=null&&templateSettingPane.getTemplate()!=null){
                		// The dialog closes before the template output is produced, yet it is
                		// still passed to the generator as its owner component.
                		dispose();
                    	TemplatePrintGenerator t = new TemplatePrintGenerator(PrintDetailSettingUI.this, templateSettingPane.getTemplate().getTemplateName(), templateSettingPane.getDatas(), templateSettingPane.getTemplate());
                    	// The suffix test ignores case and has no dot, so a name ending in
                    	// "XLS" goes to the XLS path.
                    	if (templateSettingPane.getTemplate().getFileName().toLowerCase().endsWith("xls")) {
                            t.generateXls();
                        } else {
                            t.generatePDF();
                        }
                	}else{
                		CommonUI.showMessage(PrintDetailSettingUI.this, GeneralUtil.getString("DetailPrintSettingUI.NoTemplateSelected"));
                	}
                	
                } else {
                    generatePdf(null);
                }
            }
        });
        btnSaveAs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveAs();
            }
        });
        ClientUtil.setupCancelKey(this, buttonPane.getCancelButton());
    }

    private void initButton(final PrintSettingPane settingPane) {
        // equals is identity here, since PrintFormatItem defines no equals, so the combo must hold
        // the shared constants. Example: choosing XLS_FORMAT sets the XLS icon, sets print mode
        // XLS_FORMAT and disables txtPageType, which only PDF can edit.
        boolean isPDF = PrintFormatItem.PDF_FORMAT.equals(settingPane.cbReportType.getSelectedItem());
        if(isPDF){
        	btnGenerate.setIcon(IconStore.PDF_ICON);
        }else {
			btnGenerate.setIcon(IconStore.XLS_ICON);
		}
        settingPane.setPrintMode((PrintFormatItem) settingPane.cbReportType.getSelectedItem());
        
        settingPane.txtPageType.setEnabled(isPDF);
    }

    public BB2UIButton getBtnGenerate() {
        return btnGenerate;
    }

    /**
     * Replaces the plain settings area with two tabs, parameters first and template second; a null
     * pane leaves the dialog unchanged.
     */
    public void setTemplatePrintSettingPane(TemplatePrintSettingPane templateSettingPane) {
        if (templateSettingPane != null) {
            this.templateSettingPane = templateSettingPane;
            mainPane.remove(reportSettingPane);
            mainPane.add(tab, BorderLayout.CENTER);
            tab.addTab(GeneralUtil.getString("PrintDetailSettingUI.Printbyparameters"), reportSettingPane);
            tab.addTab(GeneralUtil.getString("PrintDetailSettingUI.Printbytemplate"), templateSettingPane);

            tab.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {
                    if (tab.getSelectedComponent() == reportSettingPane) {
                        // initButton reads printSettingPane's combo, so a parameter pane has to be
                        // set before the user switches back to this tab.
                        initButton(printSettingPane);
                    } else {
                    	btnGenerate.setIcon(IconStore.XLS_ICON);
                    }
                }
            });
        }
    }

    public void setPrintSettingPane(PrintSettingPane settingPane) {
        setPrintSettingPane(settingPane, true);
    }

    /**
     * A null pane is stored and the dialog is still packed. Otherwise the pane fills the center,
     * the button is synced with its format combo, the type controls are placed, and saved
     * properties are loaded last.
     */
    public void setPrintSettingPane(PrintSettingPane settingPane, boolean needPageType) {
    	 this.printSettingPane = settingPane;
    	if (printSettingPane != null) {
            reportSettingPane.add(printSettingPane, BorderLayout.CENTER);

            initButton(settingPane);
            settingPane.cbReportType.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    initButton(settingPane);
                }
            });
            setTitle(settingPane.getPrintDialogTitle());

            if (needPageType) {
                // A TableLayout pane takes the controls inline: report type and page type when XLS
                // is allowed, else page type only. Any other layout gets a south panel with report
                // type when XLS is allowed, else page type, never both.
                if (settingPane.getLayout() instanceof TableLayout) {
                    if (settingPane.isNeedPrintXls()) {
                        settingPane.add(settingPane.lbReportType);
                        settingPane.add(settingPane.cbReportType);
                    }
                    settingPane.add(settingPane.lbPageType);
                    settingPane.add(settingPane.txtPageType);
                } else {
                    JPanel typePane = new JPanel();
                    typePane.setBorder(new EmptyBorder(10, 0, 0, 0));
                    typePane.setLayout(new TableLayout());
                    if(settingPane.isNeedPrintXls()){
                        typePane.add(settingPane.lbReportType);
                        typePane.add(settingPane.cbReportType);
                    }else{
                        typePane.add(settingPane.lbPageType);
                        typePane.add(settingPane.txtPageType);
                    }
                    reportSettingPane.add(typePane, BorderLayout.SOUTH);
                }
            }
            settingPane.loadPrintProperties();
        }
        pack();
        ClientUtil.setupWindow(this);
    }

    public JPanel getPrintSettingPane() {
        return printSettingPane;
    }

    /**
     * 将数据输出到指定的文件中。
     * @param file 被输出的文件。
     */
    protected void generatePdf(File file) {
        try {
            if (printSettingPane instanceof PrintSettingPane) {
                PrintSettingPane pane = printSettingPane;
                //保存打印属性（副本份数，打印的页面大小等）。
                pane.savePrintProperties();
                // Saving comes before this check, so settings are stored even when the check fails
                // and the dialog stays open.
                if (!pane.checkInputAndGetData()) {
                    return;
                }
            }
            printButtonClicked = true;

            // Fetched only once; a generator already present, from setGenerator or an earlier
            // call, is not replaced and does not get directlyPrint.
            if (generator == null && parent instanceof PrintableDetailUI) {
                generator = ((PrintableDetailUI) parent).getConcretGenerator();
                generator.setDirectlyPrint(directlyPrint);
            }

            // Generation runs on a new thread, so the dialog is disposed without waiting for it.
            generatePdf(this, generator, file);
            dispose();
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Asks for a target file and writes the report there. On the template tab it fills the
     * template and copies the result to the chosen path; otherwise it suggests a name from the
     * parameter pane and reuses generatePdf(File).
     */
    private void saveAs() {
        String fileName = "temp.pdf";
        if (tab.getSelectedComponent() != reportSettingPane&&templateSettingPane!=null) {
        	if(templateSettingPane!=null){
        		try {
        			if (templateSettingPane.getTemplate() == null) {
        				CommonUI.showMessage(this, GeneralUtil.getString("DetailPrintSettingUI.NoTemplateSelected"));
        				return;
        			}
        			fileName = templateSettingPane.getTemplate().getTemplateName();
        			String templateFileName = templateSettingPane.getTemplate().getFileName();
        			// Example: a template named Invoice whose file is a.xls suggests Invoice.xls
        			// and a.xml suggests Invoice.pdf. Any other ending shows a message and stops
        			// before a chooser opens.
        			if (templateFileName.toLowerCase().endsWith(".xls")) {
        				fileName += ".xls";
        			} else if (templateFileName.toLowerCase().endsWith("xml")) {
        				fileName += ".pdf";
        			} else {
        				CommonUI.showMessage(this, CompanySettingsUtil.getString("PrintTemplateAddPane.Templateshouldbexmlorxlsfile"));
        				return;
        			}
        			TemplatePrintGenerator t = new TemplatePrintGenerator(this, templateSettingPane.getTemplate().getTemplateName(), templateSettingPane.getDatas(), templateSettingPane.getTemplate());
        			JFileChooser chooser = new JFileChooser();
        			File file = new File(fileName);
        			chooser.setSelectedFile(file);
        			SwingUtilities.updateComponentTreeUI(chooser);
        			int result = chooser.showSaveDialog(this);
        			dispose();
        			if (result == JFileChooser.APPROVE_OPTION) {
        				// The template's stored content becomes a file,
        				// createAndOpenFileFromTemplate fills it with false passed, and the filled
        				// file's bytes are copied into the chosen file.
        				File templateFile = TemplatePrintGenerator.getFileFromBytes(templateSettingPane.getTemplate().getFile(), fileName);
        				file = chooser.getSelectedFile();
        				FileOutputStream output = new FileOutputStream(file);
        				try {
        					File f = t.createAndOpenFileFromTemplate(templateFile, false);
        					output.write(TemplatePrintGenerator.getBytesFromFile(f));
        				} finally {
        					output.close();
        				}
        				templateFile.delete();
        			}
        			return;
        		} catch (Exception e) {
        			ClientUtil.showException(e);
        			return;
        		}

        	}
        } 
        // Example: pane name Orders in XLS_FORMAT suggests Orders.xls; a mode other than the two
        // constants leaves the name without an extension.
        if (printSettingPane instanceof PrintSettingPane) {
            PrintSettingPane pane = printSettingPane;
            fileName = pane.getPrintFileName();
            if(pane.getPrintMode() == PrintFormatItem.XLS_FORMAT){
            	fileName += ".xls";
            }else if(pane.getPrintMode() == PrintFormatItem.PDF_FORMAT){
            	fileName += ".pdf";
            }
        }

        JFileChooser chooser = new JFileChooser();
        File file = new File(fileName);
        chooser.setSelectedFile(file);
        SwingUtilities.updateComponentTreeUI(chooser);
        int result = chooser.showSaveDialog(this);

        // Cancel leaves the dialog open on this branch. Approval goes through generatePdf(File),
        // which closes the dialog only when the input check passes and nothing throws.
        if (result == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
            generatePdf(file);
        }
    }

    public JButton getSaveAsButton() {
        return btnSaveAs;
    }

    public TemplateGenerator getGenerator() {
        return generator;
    }

    public void setGenerator(TemplateGenerator generator) {
        this.generator = generator;
    }

    public boolean isPrintButtonClicked() {
        return printButtonClicked;
    }

    /**
     * Runs generator.generate on a new thread, passing whether a file was given, then writes
     * getBytePdf to that file. A null generator does nothing and shows nothing. A failed generate
     * skips the write, and write errors are reported separately.
     */
    public static void generatePdf(final Component parent, final TemplateGenerator generator, final File file) {
        if (generator != null) {
            Thread thread = new Thread() {

                @Override
                public void run() {
                    try {
                        generator.generate(parent, file != null);

                        if (file != null) {
                            try {
                                FileOutputStream output = new FileOutputStream(file);
                                try {
                                    output.write(generator.getBytePdf());
                                } finally {
                                    output.close();
                                }
                            } catch (Exception e) {
                                ClientUtil.showException(e);
                            }
                        }
                    } catch (Exception ex) {
                        ClientUtil.showException(ex);
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * The key is the parameter pane's class name without its package, so it follows the pane's
     * concrete class.
     */
    public String getHelpKey() {
        if (printSettingPane != null) {
            return ClientUtil.getClassNameWithoutPackage(printSettingPane);
        }
        return null;
    }

	/**
	 * Affects only a generator fetched from the parent by a later Generate.
	 */
	public void setDirectlyPrint(boolean directlyPrint) {
		this.directlyPrint = directlyPrint;
	}
}

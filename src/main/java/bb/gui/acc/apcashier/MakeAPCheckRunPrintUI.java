/*
 * Builds a modal dialog where the user chooses how a check run is printed: the sort key and its
 * directions, which line columns appear and at what widths, the print type, and X/Y offsets. Each
 * setting component is put into a key-to-component map; ClientUtil loads the map when the dialog
 * opens and saves it when Print is pressed, after which the dialog disposes itself. The print type
 * combo decides two things: whether one option panel or the "us" and vendor panels side by side
 * are shown, and whether getConcretGenerator builds a flat or a nested generator. Callers set the
 * check-run number before a generator is requested.
 */
package bb.gui.acc.apcashier;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.help.HelpTarget;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * As a PrintableDetailUI it supplies a template generator built from its current selections and
 * returns no setting pane of its own.
 */
public class MakeAPCheckRunPrintUI extends JDialog implements PrintableDetailUI, HelpTarget {
	/**
	 * Only the print button gets a listener in this class; it saves the settings and then disposes
	 * the dialog.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");

	// main panel
	JPanel mainPane = new JPanel(new BorderLayout());

	// line choice panel
	JRadioButton
        rbFirst = new JRadioButton(AccountingUtil
				.getString("MakeAPCheckRunPrintUI.First"), true),
        rbLast = new JRadioButton(AccountingUtil
				.getString("MakeAPCheckRunPrintUI.Last")); 

	// whether order by check_number| payee
	JRadioButton
        rbOrderByTypeFirst = new JRadioButton(AccountingUtil
				.getString("CutomerStatementTotalPrintGenertor.CheckNumber"),
				true),
        rbOrderByTypeLast = new JRadioButton(AccountingUtil
				.getString("ApCheckRunListResult.VendorName"));
    ButtonGroup groupOrderByType = new ButtonGroup();

    /**
     * Index 0 is the check-number entry and index 1 the vendor-name entry; getConcretGenerator
     * treats index 0 as ordering by check number, so inserting an entry ahead of it changes that
     * test.
     */
    JComboBox cbOrderByType = new JComboBox(
            new String[] {
                AccountingUtil.getString("CutomerStatementTotalPrintGenertor.CheckNumber"),
                AccountingUtil.getString("ApCheckRunListResult.VendorName") 
            }
    );
    /**
     * Makes rbFirst and rbLast exclusive; rbFirst starts selected, so the generator gets true for
     * that choice unless a saved setting or the user changes it.
     */
    ButtonGroup group = new ButtonGroup();
	JRadioButton
        rbOrderByCheckFirst = new JRadioButton(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.First"), true),
        rbOrderByCheckLast = new JRadioButton(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.Last"));
    ButtonGroup orderByCheckGroup = new ButtonGroup();
	JLabel lbTitle = new JLabel();
	// center pane
	JPanel centerPane = new JPanel(new TableLayoutEx(new double[] { -1, -1 },
            new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 5));

	/**
	 * Null until setCheckRunNumber is called; it is passed unchanged to whichever generator is
	 * built.
	 */
	private String checkRunNumber;

	/**
	 * Chooses the dialog title and the help key: true for a normal check run, false for a
	 * prepayment check run.
	 */
	private boolean isAP;

	/**
	 * Its contents and layout are rebuilt by showNewColumn each time the print type changes.
	 */
	JPanel optionPane = new JPanel(new BorderLayout());

    /**
     * Holds the "us" column choices as checkbox and width field pairs, followed by the
     * default-width button.
     */
    private JPanel usItemPane = new JPanel(new TableLayout());

    private JCheckBox cbTrans = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.TRANS"));

	private JCheckBox cbAP = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.APNumber"));

	private JCheckBox cbPO = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.PONumber"));

	private JCheckBox cbRec = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.RecNumber"));

	private JCheckBox cbDescription = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.Description"));

	JCheckBox cbMemo = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.Memo"));

	/**
	 * Width texts read through getPrintWidth; they are editable only while cbSetPrintWidth is
	 * checked.
	 */
	NumberTextField txtTransWidth = new NumberTextField(), txtAPWidth = new NumberTextField(
			0), txtPOWidth = new NumberTextField(0), txtRecWidth = new NumberTextField(
			0), txtDescriptionWidth = new NumberTextField(0), txtMemoWidth = new NumberTextField(
			0);

	JCheckBox cbSetPrintWidth = new JCheckBox(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.PrintWidth"));

	BB2UIButton btnDefaultPrintWidth = new BB2UIButton(
            AccountingUtil.getString("MakeAPCheckRunPrintUI.DefaultPrintWidth"));

	/**
	 * Maps each property key to the component whose state is loaded and saved under that key; it
	 * is filled by addPrintOption in init.
	 */
	HashMap<String, JComponent> map = new HashMap<String, JComponent>();

    /**
     * These raw strings are both the combo items and the key suffixes the renderer looks up, and
     * showNewColumn and getConcretGenerator compare against them.
     */
    private String OLDTYPE = "Old", NEWTYPE = "New";

    JCheckBox cbVendorInvoiceNo = new JCheckBox(AccountingUtil
            .getString("MakeAPCheckRunPrintUI.VendorInvoiceNumber"));

	JCheckBox cbVendorInvoiceDate = new JCheckBox(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.VendorInvoiceDate"));

	JCheckBox cbVendorInvoiceTotal = new JCheckBox(AccountingUtil
            .getString("MakeAPCheckRunPrintUI.VendorInvoiceTotal"));

	JCheckBox cbCheckAmount = new JCheckBox(AccountingUtil
            .getString("MakeAPCheckRunPrintUI.CheckAmount"));

	/**
	 * Vendor-only widths for invoice number, date, total and check amount; they exist only in the
	 * vendor panel.
	 */
	NumberTextField txtVINWidth = new NumberTextField(),
	txtVIDWidth = new NumberTextField(0),
	txtVITWidth = new NumberTextField(0),
    txtCheckAmountWidth = new NumberTextField(0);


	/**
	 * Shown only when the print type is NEWTYPE, next to usItemPane.
	 */
	private JPanel vendorItemPane= new JPanel(new TableLayout());

	JCheckBox cbVendorTrans = new JCheckBox(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.TRANS"));

	JCheckBox cbVendorAP = new JCheckBox(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.APNumber"));

	JCheckBox cbVendorPO = new JCheckBox(AccountingUtil
            .getString("MakeAPCheckRunPrintUI.PONumber"));

	JCheckBox cbVendorRec = new JCheckBox(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.RecNumber"));

	JCheckBox cbVendorDescription = new JCheckBox(AccountingUtil.getString("MakeAPCheckRunPrintUI.Description"));

	JCheckBox cbVendorMemo = new JCheckBox(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.Memo"));

	NumberTextField txtVendorTransWidth = new NumberTextField(), txtVendorAPWidth = new NumberTextField(
			0), txtVendorPOWidth = new NumberTextField(0), txtVendorRecWidth = new NumberTextField(
			0), txtVendorDescriptionWidth = new NumberTextField(0),
			txtVendorMemoWidth = new NumberTextField(0);

	JCheckBox cbVendorSetPrintWidth = new JCheckBox(AccountingUtil
            .getString("MakeAPCheckRunPrintUI.PrintWidth"));

	BB2UIButton btnVendorDefaultPrintWidth = new BB2UIButton(AccountingUtil
			.getString("MakeAPCheckRunPrintUI.DefaultPrintWidth"));

	/**
	 * The offsets are stored with the other settings so they are restored the next time the dialog
	 * opens.
	 */
	NumberTextField txtXOffset = new NumberTextField();

	NumberTextField txtYOffset = new NumberTextField();

    /**
     * Its text is set by showNewColumn, depending on whether the vendor panel is also shown.
     */
    private JLabel lbShowFor=new JLabel();
    
    /**
     * The combo keeps the raw OLDTYPE and NEWTYPE strings as its items, so the comparisons
     * elsewhere still work; only the displayed text is localized.
     */
    private JComboBox cbPrintType = new JComboBox(new Object[]{OLDTYPE,NEWTYPE}){
        {
            this.setRenderer(new DefaultListCellRenderer() {
                    public Component getListCellRendererComponent(
                            JList list,
                            Object value,
                            int index,
                            boolean isSelected,
                            boolean cellHasFocus) {
                        JLabel label = (JLabel)super.getListCellRendererComponent(list, value, index, isSelected,
                                cellHasFocus);
                        if (value == null) {
                            return label;
                        }
                        if (value instanceof String) {
                            // For example, the item "New" is shown as the text for the key
                            // "MakeAPCheckRunPrintUI.New".
                            label.setText(AccountingUtil.getString("MakeAPCheckRunPrintUI." + value.toString()));
                            return label;
                        }
                        return label;
                    }
                });
        }
        
    };

	/**
	 * Builds a modal dialog owned by the main application window.
	 */
	public MakeAPCheckRunPrintUI(boolean isAP) {
		super(AbstractMainUI.getInstance(), true);

		// Must be set before init, which reads it to choose the title.
		this.isAP = isAP;

		init();

		pack();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		ClientUtil.setupWindow(this);
	}

	/**
	 * Order matters here: default widths are written before loadPrintProperties, so saved values
	 * replace them, and showNewColumn runs last so the layout matches the restored print type.
	 */
	private void init() {
		// add radio button to button group. so every group can only select once
		// choice.
        this.group.add(rbFirst);
        this.group.add(rbLast);

        this.groupOrderByType.add(rbOrderByTypeFirst);
        this.groupOrderByType.add(rbOrderByTypeLast);

        this.orderByCheckGroup.add(rbOrderByCheckFirst);
        this.orderByCheckGroup.add(rbOrderByCheckLast);

		lbTitle.setText(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.Pleaseselectcheckprintorder"));

		// The true branch titles a finished check run and the false branch a prepayment check run.
		if (isAP) {
			this.setTitle(AccountingUtil
                    .getString("MakeAPCheckRunPrintUI.APCheckRunFinished"));
		} else {
			this.setTitle(AccountingUtil
                    .getString("MakeAPCheckRunPrintUI.APPrepaymentCheckRun"));
		}

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		// set up center panel
		centerPane.add(
				new JLabel(AccountingUtil
                        .getString("MakeAPCheckRunPrintUI.OrderBy")),
                "0,1");
        // Row 0 of centerPane is left empty; the rows below hold ordering, line order, options,
        // print type and offsets.
        centerPane.add(this.cbOrderByType, "1,1");

		centerPane
				.add(
						new JLabel(
								AccountingUtil
										.getString("MakeAPCheckRunPrintUI.SelectprintorderbyCheckNumber")),
						"0,2,1,2");

        centerPane.add(this.rbOrderByCheckFirst, "0,3");
        centerPane.add(this.rbOrderByCheckLast, "1,3");

		centerPane.add(lbTitle, "0,4,1,4");
		centerPane.add(rbFirst, "0,5");
		centerPane.add(rbLast, "1,5");

		// optionPane spans both columns so it can hold either one option panel or both panels side
		// by side.
		centerPane.add(optionPane, "0,6,1,6");

		centerPane.add(new JLabel(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.PrintType")), "0,7");	
		centerPane.add(cbPrintType, "1,7");

		centerPane.add(new JLabel(AccountingUtil
                .getString("GLNotePrintSettingPane.XOffset")), "0,8");
        centerPane.add(this.txtXOffset, "1,8");
		centerPane.add(new JLabel(AccountingUtil
                .getString("GLNotePrintSettingPane.YOffset")), "0,9");
        centerPane.add(this.txtYOffset, "1,9");

		// Add Our Items when print
		addItemforUs();

		// Add Vendor Items pane
		addItemforVendor();
		// add default print width data
		setDefaultPrintWidth();
		
		setVendorDefaultPrintWidth();

		centerPane.setBorder(ClientUtil.createTitleBorder(""));
		mainPane.add(centerPane, BorderLayout.CENTER);

		// Settings are saved before dispose, so they persist even though the dialog is gone
		// afterwards.
		this.windowButtonPane.getPrintButton().addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						savePrintProperties();
						// press print button
						dispose();
					}
				});

		// register components whose state is saved into properties
		addPrintOption("FIRST", rbFirst);
		addPrintOption("LAST", rbLast);
		addPrintOption("ORDER_BY_TYPE", this.cbOrderByType);
		addPrintOption("ORDER\u2014_BY_CHECK_FIRST", this.rbOrderByCheckFirst);
		addPrintOption("X_OFFSET", this.txtXOffset);
		addPrintOption("Y_OFFSET", this.txtYOffset);

		// Line-column checkboxes, widths, the width toggle and the print type for the "us" side
		// follow; the vendor side uses keys with a VENDOR prefix or its own names.
		addPrintOption("TRANS", this.cbTrans);
		addPrintOption("AP", this.cbAP);
		addPrintOption("PO", this.cbPO);
		addPrintOption("REC", this.cbRec);
		addPrintOption("DESCRIPTION", this.cbDescription);
		addPrintOption("MEMO", this.cbMemo);
		addPrintOption("ORDER_BY_CHECK_FIRST", this.rbOrderByCheckFirst);
		addPrintOption("ORDER_BY_CHECK_LAST", this.rbOrderByCheckLast);
		addPrintOption("TRANSWIDTH", this.txtTransWidth);
		addPrintOption("APWIDTH", this.txtAPWidth);
		addPrintOption("POWIDTH", this.txtPOWidth);
		addPrintOption("RECWIDTH", this.txtRecWidth);
		addPrintOption("DESCRIPTIONWIDTH", this.txtDescriptionWidth);
		addPrintOption("MEMOWIDTH", this.txtMemoWidth);
		addPrintOption("USE_PRINT_WIDTH", this.cbSetPrintWidth);
		addPrintOption("PRINT_TYPE",this.cbPrintType);
		
		// Vendor Items
		addPrintOption("VENDORINVOICENO", this.cbVendorInvoiceNo);
		addPrintOption("VENDORINVOICEDATE", this.cbVendorInvoiceDate);
		addPrintOption("VENDORINVOICETOTAL", this.cbVendorInvoiceTotal);
		addPrintOption("CHECKAMOUNT", this.cbCheckAmount);
		addPrintOption("VINWIDTH", this.txtVINWidth);
		addPrintOption("VIDWIDTH", this.txtVIDWidth);
		addPrintOption("VITWIDTH", this.txtVITWidth);
		addPrintOption("CHECKAMOUNTWIDTH", this.txtCheckAmountWidth);
		
		addPrintOption("VENDORTRANS", this.cbVendorTrans);
		addPrintOption("VENDORAP", this.cbVendorAP);
		addPrintOption("VENDORPO", this.cbVendorPO);
		addPrintOption("VENDORREC", this.cbVendorRec);
		addPrintOption("VENDORDESCRIPTION", this.cbVendorDescription);
		addPrintOption("VENDORMEMO", this.cbVendorMemo);
		addPrintOption("VENDORTRANSWIDTH", this.txtVendorTransWidth);
		addPrintOption("VENDORAPWIDTH", this.txtVendorAPWidth);
		addPrintOption("VENDORPOWIDTH", this.txtVendorPOWidth);
		addPrintOption("VENDORRECWIDTH", this.txtVendorRecWidth);
		addPrintOption("VENDORDESCRIPTIONWIDTH", this.txtVendorDescriptionWidth);
		addPrintOption("VENDORMEMOWIDTH", this.txtVendorMemoWidth);
		addPrintOption("VENDORUSE_PRINT_WIDTH", this.cbVendorSetPrintWidth);

		// restore defaults
		btnDefaultPrintWidth.addActionListener(new ActionListener() {
			// Resets only the "us" widths; the vendor side has its own button.
			public void actionPerformed(ActionEvent e) {
				setDefaultPrintWidth();
			}
		});

		// vendor default print width
		btnVendorDefaultPrintWidth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setVendorDefaultPrintWidth();
			}
		});

		// all text field you cannot edit if not choice booth set print width
		cbSetPrintWidth.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Enables or disables the "us" width fields and the default button together with
				// this checkbox.
				boolean b = cbSetPrintWidth.isSelected();
				setComponentEnable(b);
			}
		});

		// set default componennt status
		setComponentEnable(cbSetPrintWidth.isSelected());

		// Runs after the defaults and after the "us" width listener is attached, so any later
		// change to cbSetPrintWidth still enables or disables its fields.
		loadPrintProperties();
		
		// all vendor text field you cannot edit if not choice booth set print width
		cbVendorSetPrintWidth.addItemListener(new ItemListener() {
			// This listener is attached after loading, so the explicit call below applies the
			// restored vendor width state.
			public void itemStateChanged(ItemEvent e) {
				boolean b = cbVendorSetPrintWidth.isSelected();
				setVendorComponentEnable(b);
			}
		});

		// set default vendor componennt status
		setVendorComponentEnable(cbVendorSetPrintWidth.isSelected());
		
		// The listener is added after loading, so restoring PRINT_TYPE does not trigger it; the
		// direct call below covers that case.
		cbPrintType.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				showNewColumn();

			}

		});
		showNewColumn();

	}
	/**
	 * Each checkbox is added right before its width field, so the two form a pair; lbShowFor and
	 * the width toggle head the panel.
	 */
	private void addItemforUs(){
		usItemPane.setBorder(BorderFactory.createTitledBorder(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.Option")));

        usItemPane.add(this.lbShowFor);
        usItemPane.add(this.cbSetPrintWidth);

        // add trans line
        usItemPane.add(this.cbTrans);
        usItemPane.add(this.txtTransWidth);

        // add ap line
        usItemPane.add(this.cbAP);
        usItemPane.add(this.txtAPWidth);

        // add po line
        usItemPane.add(this.cbPO);
        usItemPane.add(this.txtPOWidth);

        // add rec line
        usItemPane.add(this.cbRec);
        usItemPane.add(this.txtRecWidth);

        // add description line
        usItemPane.add(this.cbDescription);
        usItemPane.add(this.txtDescriptionWidth);

        // add memo line
        usItemPane.add(this.cbMemo);
        usItemPane.add(this.txtMemoWidth);
        
        //add button
        usItemPane.add(new JLabel());
        // The empty label keeps the button in the second position of its pair.
        usItemPane.add(this.btnDefaultPrintWidth);

	}


	/**
	 * Mirrors addItemforUs with the same six pairs, then adds the four vendor-only pairs, ending
	 * with the vendor default-width button.
	 */
	private void addItemforVendor(){
		vendorItemPane.setBorder(BorderFactory.createTitledBorder(AccountingUtil
                .getString("MakeAPCheckRunPrintUI.Option")));
		vendorItemPane.add(new JLabel(AccountingUtil.getString("MakeAPCheckRunPrintUI.SelectPrintedItemToVendor")));
		
		vendorItemPane.add(this.cbVendorSetPrintWidth);

		// add trans line
		vendorItemPane.add(this.cbVendorTrans);
		vendorItemPane.add(this.txtVendorTransWidth);

		// add ap line
		vendorItemPane.add(this.cbVendorAP);
		vendorItemPane.add(this.txtVendorAPWidth);

		// add po line
		vendorItemPane.add(this.cbVendorPO);
		vendorItemPane.add(this.txtVendorPOWidth);

		// add rec line
		vendorItemPane.add(this.cbVendorRec);
		vendorItemPane.add(this.txtVendorRecWidth);

		// add description line
		vendorItemPane.add(this.cbVendorDescription);
		vendorItemPane.add(this.txtVendorDescriptionWidth);

		// add memo line
		vendorItemPane.add(this.cbVendorMemo);
		vendorItemPane.add(this.txtVendorMemoWidth);

		//add invoice No
        vendorItemPane.add(this.cbVendorInvoiceNo);
        vendorItemPane.add(this.txtVINWidth);

		//add invoice Date
		vendorItemPane.add(this.cbVendorInvoiceDate);
		vendorItemPane.add(this.txtVIDWidth);

		//add invoice total
		vendorItemPane.add(this.cbVendorInvoiceTotal);
		vendorItemPane.add(this.txtVITWidth);

		//add check amount
		vendorItemPane.add(this.cbCheckAmount);
		vendorItemPane.add(this.txtCheckAmountWidth);

		//add button
		vendorItemPane.add(new JLabel());
		vendorItemPane.add(this.btnVendorDefaultPrintWidth);
	}
	
	// show the vendor columns beside ours when the new print type is selected
	private void showNewColumn() {
		
		// The item is the raw OLDTYPE or NEWTYPE string, not the localized text shown by the
		// renderer.
		String selectType=cbPrintType.getSelectedItem().toString();
		
		boolean forVendor=selectType.equals(NEWTYPE);

		if (forVendor) {
			// Clearing first keeps repeated calls from stacking the same panels into optionPane
			// more than once.
			optionPane.removeAll();
			optionPane.setLayout(new GridLayout(1, 2));
			this.lbShowFor.setText(AccountingUtil.getString("MakeAPCheckRunPrintUI.SelectPrintedItemToUs"));
			optionPane.add(this.usItemPane);
			optionPane.add(this.vendorItemPane);
			// Under NEWTYPE the two panels sit in a 1x2 grid; otherwise usItemPane alone fills the
			// center of a BorderLayout.
			setSize(new Dimension(800, 440));
		} else {
			optionPane.removeAll();
			optionPane.setLayout(new BorderLayout());
			this.lbShowFor.setText(AccountingUtil.getString("MakeAPCheckRunPrintUI.SelectItemToPrint"));
			optionPane.add(this.usItemPane, BorderLayout.CENTER);
			setSize(new Dimension(400, 350));

		}
		// Called after swapping panels so the window takes the size the new content needs, then
		// the window is set up again.
		pack();
		ClientUtil.setupWindow(this);

	}
	/**
	 * Applies b to all six "us" width fields and the default-width button; the checkboxes stay
	 * enabled.
	 */
	private void setComponentEnable(boolean b) {
		txtTransWidth.setEnabled(b);
		txtAPWidth.setEnabled(b);
		txtPOWidth.setEnabled(b);
		txtRecWidth.setEnabled(b);
		txtDescriptionWidth.setEnabled(b);
		txtMemoWidth.setEnabled(b);
		btnDefaultPrintWidth.setEnabled(b);
	}
	
	/**
	 * Same as setComponentEnable for the ten vendor width fields and the vendor default-width
	 * button.
	 */
	private void setVendorComponentEnable(boolean b){

		txtVendorTransWidth.setEnabled(b);
		txtVendorAPWidth.setEnabled(b);
		txtVendorPOWidth.setEnabled(b);
		txtVendorRecWidth.setEnabled(b);
		txtVendorDescriptionWidth.setEnabled(b);
		txtVendorMemoWidth.setEnabled(b);
		txtVINWidth.setEnabled(b);
		txtVIDWidth.setEnabled(b);
		txtVITWidth.setEnabled(b);
		txtCheckAmountWidth.setEnabled(b);
		btnVendorDefaultPrintWidth.setEnabled(b);
	}

	/**
	 * Writes the widths as text, so getPrintWidth parses them later; for example "11.7" gives
	 * 11.7f.
	 */
	private void setDefaultPrintWidth() {
		txtTransWidth.setText("11.7");
		txtAPWidth.setText("11");
		txtPOWidth.setText("13");
		txtRecWidth.setText("15");
		txtDescriptionWidth.setText("25");
		txtMemoWidth.setText("6");
	}

	/**
	 * The six widths it shares with the "us" side use the same defaults; the four vendor-only
	 * widths each get "6".
	 */
	private void setVendorDefaultPrintWidth() {
		txtVendorTransWidth.setText("11.7");
		txtVendorAPWidth.setText("11");
		txtVendorPOWidth.setText("13");
		txtVendorRecWidth.setText("15");
		txtVendorDescriptionWidth.setText("25");
		txtVendorMemoWidth.setText("6");
		txtVINWidth.setText("6");
		txtVIDWidth.setText("6");
		txtVITWidth.setText("6");
		txtCheckAmountWidth.setText("6");
	}

	/**
	 * Returns the parsed width when ClientUtil.isDoubleDigit accepts the text; otherwise it
	 * returns 0. For example, "25" gives 25.0f, while "abc" or an empty field gives 0.
	 */
	public float getPrintWidth(NumberTextField txtField) {
		String text = txtField.getText();
		if (ClientUtil.isDoubleDigit(text, false)) {
			return Float.valueOf(ClientUtil.getStringNumber(text)).floatValue();
		} else {
			return 0;
		}
	}

	/**
	 * A second call with the same key replaces the earlier component for that key.
	 */
	protected void addPrintOption(String item, JComponent component) {
		map.put(item, component);
	}

	/**
	 * Reads the stored settings into the map's components from the PrintSetting path joined with
	 * the class name by the platform file separator.
	 */
	public void loadPrintProperties() {
        String className = "MakeAPCheckRunPrintUI";

		if (className == null || className.equals("")) {
			return;
		}

		ClientUtil.loadProperties("PrintSetting" + File.separator + className,
				map);

	}

	/**
	 * Writes every component registered in the map to the same path that loadPrintProperties
	 * reads.
	 */
	public void savePrintProperties() {
        String className = "MakeAPCheckRunPrintUI";

		if (className == null || className.equals("")) {
			return;
		}

		ClientUtil.saveProperties("PrintSetting" + File.separator + className,
				map);
	}


	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	/**
	 * Both generators get the same arguments: the check-run number, whether rbFirst is selected,
	 * the ordering flag, four column checkboxes, null, and this dialog. Only the print type
	 * decides which class is built.
	 */
	public TemplateGenerator getConcretGenerator() {
		String selectType = (String) this.cbPrintType.getSelectedItem();
		boolean isOrderByCheck = (this.cbOrderByType.getSelectedIndex() == 0);
		// OLDTYPE gives the flat generator; any other value, which can only be NEWTYPE here, gives
		// the nested one.
		if(selectType.equals(OLDTYPE)){
			return new MakeAPCheckRunPrintGenarator(checkRunNumber,
					rbFirst.isSelected(), isOrderByCheck, cbTrans
					.isSelected(), cbAP.isSelected(), cbPO.isSelected(), cbRec
					.isSelected(), cbDescription.isSelected(), null, this);
		}else{
			return new MakeAPCheckRunNestedPrintGenarator(checkRunNumber,
					rbFirst.isSelected(), isOrderByCheck, cbTrans
					.isSelected(), cbAP.isSelected(), cbPO.isSelected(), cbRec
					.isSelected(), cbDescription.isSelected(), null, this);
		}
	}

	/**
	 * Must be called before getConcretGenerator, or the generator receives null.
	 */
	public void setCheckRunNumber(String checkRunNumber) {
		this.checkRunNumber = checkRunNumber;
	}

	/**
	 * A normal check run uses the class name without its package; a prepayment run uses a fixed
	 * key.
	 */
	public String getHelpKey() {
		if (isAP) {
			return ClientUtil.getClassNameWithoutPackage(this);
		} else {
			return "MakeAPPrepaymentCheckRunPrintUI";
		}
	}

	/**
	 * Returns a one-element array whose element is null.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { null };
	}

	
}

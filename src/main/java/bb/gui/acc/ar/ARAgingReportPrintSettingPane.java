/*
 * Print dialog pane for the accounts receivable aging report. The constructor copies the report
 * screen's current filters (include/exclude customer IDs, subaddress, as-of flag and date, detail
 * level) into its own widgets. It also captures the current page, page count and page length. The
 * widgets are added as label/field pairs, then TableLayout and a trailing note are applied. The
 * terms and average-days selectors are visible only while the "None" detail option is selected.
 * checkInputAndGetData copies the widget values into plain output fields that the getters then
 * return.
 */
package bb.gui.acc.ar;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.CustomerVendorIDsPane;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintListSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.Locale;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Setting pane to print AR Aging Report
 */
public class ARAgingReportPrintSettingPane extends PrintSettingPane
{
  /**
   * Makes the None, Invoice and Line Item radio buttons mutually exclusive.
   */
  private ButtonGroup buttonGroup = new ButtonGroup();

  /**
   * Created in the constructor, unlike txtInclude, which is created here.
   */
  private CustomerVendorIDsPane txtExclude;

  private CustomerVendorIDsPane txtInclude = new CustomerVendorIDsPane();

  private JCheckBox txtAsof = new JCheckBox();

  private JCheckBox txtshowSubaddress = new JCheckBox();

  private LanguageComboBox txtLanguage = new LanguageComboBox();

  private JDatePicker txtDate = new JDatePicker();

  private String note = AccountingUtil.getString("ARAgingControlPane.Note");

  private JRadioButton txtNone = new JRadioButton();

  private JRadioButton txtInvoice = new JRadioButton();

  private JRadioButton txtLineItem = new JRadioButton();

  /**
   * The report screen whose upper pane supplies every initial value and whose paging pane supplies
   * the page data.
   */
  ARAgingReportUI parent;

  /**
   * Built from the parent's current page and page count when the pane is created.
   */
  PrintListSettingUI.PrintRangePane rangePane;
  
  /**
   * A snapshot of the parent's page length, taken once in the constructor.
   */
  int pageLength = 0;
  
  YesNoComboBox cbPrintCustomerTerms = new YesNoComboBox(false);
  JLabel lbPrintCustomerTerms = new JLabel(AccountingUtil.getString("ARAgingReportPrintSettingPane.PrintCustomerTerms"));
  
  YesNoComboBox cbPrintAvgDaysToPay = new YesNoComboBox(false);
  JLabel lbPrintAvgDaysToPay = new JLabel(AccountingUtil.getString("ARAgingReportPrintSettingPane.PrintAvgDaysToPay"));
  
  /*
   * the ouput parameters
   */
  private String[] includeIds;
  /**
   * Output values: null or false until checkInputAndGetData or a setter fills them.
   */
  private String[] excludeIds;
  private boolean showSubaddress;
  private boolean isAsof;
  private Date asDate;

  public ARAgingReportPrintSettingPane(ARAgingReportUI parent)
  {
    super(true);
    this.parent = parent;
    this.rangePane = new PrintListSettingUI.PrintRangePane(parent.getList().getPagingPane().getCurrentPage(),
     parent.getList().getPagingPane().getPageCount(), true);

    {
      // Every if (true) block always runs. The blocks only scope each group's local label and keep
      // the label-then-field order of add calls.
      if (true)
      {
        JLabel label = new JLabel();
        label.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.IncludeCustomerID"));
        add(label);
        add(txtInclude);
        // The include and exclude boxes start with the parent's raw text, not parsed IDs.
        txtInclude.setText(parent.getUpPane().getTxtIncludeIDS().getText());
      }

      if (true)
      {
        JLabel label = new JLabel();
        label.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.ExcludeCustomerID"));
        add(label);
        this.txtExclude = new CustomerVendorIDsPane();
        add(this.txtExclude);
        txtExclude.setText(parent.getUpPane().getTxtExcludeIDS().getText());
      }

      if (true)
      {
        txtshowSubaddress.setSelected(parent.getUpPane().getIncludeSubaddress().isSelected());
        add(new JLabel(AccountingUtil.getString("ARAgingReportPrintSettingPane.ShowSubaddress")));
        add(txtshowSubaddress);
      }

      if (true)
      {
        txtAsof.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.ASofDate"));
        txtAsof.setSelected(parent.getUpPane().getTxtASof().isSelected());
        add(txtAsof);
      }

      if (true)
      {
        txtDate.setSelectedDate(parent.getUpPane().getTxtDate().getSelectedDate());
        add(txtDate);
      }

      if (true)
      {
        JLabel label = new JLabel();
        label.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.Detail"));
        add(label);
        JPanel panel = new JPanel();
        FlowLayout f1 = new FlowLayout();
        f1.setVgap(0);
        f1.setHgap(0);
        f1.setAlignment(FlowLayout.LEFT);
        panel.setLayout(f1);
        add(panel);
        // Registered before any selection change, so every change shows the terms and average-days
        // widgets for None and hides them for Invoice or Line Item.
        txtNone.addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
          {
            lbPrintCustomerTerms.setVisible(txtNone.isSelected());
            cbPrintCustomerTerms.setVisible(txtNone.isSelected());
            lbPrintAvgDaysToPay.setVisible(txtNone.isSelected());
            cbPrintAvgDaysToPay.setVisible(txtNone.isSelected());
          }
        });
        txtNone.setText(AccountingUtil.getString("ARAgingControlPane.None"));
        // Selecting None here fires the listener above, so the four terms/average widgets start
        // visible.
        txtNone.setSelected(true);
        buttonGroup.add(txtNone);
        panel.add(txtNone);
        // A ButtonGroup ignores a request to deselect its selected button, so if the parent's None
        // is off, None stays selected until Invoice or Line Item below is set. Setting one of them
        // fires the listener again and hides the widgets.
        txtNone.setSelected(parent.getUpPane().getTxtNone().isSelected());

        txtInvoice.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.Invoice"));
        buttonGroup.add(txtInvoice);
        panel.add(txtInvoice);
        txtInvoice.setSelected(parent.getUpPane().getTxtInvoice().isSelected());

        txtLineItem.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.LineItem"));
        buttonGroup.add(txtLineItem);
        panel.add(txtLineItem);
        txtLineItem.setSelected(parent.getUpPane().getTxtLineItem().isSelected());
      }
      
      if (true)
      {
        // Added after the detail row so they appear beneath it. Their visibility depends on the
        // listener calls made above.
        this.add(lbPrintCustomerTerms);
        this.add(cbPrintCustomerTerms);
        this.add(lbPrintAvgDaysToPay);
        this.add(cbPrintAvgDaysToPay);
      }

      if (true)
      {
        JLabel label = new JLabel();
        label.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.Language") + " ");
        add(label);
        add(txtLanguage);
      }

	   if (true)
	   {
	  	JLabel label = new JLabel();
	    label.setText(AccountingUtil.getString("ARAgingReportPrintSettingPane.PrintRange") + " ");
	    add(label);
	  	add(rangePane);
	   }
    }
    
    // Read here and not at print time, so later paging changes on the parent are not reflected.
    pageLength = this.parent.getList().getPagingPane().getPageLength();

    {
      // The layout is set after the pairs were added. The empty label before the note panel keeps
      // the label-then-field pairing.
      setLayout(new TableLayout());
      JPanel panel = new JPanel();
      panel.setLayout(new BorderLayout());
      add(new JLabel(""));
      add(panel);
      JLabel label = new JLabel();
      label.setText(note);
      panel.add(label);
    }
  }
  
  @Override
  public String getPrintFileName()
  {
    // A constant base name, the same for every print of this report.
    return "AccountsReceivableAgingReport";
  }
  
  /**
   * Nothing is validated and the result is always true. The date is read even when the as-of box
   * is unchecked, so callers must check isAsof themselves.
   */
  public boolean checkInputAndGetData() throws Exception
  {
    this.includeIds = txtInclude.getIDs();
    this.excludeIds = txtExclude.getIDs();
    this.showSubaddress = txtshowSubaddress.isSelected();
    this.isAsof = txtAsof.isSelected();
    this.asDate = txtDate.getSelectedDate();
    
    return true;
  }

  public Locale getSelectedLocale()
  {
    // Read live from the combo box, not captured by checkInputAndGetData like the other outputs.
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle()
  {
    return AccountingUtil.getString("ARAgingReportPrintSettingPane.AccountsReceivableSummaryAgingReport");
  }

  public JRadioButton getTxtInvoice()
  {
    return txtInvoice;
  }

  /**
   * Replaces only the field. The new button is not added to the panel or the button group, which
   * keep the original one.
   */
  public void setTxtInvoice(JRadioButton txtInvoice)
  {
    this.txtInvoice = txtInvoice;
  }

  public JRadioButton getTxtLineItem()
  {
    return txtLineItem;
  }

  public void setTxtLineItem(JRadioButton txtLineItem)
  {
    this.txtLineItem = txtLineItem;
  }

  public JRadioButton getTxtNone()
  {
    return txtNone;
  }

  public void setTxtNone(JRadioButton txtNone)
  {
    this.txtNone = txtNone;
  }

  public Date getAsDate()
  {
    return asDate;
  }

  public void setAsDate(Date asDate)
  {
    this.asDate = asDate;
  }

  public String[] getExcludeIds()
  {
    return excludeIds;
  }

  public void setExcludeIds(String[] excludeIds)
  {
    this.excludeIds = excludeIds;
  }

  public String[] getIncludeIds()
  {
    return includeIds;
  }

  public void setIncludeIds(String[] includeIds)
  {
    this.includeIds = includeIds;
  }

  public boolean isAsof()
  {
    return isAsof;
  }

  public void setAsof(boolean isAsof)
  {
    this.isAsof = isAsof;
  }

  /**
   * The range pane built in the constructor from the parent's current page and page count.
   */
  public PrintListSettingUI.PrintRangePane getRangePane()
  {
    return rangePane;
  }

  /**
   * The page length captured in the constructor, not the value at call time.
   */
  public int getPageLength()
  {
    return pageLength;
  }

  public boolean isShowSubaddress()
  {
    return showSubaddress;
  }

  public void setShowSubaddress(boolean showSubaddress)
  {
    this.showSubaddress = showSubaddress;
  }
}

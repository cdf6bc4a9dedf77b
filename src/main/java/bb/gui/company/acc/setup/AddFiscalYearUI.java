/*
 * Collects a fiscal year's name, start date, end date and whether to split it into GL months, then
 * checks the input on OK and builds the result. In update mode the constructor copies the year
 * selected in a PageFiscalYearPane into the fields, and OK writes into that same object; otherwise
 * the current calendar year is proposed and OK builds a new object with status OPEN.
 * createGlMonths builds the month list only when the period box is checked, and cancel clears both
 * results. The dialog is application modal, so setVisible blocks until OK or cancel disposes it.
 */
package bb.gui.company.acc.setup;

import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal dialog that adds a fiscal year, or updates the one selected in the fiscal year page. With
 * "account periods" checked, the year is cut into calendar months, one GL month each. After
 * setVisible returns, getResult holds the year (null when cancelled) and getGlMonthList its
 * periods.
 */
public class AddFiscalYearUI extends JDialog {

    JTextField txtFiscalYear = new JTextField();

    JDatePicker txtStartDate = new JDatePicker();

    JDatePicker txtEndDate = new JDatePicker();

    JCheckBox cbAcctPeriod = new JCheckBox(CompanySettingsUtil.getString("AddFiscalYearUI.AccountPeriod"));

    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|ok,cancel");

    /**
     * The year being updated; null when adding or when the parent offered no selected year.
     */
    private FiscalYearSettingsVO vo = null;

    /**
     * Set only when OK passes its checks; cancel resets it to null.
     */
    private FiscalYearSettingsVO result = null;

    /**
     * Filled only when the period box is checked at OK; otherwise null.
     */
    private List<GlMonthVO> glMonthList = null;

    private boolean isUpdate = false;

    /**
     * In update mode the year selected in parent's table is edited; parent may be null to add.
     */
    public AddFiscalYearUI(Component parent, boolean isUpdate) {
        // The owner window is found from parent, and the dialog blocks input to every window of
        // the application while open.
        super(ClientUtil.getWindowForComponent(parent), Dialog.ModalityType.APPLICATION_MODAL);
        this.isUpdate = isUpdate;
        setTitle(CompanySettingsUtil.getString(isUpdate ? "AddFiscalYearUI.UpdateFiscalYear" : "AddFiscalYearUI.AddFiscalYear"));
        JPanel mainPane = new JPanel(new GridLayout(4, 2, 5, 5));
        mainPane.add(new JLabel(CompanySettingsUtil.getString("AddFiscalYearUI.FiscalYear")));
        mainPane.add(txtFiscalYear);
        mainPane.add(new JLabel(CompanySettingsUtil.getString("AddFiscalYearUI.StartDate")));
        mainPane.add(txtStartDate);
        mainPane.add(new JLabel(CompanySettingsUtil.getString("AddFiscalYearUI.EndDate")));
        mainPane.add(txtEndDate);
        mainPane.add(cbAcctPeriod);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(mainPane, BorderLayout.CENTER);
        getContentPane().add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ok_Action();
            }
        });
        buttonPane.getCancelButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                result = null;
                glMonthList = null;
                dispose();
            }
        });
        // In update mode with a PageFiscalYearPane parent whose selection is not a fiscal year,
        // neither branch fills the fields, so they start empty and OK builds a new object.
        if (isUpdate && parent instanceof PageFiscalYearPane) {
            Object o = ((PageFiscalYearPane) parent).getTable().getSelectedObject();
            if (o instanceof FiscalYearSettingsVO) {
                setVO((FiscalYearSettingsVO) o);
            }
        } else {
            setYear(new Date());
        }
        pack();
        setLocationRelativeTo(parent);
    }

    private void setVO(FiscalYearSettingsVO vo) {
        this.vo = vo;
        txtFiscalYear.setText(vo.getFy());
        // The year name cannot change on update; only the dates and periods can.
        txtFiscalYear.setEditable(false);
        txtStartDate.setSelectedDate(vo.getStartDate());
        txtEndDate.setSelectedDate(vo.getEndDate());
        // The box starts checked only when the existing year already has periods.
        cbAcctPeriod.setSelected(vo.getAcctPeriod() != null && vo.getAcctPeriod().size() > 0);
    }

    /**
     * Proposes the calendar year of the date: January 1st to December 31st.
     */
    public void setYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        txtFiscalYear.setText(String.valueOf(year));
        // Clearing zeroes the time fields, which set(year, month, day) leaves alone; for 2026 the
        // dates become 1 Jan 2026 00:00 and 31 Dec 2026 00:00 instead of carrying the current time
        // of day.
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        txtStartDate.setSelectedDate(c.getTime());
        c.set(year, Calendar.DECEMBER, 31);
        txtEndDate.setSelectedDate(c.getTime());
    }

    public void setUseAccountPeriod(boolean use) {
        cbAcctPeriod.setSelected(use);
    }

    public boolean isUseAccountPeriod() {
        return cbAcctPeriod.isSelected();
    }

    private void ok_Action() {
        String fy = txtFiscalYear.getText().trim();
        Date start = txtStartDate.getSelectedDate();
        Date end = txtEndDate.getSelectedDate();
        if (fy.length() == 0) {
            CommonUI.showInputRequied(txtFiscalYear, CompanySettingsUtil.getString("AddFiscalYearUI.FiscalYear"));
            return;
        }
        // Start must be strictly before end: equal dates are rejected, as is an unset date.
        if (start == null || end == null || !start.before(end)) {
            CommonUI.showMessage(this, CompanySettingsUtil.getString("PageFiscalYearPane.startdatebiggerthanenddate"));
            return;
        }
        // On update the selected object is edited in place; otherwise a new one is built.
        FiscalYearSettingsVO newVO = isUpdate && vo != null ? vo : new FiscalYearSettingsVO();
        newVO.setFy(fy);
        newVO.setStartDate(start);
        newVO.setEndDate(end);
        // An existing year keeps its status; only a year with no status starts as OPEN.
        if (newVO.getStatus() == null) {
            newVO.setStatus("OPEN");
        }
        // With the box unchecked, getGlMonthList stays null and the year gets an empty period set,
        // which drops any periods an updated year had.
        glMonthList = null;
        if (cbAcctPeriod.isSelected()) {
            glMonthList = createGlMonths(start, end);
            // LinkedHashSet keeps the months in date order.
            newVO.setAcctPeriod(new LinkedHashSet<GlMonthVO>(glMonthList));
        } else {
            newVO.setAcctPeriod(new LinkedHashSet<GlMonthVO>());
        }
        result = newVO;
        dispose();
    }

    /**
     * One GL month per calendar month from start to end; the first and last are cut at the start
     * and end dates. The month year is the month code, such as "JAN26", that the GL month lists use.
     */
    private List<GlMonthVO> createGlMonths(Date start, Date end) {
        List<GlMonthVO> list = new ArrayList<GlMonthVO>();
        SimpleDateFormat format = new SimpleDateFormat("MMMyy", ClientConst.DEFAULT_LOCALE);
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        // Example: start 15 Jan 2026 and end 10 Mar 2026 give 15–31 Jan, 1–28 Feb and 1–10 Mar;
        // the loop stops once the calendar reaches 1 Apr, which is after end.
        while (!c.getTime().after(end)) {
            Date monthStart = c.getTime();
            // Moves to the last day of the current month and keeps the time of day.
            c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date monthEnd = c.getTime().after(end) ? end : c.getTime();
            GlMonthVO month = new GlMonthVO();
            month.setMonthYear(format.format(monthStart).toUpperCase());
            month.setStartMonth(monthStart);
            month.setEndMonth(monthEnd);
            month.setStatus("OPEN");
            list.add(month);
            // The day after a month's last day is the first day of the next month, where the next
            // period starts.
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public FiscalYearSettingsVO getResult() {
        return result;
    }

    public List<GlMonthVO> getGlMonthList() {
        return glMonthList;
    }
}

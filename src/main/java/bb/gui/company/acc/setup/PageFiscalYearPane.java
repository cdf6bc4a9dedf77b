/*
 * Lists every fiscal year from the accounting server in an editable table and lets the user add,
 * update, delete or re-status rows, each change going straight to the server. After every
 * successful change, initData reloads the whole table and reruns checkError, which rebuilds the
 * alarm list from scratch. The checks flag a missing or duplicated current year, unknown statuses,
 * a closed current year, open years that come before it and every overlapping pair of years. The
 * init flag, fixed at construction, is passed along with deletes and forces the accounting-period
 * option on when updating.
 */
package bb.gui.company.acc.setup;

import bb.common.FiscalYearSettingsVO;
import bb.common.GlMonthVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.AlarmSeverity;
import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;

public class PageFiscalYearPane extends SetupPane{

    private boolean init = false;
    /**
     * Rows whose status is exactly "PERMANENT CLOSED" cannot be edited. The comparison is
     * case-sensitive, so every other status stays editable, including other casings of that text.
     */
    private HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CompanyFiscalYear.xml"){

        @Override
        protected boolean hasEditPermission(BB2Node node) {
            FiscalYearSettingsVO result = (FiscalYearSettingsVO)node.getUserObject();
            return !result.getStatus().equals("PERMANENT CLOSED");
        }

    };

    public PageFiscalYearPane(SetupUI setupUI){
        this(setupUI, false);
    }

    public PageFiscalYearPane(SetupUI setupUI, boolean init){
        super(setupUI);
        this.init = init;
        initComponent();
        initData();
    }

    /**
     * Any server failure is shown as a critical alarm rather than a dialog, including one thrown
     * by the current-year lookup inside checkError. Because the data box is cleared first, a
     * failed fetch leaves the table empty.
     */
    private void initData(){
        table.getDataBox().clear();
        try{
            Collection<FiscalYearSettingsVO> result = AccountingServerActionManager.getInstance().findAllFiscalYearSettings(0, Integer.MAX_VALUE);
            table.installTableData(result);
            checkError(result);
        } catch(ServerActionException ex){
            ExceptionWorker worker = new ExceptionWorker(ex);
            addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
        }
    }

    /**
     * Rebuilds the alarms in five passes over the same collection, so alarms appear in pass order.
     * Each isCurrentFiscalYear call asks the server for the current year again, and a failure
     * there leaves this method as ServerActionException.
     */
    private void checkError(Collection<FiscalYearSettingsVO> result) throws ServerActionException{
        clearAlarm();
        FiscalYearSettingsVO currentFiscalYearVO = null;
        Iterator<FiscalYearSettingsVO> it = result.iterator();
        while(it.hasNext()){
            FiscalYearSettingsVO vo = it.next();
            // Keeps the first row that matches the current year. Each further match raises its own
            // critical alarm naming both years, so three matches give two alarms.
            if(isCurrentFiscalYear(vo)){
                if(currentFiscalYearVO == null){
                    currentFiscalYearVO = vo;
                } else{
                    addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.CurrentFiscalYear", new String[]{vo.getFy(), currentFiscalYearVO.getFy()}), AlarmSeverity.CRITICAL);
                }
            }
        }
        // Also covers an empty list and a server with no current year. In either case this is the
        // only alarm from the first pass.
        if(currentFiscalYearVO == null){
            addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.Cannotfindcurrentfiscalyear"), AlarmSeverity.CRITICAL);
        }
        // The status check is case-insensitive, so "open" passes here. A null status raises this
        // alarm, since equalsIgnoreCase(null) returns false.
        it = result.iterator();
        while(it.hasNext()){
            FiscalYearSettingsVO vo = it.next();
            String status = vo.getStatus();
           if(!"OPEN".equalsIgnoreCase(status) && !"CLOSED".equalsIgnoreCase(status) &&!"PERMANENT CLOSED".equalsIgnoreCase(status)){
                addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.statuswrong", new String[]{vo.getFy(), status, "OPEN", "CLOSED", "PERMANENT CLOSED"}), AlarmSeverity.CRITICAL);
            }
        }
        // the current fiscal year should not be closed; open years before it are flagged as over
        it = result.iterator();
        while(it.hasNext()){
            FiscalYearSettingsVO vo = it.next();
            if(isCurrentFiscalYear(vo)){
                // Only a plain "CLOSED" status raises this MAJOR alarm. A current year marked
                // "PERMANENT CLOSED" does not.
                if(vo.getStatus().equalsIgnoreCase("CLOSED")){
                    addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.Fiscalyeariscurrentfiscalyear", vo.getFy()), AlarmSeverity.MAJOR);
                }
            } else if(currentFiscalYearVO != null && (vo != null && vo.getStatus() != null) && (currentFiscalYearVO.getStartDate() != null && vo.getStatus().equalsIgnoreCase("OPEN"))){
                if(vo.getStartDate().before(currentFiscalYearVO.getStartDate())){
                    addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.Fiscalyearisover", vo.getFy()), AlarmSeverity.WARNING);
                }
            }
        }
        // Copies the collection into a Vector for indexed access. The nested loops then visit each
        // unordered pair once, so four years give six comparisons and each overlapping pair raises
        // one alarm.
        Vector years = new Vector<FiscalYearSettingsVO>(result);
        for(int i = 0; i < years.size(); i++){
            FiscalYearSettingsVO vo1 = (FiscalYearSettingsVO) years.get(i);
            for(int j = i + 1; j < years.size(); j++){
                FiscalYearSettingsVO vo2 = (FiscalYearSettingsVO) years.get(j);
                // Start and end dates must be non-null for every row, or this throws. A pair
                // counts as overlapping when either year's start or end lies strictly inside the
                // other, or both bounds are identical.
                boolean containVo1StartDate = vo1.getStartDate().after(vo2.getStartDate()) && vo1.getStartDate().before(vo2.getEndDate());
                boolean containVo1EndDate = vo1.getEndDate().after(vo2.getStartDate()) && vo1.getEndDate().before(vo2.getEndDate());
                boolean containVo2StartDate = vo2.getStartDate().after(vo1.getStartDate()) && vo2.getStartDate().before(vo1.getEndDate());
                boolean containVo2EndDate = vo2.getEndDate().after(vo1.getStartDate()) && vo2.getEndDate().before(vo1.getEndDate());
                // Compares millisecond values, because two different Date objects holding the same
                // instant must count as equal. A year that ends exactly when the next one starts
                // is not flagged, since every containment test is strict.
                boolean sameStartTime = vo1.getStartDate().getTime() == vo2.getStartDate().getTime();
                boolean sameEndTime = vo1.getEndDate().getTime() == vo2.getEndDate().getTime();
                // Example: vo1 running Jan 1 to Dec 31 and vo2 running Jun 1 to May 31 overlap
                // because vo1's end is inside vo2. A vo2 wholly inside vo1 is caught whatever the
                // list order.
                if(containVo1StartDate || containVo1EndDate || containVo2StartDate || containVo2EndDate || (sameStartTime && sameEndTime)){
                    addAlarm(CompanySettingsUtil.getString("PageFiscalYearPane.Fiscalyearoverlap", new String[]{vo1.getFy(), vo2.getFy()}), AlarmSeverity.CRITICAL);
                }
            }
        }
        // Checked only after all passes, so the OK line appears only when no pass added an alarm.
        // It reuses the currency pane's message key, and its severity is null.
        if(!this.hasAlarm()){
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }

    /**
     * The update button is registered with the table through setUpdateButton. The delete button
     * starts disabled and is enabled whenever at least one row is selected.
     */
    private void initComponent(){
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        AddButton btnAdd = new AddButton();
        btnAdd.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e){
                addFiscalYear();
            }
        });
        buttonPane.add(btnAdd);
        BB2UIButton btnUpdate = new BB2UIButton();
        table.setUpdateButton(btnUpdate);
        btnUpdate.setText(BB2Translator.getString("UpdateButton.Update"));
        btnUpdate.setIcon(IconStore.UPDATE_ICON);
        btnUpdate.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e){
                updateFiscalYear();
            }
        });
        buttonPane.add(btnUpdate);
        final DeleteButton btnRemove = new DeleteButton();
        buttonPane.add(btnRemove);
        btnRemove.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e){
                deleteFiscalYear();
            }
        });
        btnRemove.setEnabled(false);
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener(){

            public void selectionChanged(DataBoxSelectionEvent dataBoxSelectionEvent){
                btnRemove.setEnabled(!table.getDataBox().getSelectionModel().isEmpty());
            }
        });
        JPanel tablePane = new JPanel(new BorderLayout());
        tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
        tablePane.add(buttonPane, BorderLayout.SOUTH);

        centerPane.add(new JLabel(CompanySettingsUtil.getString("PageFiscalYearPane.FiscalYear")));
        centerPane.add(tablePane);
        // Any element property whose name ends with "bb2.status" sends that row's VO to the server
        // at once through updateStatus, followed by a full reload. This listener saves no other
        // property.
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){

            public void propertyChange(PropertyChangeEvent evt){
                if(evt.getPropertyName().endsWith("bb2.status")){
                    FiscalYearSettingsVO vo = (FiscalYearSettingsVO) ((Element) evt.getSource()).getUserObject();
                    updateStatus(vo);
                }
            }
        });
    }

    /**
     * Deletes the selected rows one at a time, first on the server with the init flag and then
     * from the table. If a server call fails, the error is shown, later rows are not processed and
     * initData is skipped. The table then lacks the rows already removed until the next reload.
     */
    private void deleteFiscalYear(){
        int answer = CommonUI.showWarningConfirm(this, CompanySettingsUtil.getString("PageFiscalYearPane.Deleteselectedfiscalyear"), JOptionPane.YES_NO_OPTION);
        if(answer == JOptionPane.YES_OPTION){
            Collection elements = table.getDataBox().getSelectionModel().getAllSelectedElement();
            if(elements != null){
                try{
                    Iterator it = elements.iterator();
                    while(it.hasNext()){
                        Element element = (Element) it.next();
                        FiscalYearSettingsVO vo = (FiscalYearSettingsVO) element.getUserObject();
                        AccountingServerActionManager.getInstance().deleteFiscalYearSetting(vo, init);
                        table.getDataBox().removeElement(element);
                    }
                    initData();
                } catch(ServerActionException ex){
                    ClientUtil.showException(this, ex);
                }
            }
        }
    }

    /**
     * Sends the whole VO, not only its status, and reloads on success. On failure, the edited
     * value stays in the table.
     */
    private void updateStatus(FiscalYearSettingsVO vo){
        try{
            AccountingServerActionManager.getInstance().updateFiscalYearSettings(vo);
            initData();
        } catch(ServerActionException ex){
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Opens the dialog in add mode (second argument false) and reads its results once setVisible
     * returns. The period check runs only when the accounting-period box is ticked and a period
     * list came back. A null getResult saves nothing.
     */
    private void addFiscalYear(){
        AddFiscalYearUI ui = new AddFiscalYearUI(this, false);
        ui.setVisible(true);
        List<GlMonthVO> glResult = ui.getGlMonthList();
        if(ui.cbAcctPeriod.isSelected() && glResult != null){
            Iterator it = glResult.iterator();
            while(it.hasNext()){
                GlMonthVO glVo = (GlMonthVO) it.next();
                // A period whose start is after its end shows a message and the fiscal year is
                // not saved.
                if(glVo.getStartMonth().after(glVo.getEndMonth())){
                    JOptionPane.showMessageDialog(this, CompanySettingsUtil.getString("PageFiscalYearPane.startdatebiggerthanenddate"));
                    return;
                }
            }
        }
        FiscalYearSettingsVO result = ui.getResult();
        try{
            if(result != null){
                AccountingServerActionManager.getInstance().addFiscalYearSettings(result);
                initData();
            }
        } catch(ServerActionException ex){
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Does nothing unless exactly one row is selected. The dialog opens in update mode, and during
     * initial setup its accounting-period box is pre-ticked, so the period check below applies
     * unless the user clears it.
     */
    private void updateFiscalYear(){
        if(table.getDataBox().getSelectionModel().size() == 1){
            AddFiscalYearUI ui = new AddFiscalYearUI(this, true);
            if(init){
                ui.cbAcctPeriod.setSelected(true);
            }
            ui.setVisible(true);
            List<GlMonthVO> glResult = ui.getGlMonthList();
            if(ui.cbAcctPeriod.isSelected() && glResult != null){
                Iterator it = glResult.iterator();
                while(it.hasNext()){
                    GlMonthVO glVo = (GlMonthVO) it.next();
                    if(glVo.getStartMonth().after(glVo.getEndMonth())){
                        JOptionPane.showMessageDialog(this, CompanySettingsUtil.getString("PageFiscalYearPane.startdatebiggerthanenddate"));
                        return;
                    }
                }
            }
            FiscalYearSettingsVO result = ui.getResult();
            if(result != null){
                try{
                    AccountingServerActionManager.getInstance().updateFiscalYearSettings(result);
                    initData();
                } catch(ServerActionException ex){
                    ClientUtil.showException(this, ex);
                }
            }
        }
    }

    /**
     * Fetches the current year from the server on every call and matches rows by getFy equality. A
     * null row, or no current year on the server, gives false.
     */
    private boolean isCurrentFiscalYear(FiscalYearSettingsVO vo) throws ServerActionException{
        if(vo == null){
            return false;
        }
        FiscalYearSettingsVO fy = AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
        if(fy == null){
            return false;
        } else{
            return vo.getFy().equals(fy.getFy());
        }
    }

    public String getTitle(){
        // Reuses the table's label text with its trailing colon removed.
        return StringUtil.removeLastColon(CompanySettingsUtil.getString("PageFiscalYearPane.FiscalYear"));
    }

    public String getDescription(){
        return CompanySettingsUtil.getString("PageFiscalYearPane.SetupFiscalYearforthecompany");
    }

    /**
     * @return always true.
     */
    public boolean commit() throws Exception{
        return true;
    }

    /**
     * Gives callers the same table instance, including its data box and selection model.
     */
    public HyperElementTable getTable(){
        return table;
    }
}

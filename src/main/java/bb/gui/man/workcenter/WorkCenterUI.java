/*
 * Shows one work center record in a read-only detail window, with a copy button and an edit button
 * that hands the record over to an update view. The vo field holds the current record and is
 * shared by every action. retrieveVO loads it from the server, and setVO pushes it into the
 * general pane, the tab area and the tables. Printing, copying and editing all read from vo.
 * Copying does nothing until a record is loaded, and the edit handler dereferences vo directly.
 */
package bb.gui.man.workcenter;

import bb.common.BB2Util;
import bb.common.EquipmentListResult;
import bb.common.WorkCenterVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.equipment.EquipmentListResultTable;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

@SuppressWarnings("unchecked")
public class WorkCenterUI extends ClientUI implements DetailUI,
        PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    /**
     * The comma-separated spec names the window buttons. The update button and the lookup pane are
     * taken from this pane later, and setVO writes the work center id into the lookup pane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory
            .createButtonPane("help,print,refresh,edit,lookup|close");
    /**
     * Current record. It is null until setVO or retrieveVO assigns it, and copyWcgAction returns
     * early while it is null.
     */
    WorkCenterVO vo = null;
    JPanel centerPane = new JPanel();
    BorderLayout centerPaneLayout = new BorderLayout();
    /**
     * False builds the general pane in view mode, so its fields are read-only and the equipment
     * browser pane is used instead of the pick pane.
     */
    WorkCenterUIGeneralPane generalPane = new WorkCenterUIGeneralPane(false);
    String addWcg = ManufacturingUtil.getString("WorkCenterUI.AddWCG");
    JButton btnCopyWcg = new BB2UIButton(ManufacturingUtil.getString("WorkCenterActionManager.CopyWorkCenter"), IconStore.COPY_ICON);
    /**
     * With isEditable false, the vendor table gets no check or price column, and its default
     * vendor column is a read-only boolean display.
     */
    WorkCenterVendorTable vendorTable = new WorkCenterVendorTable(false);
    EquipmentListResultTable equipmentTable = new EquipmentListResultTable();
    /**
     * Rows are the member work centers of a group. setVO also sums their work loads into the total
     * shown under this table.
     */
    WorkCenterItemsTable table = new WorkCenterItemsTable();
    /**
     * setVO empties this pane and adds exactly one tab on each call.
     */
    JTabbedPane tab = new JTabbedPane();

    /**
     * init must run first, because the highlight and window setup act on components that init
     * places.
     */
    public WorkCenterUI() {
        init();
        ClientUtil.setHighlightComponent(generalPane.txtID);
        ClientUtil.setupWindow(this);
    }

    private void init() {
        this.setLayout(layout);
        this.setTitle(ManufacturingUtil.getString("WorkCenterUI.Title"));
        centerPane.setLayout(centerPaneLayout);
        centerPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        // Edit opens the update view for the current work center id as a tab of the main window,
        // then disposes this window. It reads vo without a null check, so a record must already be
        // loaded.
        windowButtonPane.getUpdateButton().addActionListener(
                new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    AbstractMainUI.getInstance().showTab(
                            WorkCenterActionManager.createUpdateUI(
                            WorkCenterUI.this, WorkCenterUI.this.vo
                            .getWorkCenterId()));
                    WorkCenterUI.this.dispose();
                }
            });
        // The copy button goes on the left part of the window button pane, apart from the standard
        // buttons.
        windowButtonPane.getLeftButtonPane().add(btnCopyWcg);
        centerPane.add(generalPane, BorderLayout.NORTH);
        centerPane.add(tab, BorderLayout.CENTER);
        btnCopyWcg.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                copyWcgAction();
            }
        });
    }

    /**
     * Opens an add dialog around a copy pane built from the current record, shown as a main window
     * tab. Nothing happens when no record is loaded.
     */
    public void copyWcgAction() {
        if (vo == null) {
            return;
        }
        AbstractMainUI.getInstance().showTab(
                AddUI.createAddDialog(new WorkCenterCopyPane(vo),
                ManufacturingUtil.getString("WorkCenterActionManager.CopyWorkCenter")));
    }

    /**
     * retrieve VO from Back
     *
     * @return WorkCenterVO
     * @param key Object
     * @throws ServerActionException
     */
    @Override
    public Object retrieveVO(Object key)
            throws ServerActionException {
        // A null key means reload the current record by its own id. Any other key is cast to
        // String and used as the work center id.
        String pk = null;
        if (key == null) {
            pk = vo.getWorkCenterId();
        } else {
            pk = (String) key;
        }
        WorkCenterVO tempvo = ManServerActionManager
                .getInstance().getWorkCenterById(pk);
        // The cached vo is replaced only when the server finds the record. On a null result this
        // returns null and keeps the previous record.
        if (tempvo != null)
        {
            vo = tempvo;
            return vo;
        }
        return null;
    }

    /**
     * get Template generator
     *
     * @return WorkCenterPrintGenerator
     */
    @Override
    public TemplateGenerator getConcretGenerator() {
        // The generator is built from vo at call time, so a print reflects the last loaded record.
        return new WorkCenterPrintGenerator(vo);
    }

    /**
     * get Printable setting pane
     *
     * @return DefaultPrintSettingPane
     */
    @Override
    public PrintSettingPane getConcretSettingPane() {
        return new DefaultPrintSettingPane(this, true);
    }

    /**
     * Template Print Data
     *
     * @return Object[]
     */
    @Override
    public Object[] getTemplatePrintData() {
        return null;
    }

    /**
     * The lookup text is passed through unchanged as the primary key, which retrieveVO then casts
     * to String.
     */
    @Override
    public Object getLookUpPK(String text) {
        return text;
    }

    /**
     * set the valueobject data to the componets
     *
     * @param vo WorkCenterVO
     */
    public void setVO(WorkCenterVO vo) {
        // The field is assigned before the null check. A null argument clears the reference but
        // leaves the components showing the previous record.
        this.vo = vo;
        if (vo == null) {
            return;
        }
        // Keeps the lookup pane in step with the displayed record, so a refresh or new lookup
        // starts from this id.
        windowButtonPane.getLookUpPane().setLookupText(vo.getWorkCenterId());
        this.setTitle(vo.getWorkCenterId() + " "
                + ManufacturingUtil.getString("WorkCenterUI.WorkCenterProperties"));
        generalPane.txtID.setText(vo.getWorkCenterId());
        generalPane.txtDepartment.setText(vo.getDepartment());
        generalPane.txtDescription.setText(vo.getDescription());
        generalPane.txtGroup.setText(vo.getWorkCenterGroupId());
        generalPane.txtPerWeek.setText(ClientUtil.getNumberString(vo
                .getDaysPerWeek()));
        generalPane.txtCU.setSelectedCompanyUnitID(vo
                .getCostCenter());
        generalPane.cbWorkCenterType.setSelectedItem(vo.getWorkCenterType());
        generalPane.txtMachineQty
                .setText(ClientUtil.getStringNumber(String.valueOf(vo.getMachineQty())));
        generalPane.txtMachinePerformance.setText(ClientUtil
                .getStringNumber(String.valueOf(vo.getMachinePerformance())));
        generalPane.txtHoursPerDayMachine.setText(ClientUtil
                .getStringNumber(String.valueOf(vo.getMachineHoursPerDay())));
        generalPane.txtMachinePay
                .setText(ClientUtil.getStringNumber(String.valueOf(vo.getMachinePay())));
        generalPane.txtWorkerQty.setText(ClientUtil
                .getStringNumber(String.valueOf(vo.getWorkerQty())));
        generalPane.txtWorkerPerformance.setText(ClientUtil
                .getStringNumber(String.valueOf(vo.getWorkerPerformance())));
        generalPane.txtHoursPerDayWorker.setText(ClientUtil
                .getStringNumber(String.valueOf(vo.getWorkerHoursPerDay())));
        generalPane.txtWorkerPay.setText(ClientUtil.getStringNumber(String.valueOf(vo
                .getWorkerPay())));
        // Weekly hours are hours per day times days per week, and the value is round-tripped
        // through String.valueOf so any numeric getter type converts. For example, 8 hours and 5
        // days gives 40.0, which getStringNumber then formats.
        float weekHours = 0;
        weekHours = Float.valueOf(String.valueOf(vo.getMachineHoursPerDay())) * Float.valueOf(String.valueOf(vo.getDaysPerWeek()));
        generalPane.txtHoursPerWeekMachine.setText(ClientUtil.getStringNumber(String.valueOf(weekHours)));
        weekHours = Float.valueOf(String.valueOf(vo.getWorkerHoursPerDay())) * Float.valueOf(String.valueOf(vo.getDaysPerWeek()));
        generalPane.txtHoursPerWeek.setText(ClientUtil.getStringNumber(String.valueOf(weekHours)));
        generalPane.txtEquipmentID.setText(vo.getEquipmentID());
        if (vo.getEquipment() != null) {
            generalPane.txtEquipmentDescription.setText(vo.getEquipment()
                    .getDescription());
        } else {
            generalPane.txtEquipmentDescription.setText("");
        }
        // The group indicator is true only when the flag is non-null and non-empty.
        generalPane.txtIsGroup.setValue(vo.getWorkCenterGroupFlag() != null
                && !"".equalsIgnoreCase(vo.getWorkCenterGroupFlag()));

        // The member work center panel is rebuilt on each call, with the work load total placed
        // under the table on the right.
        JPanel paneWorkcenter = new JPanel(new BorderLayout());
        paneWorkcenter.add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel paneTotal = new JPanel(new BorderLayout());
        JLabel labWorkLoad = new JLabel(GeneralUtil.getString("WorkCenterUI.WorkLoadTotal"));
        DisplayTextField txtWorkLoad = new DisplayTextField(10);
        txtWorkLoad.setEditable(false);
        JPanel paneTotalleft = new JPanel(new BorderLayout());
        paneTotal.add(labWorkLoad, BorderLayout.WEST);
        paneTotal.add(txtWorkLoad, BorderLayout.CENTER);
        paneTotalleft.add(paneTotal, BorderLayout.EAST);
        paneWorkcenter.add(paneTotalleft, BorderLayout.SOUTH);
        // A group record gets the member work center tab. Any other record gets the vendor tab.
        // Each call replaces the tabs of the tabbed pane with this one tab.
        this.tab.removeAll();
        if (BB2Util.isNotEmptyString(vo.getWorkCenterGroupFlag())) {
            this.tab.addTab(ManufacturingUtil.getString("WorkCenterUI.WorkCenter"), paneWorkcenter);
        } else {
            this.tab.addTab(ManufacturingUtil.getString("WorkCenterUI.Vendors"), new JScrollPane(vendorTable));
        }
        // Both tables are loaded on every call, even though only one of them sits on a tab.
        this.vendorTable.installTableData(vo.getWorkCenterVendors());
        table.installTableData(vo.getWorkCenterItems());
        // Work load total starts at 0.00 and adds each member's load. This expects a non-null item
        // set and non-null loads. For example, 1.255 plus 2.5 gives 3.755, which rounds half up to
        // 3.76.
        BigDecimal workLoad = new BigDecimal("0.00");
        Set<WorkCenterVO> set = vo.getWorkCenterItems();
        Iterator<WorkCenterVO> iter = set.iterator();
        while (iter.hasNext()) {
            WorkCenterVO wcvo = iter.next();
            workLoad = workLoad.add(wcvo.getWorkLoad());
        }

        txtWorkLoad.setText(workLoad.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        try {
            // Asks for all equipment of this work center, from index 0 up to Integer.MAX_VALUE
            // rows. Old rows are cleared first so a previous record's equipment does not linger,
            // and a null result leaves the table empty.
            Collection<EquipmentListResult> equipments = ManServerActionManager.getInstance().findEquipmentByWorkCenterId(vo.getWorkCenterId(), 0, Integer.MAX_VALUE);
            equipmentTable.getDataBox().clear();
            if (equipments != null) {
                equipmentTable.installTableData(equipments);
            }
        } catch (ServerActionException ex) {
            // A server failure is shown in a dialog. Everything set earlier in this method stays
            // applied.
            ClientUtil.showException(this, ex);
        }
    }
}

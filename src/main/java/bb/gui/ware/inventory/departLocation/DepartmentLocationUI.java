/*
 * Shows every department location used for backflush in one table window, with Add, Edit and
 * Remove buttons under the table and a window button pane along the bottom. The table is filled
 * through setVO, which the home-page search pane feeds with the full server list. retrieveVO
 * fetches the same full list and ignores the key it is given. A selection listener keeps Edit and
 * Remove in step with the selection. Add and edit open a DepartmentLocationDialog owned by this
 * window, while remove deletes on the server first and then drops the selected rows locally.
 */
package bb.gui.ware.inventory.departLocation;

import bb.common.DepartmentLocationForBackflushVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;

public class DepartmentLocationUI extends ClientUI implements DetailUI, PrintableDetailUI {
    /**
     * Built from a spec string naming help, print, refresh and close, with a bar between print and
     * close groups; init places it along the south edge.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
    
    private DepartmentLocationTable table = new DepartmentLocationTable();
    private JButton btnAdd = new BB2UIButton(WareHouseUtil.getString("UpdateDepartmentLocationUI.Add"));
    private JButton btnEdit = new BB2UIButton(WareHouseUtil.getString("UpdateDepartmentLocationUI.Edit"));
    private JButton btnRemove = new BB2UIButton(WareHouseUtil.getString("UpdateDepartmentLocationUI.Remove"));
    /**
     * Null until getConcretSettingPane runs; getConcretGenerator passes whatever is stored here,
     * so a generator made before the setting pane receives null.
     */
    private DepartmentLocationPrintSettingPane settingPane = null;

    public DepartmentLocationUI() {
        // Layout and listeners are built first, so ClientUtil.setupWindow is applied to the
        // finished window.
        init();

        ClientUtil.setupWindow(this);
    }

    private void init() {
        JPanel tablePane = new JPanel(new BorderLayout());
        tablePane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
        // Right-aligned, gapless row holding Add, Edit and Remove under the table.
        JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        operationPane.add(btnAdd);
        operationPane.add(btnEdit);
        operationPane.add(btnRemove);
        tablePane.add(operationPane, BorderLayout.SOUTH);
        
        setTitle(WareHouseUtil.getString("DepartmentLocationUI.Title"));
        setLayout(new BorderLayout());
        add(tablePane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);

        btnAdd.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                addAction();
            }
        });
        btnEdit.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                editAction();
            }
        });
        btnRemove.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent e) {
                removeAction();
            }
        });

        // Nothing is selected when the window opens, so Edit and Remove start disabled until the
        // selection listener enables them.
        btnEdit.setEnabled(false);
        btnRemove.setEnabled(false);
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(new DataBoxSelectionListener() {

            @Override
            public void selectionChanged(DataBoxSelectionEvent e)
            {
                // Remove needs at least one selected row and Edit exactly one; for example two
                // selected rows enable Remove but disable Edit.
                List selecteds = table.getDataBox().getSelectionModel().getAllSelectedElement();
                if (selecteds.size() > 0)
                {
                    btnRemove.setEnabled(true);
                } else
                {
                    btnRemove.setEnabled(false);
                }
                if (selecteds.size() == 1)
                {
                    btnEdit.setEnabled(true);
                } else
                {
                    btnEdit.setEnabled(false);
                }
            }

            
        });
    }

    private void addAction() {
        // Unlike editAction, passes false and sets no VO before showing the dialog; this window is
        // passed as owner.
        DepartmentLocationDialog dialog = new DepartmentLocationDialog(false,this);
        dialog.setVisible(true);
    }
    
    private void editAction(){
        List<Element> result = table.getDataBox().getSelectionModel().getAllSelectedElement();
        // Repeats the selection check even though the listener normally keeps Edit disabled
        // without a selection.
        if(result== null || result.isEmpty())
        {
            CommonUI.showMessage(this, SalesUtil.getString(
                    "UWSalesOrderItemPane.NoSelectedrows"));
            return;
        }
        // Takes the last selected element; since Edit is enabled only when exactly one row is
        // selected, this is normally that row.
        DepartmentLocationForBackflushVO vo = (DepartmentLocationForBackflushVO) table.getDataBox().getLastSelectedElement().getUserObject();
        DepartmentLocationDialog dialog = new DepartmentLocationDialog(true,this);
        dialog.setVO(vo);
        dialog.setVisible(true);
    }
    
    private void removeAction(){
        List<Element> result = table.getDataBox().getSelectionModel().getAllSelectedElement();
        if(result== null || result.isEmpty())
        {
            CommonUI.showMessage(this, SalesUtil.getString(
                    "UWSalesOrderItemPane.NoSelectedrows"));
            return;
        }
        // Asks once for the whole selection rather than once per row.
        int option = CommonUI.showWarningConfirm(this,SalesUtil
                            .getString("UWSalesOrderItemPane.Selecteditemswillberemovedareyousure"),JOptionPane.YES_NO_OPTION);
        // Yes is the confirm answer; any other option leaves the table untouched.
        if(option == JOptionPane.YES_OPTION)
        {
            // Collects the user object of every selected element so a single server call deletes
            // them all.
            ArrayList<DepartmentLocationForBackflushVO> dls = new ArrayList<DepartmentLocationForBackflushVO>();
            for(Element element : result)
            {
                dls.add((DepartmentLocationForBackflushVO) element.getUserObject());
            }
            try
            {
                WarehouseServerActionManager.getInstance().deleteDepartmentLocationForBackflush(dls);
            } catch (ServerActionException e)
            {
                // On a server failure the exception is shown and the method returns, so the table
                // keeps all its rows.
                ClientUtil.showException(e);
                return;
            }
            // Rows are removed from the table only after the server call succeeded.
            table.getDataBox().removeSelectedElements();
        }else
        {
            return;
        }
    }

    /**
     * Raw list of row data handed to the table as is; a null list leaves the current rows
     * unchanged.
     */
    public void setVO(ArrayList data) {
        if (data != null) {
            table.installTableData(data);
        }
    }

    @Override
    public Object getLookUpPK(String lookUpName) {
        return null;
    }

    @Override
    public Object retrieveVO(Object pk) throws ServerActionException {
        // pk is ignored; the whole list is fetched from index 0 with Integer.MAX_VALUE as the page
        // size.
        return WarehouseServerActionManager.getInstance().findAllDepartmentLocationForBackflushs(0, Integer.MAX_VALUE);
    }

    @Override
    public TemplateGenerator getConcretGenerator()
    {
        // Uses the pane stored by the last getConcretSettingPane call, so the setting pane must be
        // created first for the generator to see its settings.
        return new DepartmentLocationPrintGenerator(this.settingPane);
    }

    @Override
    public PrintSettingPane getConcretSettingPane()
    {
        // Each call builds a new pane and replaces the stored one.
        this.settingPane = new DepartmentLocationPrintSettingPane();
        return this.settingPane;
    }

    @Override
    public Object[] getTemplatePrintData() {
        return null;
    }
}

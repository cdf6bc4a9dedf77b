/*
 * Shows the uncommitted rows of one cycle count work sheet and commits the whole sheet on the
 * server when the relabelled OK button is pressed. setVO loads the rows, title and lookup text
 * from a CycleCountWorkSheetVO. retrieveVO lets the lookup pane switch to another sheet or reload
 * the current one; it receives the typed text unchanged through getLookUpPK. The workSheetNumber
 * field is shared state: lookups update it and the commit action reads it, so the commit targets
 * whichever sheet was last set.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class CycleCountFinalCommitWorkSheetUI extends ClientUI implements DetailUI {
    HyperElementTable table = new HyperElementTable();
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,lookup|okWithoutClose,addCancel");
    JPanel mainPane = new JPanel(new BorderLayout());
    private int workSheetNumber;
    /**
     * Rows currently shown; replaced by setVO and by a successful retrieveVO.
     */
    Collection vo;
    
    public CycleCountFinalCommitWorkSheetUI() {
        initTable();
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    public void setVO(CycleCountWorkSheetVO vo) {
        // There is no null check here, so a null VO throws NullPointerException.
        this.vo = vo.getVo();
        workSheetNumber = vo.getWorkSheetNumber();
        setTitle(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.CountedPartsListforWorkSheet") + " " + workSheetNumber);
        // Keeps the lookup field in step with the sheet that is shown.
        windowButtonPane.getLookUpPane().setLookupText(workSheetNumber+"");
        table.installTableData(this.vo);
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        int workSheetNumber = 0;
        // A null key reloads the current sheet without an existence check.
        if (key == null)
            workSheetNumber = this.workSheetNumber;
        else {
            String text = (String) key;
            // Text that is not an integer makes new Integer throw NumberFormatException, which
            // this method does not catch.
            workSheetNumber = new Integer(text).intValue();
            // Existence is checked only when the number differs from the current one. An unknown
            // sheet returns null and keeps the old number.
            if (this.workSheetNumber != workSheetNumber) {
                boolean isExist = WarehouseServerActionManager.getInstance().isPhysicalWorkSheetExist(workSheetNumber);
                if (!isExist) return null;
                else {
                    this.workSheetNumber = workSheetNumber;
                }
            }
        }
        
        // The true argument is the uncommitted-only flag. Indexes 0 to Integer.MAX_VALUE fetch
        // every row.
        ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance().findCommitCycleCountListResults(workSheetNumber, true, 0, Integer.MAX_VALUE);
        if (null != vo) {
            this.vo = vo;
            return new CycleCountWorkSheetVO(vo, workSheetNumber);
        }
        return null;
    }

    public Object getLookUpPK(String text) {
        return text; 
    }

    private void init() {
          //border for mainPane
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table));
        //add listener
        windowButtonPane.getOkButton().setText(WareHouseUtil.getString("PhysicalInventoryFinalCommitWorkSheetUI.2Commit"));
        windowButtonPane.getOkButton().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // Commits by work sheet number alone; the table rows are not sent.
                            WarehouseServerActionManager.getInstance().commitCycleCount(workSheetNumber);
                            CommonUI.showSuccess(CycleCountFinalCommitWorkSheetUI.this);
                            // The window closes only after success. On failure the stack trace is
                            // printed, the error is shown and the window stays open.
                            dispose();
                        } catch (ServerActionException e1) {
                            e1.printStackTrace();
                            CommonUI.showException(CycleCountFinalCommitWorkSheetUI.this, e1);
                        }
                    }
                }
        );
    }

    private void initTable() {
        CycleCountActionManager.initCommitTable(table, false);
    }
}

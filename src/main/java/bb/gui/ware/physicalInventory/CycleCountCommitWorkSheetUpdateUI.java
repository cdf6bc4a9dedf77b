/*
 * Lets the user edit the new on-hand count and new location of the rows of one cycle count work
 * sheet, then sends those edits to the server. The constructor sets up the editable table with its
 * change listener, then the layout and the OK action. setVO must then be called to load the rows
 * and to store the work sheet number and the uncommitted-only flag. Each cell edit adds a
 * CycleCountAgent to the shared agents list. OK sends that list in one update call, then opens a
 * freshly loaded commit work sheet screen in a tab, using the stored number and flag.
 */
package bb.gui.ware.physicalInventory;

import bb.common.CycleCountAgent;
import bb.common.CycleCountListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the cycle count list results of a work sheet for updating counts and locations.
 */
public class CycleCountCommitWorkSheetUpdateUI extends ClientUI {
    HyperElementTable table = new HyperElementTable();
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();
    JPanel mainPane = new JPanel(new BorderLayout());
    /**
     * Set by setVO and used by the OK action to reload the same work sheet.
     */
    private int workSheetNumber;
    boolean showUnCommitOnly;
    /**
     * Filled by the table listener and read by the OK action.
     */
    private ArrayList<CycleCountAgent> agents =  new ArrayList<CycleCountAgent>();


    public CycleCountCommitWorkSheetUpdateUI() {
        initTable();
        init();
    }

    public void setVO(CycleCountWorkSheetVO vo) {
        // A null VO leaves the screen with no title, no rows and no window setup.
        if (vo == null ) return;
        this.workSheetNumber = vo.getWorkSheetNumber();
        this.showUnCommitOnly = vo.isShowUnCommitOnly();
        setTitle(WareHouseUtil.getString("PhysicalInventoryCommitWorkSheetUpdateUI.UpdateCountedPartsListforWorkSheet") + workSheetNumber);
        table.installTableData(vo.getVo());
        ClientUtil.setUpdateHighlightBorder(this);
        ClientUtil.setupWindow(this);
    }

    private void init() {
          //border for mainPane
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table));
        //add listener
        windowButtonPane.getOkButton().addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            // With no edits, no update call is made and the action only reloads
                            // the sheet.
                            if (!agents.isEmpty())
                            WarehouseServerActionManager.getInstance().updateCycleCount(new ArrayList<CycleCountAgent>(agents));

                            CycleCountCommitWorkSheetUI ui = new CycleCountCommitWorkSheetUI();
                            // First index 0 and maximum Integer.MAX_VALUE fetch every row in one
                            // call. The stored flag is passed again so the reloaded screen keeps
                            // the same filter.
                            ArrayList result = (ArrayList) WarehouseServerActionManager.getInstance().findCommitCycleCountListResults(workSheetNumber, showUnCommitOnly, 0, Integer.MAX_VALUE);
                            ui.setVO(new CycleCountWorkSheetVO(result, workSheetNumber, showUnCommitOnly));
                            AbstractMainUI.getInstance().showTab(ui);
                        } catch (ServerActionException e1) {
                            ClientUtil.showException(CycleCountCommitWorkSheetUpdateUI.this, e1);
                        }
                    }
                }
        );
    }

    private void initTable() {
        CycleCountActionManager.initCommitTable(table, true);
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // Only changes to the two edited columns with a non-null old value produce an
                // agent. Property names are matched ignoring case.
                if (null != evt.getOldValue() && (evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand") || evt.getPropertyName().equalsIgnoreCase("CP:bb2.newLocation"))) {
                    CycleCountAgent agent = new CycleCountAgent();
                    CycleCountListResult result = (CycleCountListResult) ((BB2Node) evt.getSource()).getUserObject();
                    // The edited field takes the event's new value and the other field is read
                    // from the row's CycleCountListResult, so each agent carries both a count and
                    // a location. For example, changing the count to 5 sends 5 together with the
                    // row's current new location.
                    if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand")) {
                        agent.setPhysicalCount((BigDecimal) evt.getNewValue());
                        agent.setLocation(result.getNewLocation());
                    } else {
                        agent.setPhysicalCount(result.getNewOnhand());
                        agent.setLocation((String) evt.getNewValue());
                    }
                    // The row's key ties the agent to the server record it updates.
                    agent.setPk(result.getPk());
                    // Removing before adding replaces any entry that CycleCountAgent equality
                    // treats as the same, so the latest edit for it is the one sent.
                    agents.remove(agent);
                    agents.add(agent);
                }
            }
        });
    }
}

/*
 * Shows a worksheet's counted parts in an editable table, collects the rows the user changes, and
 * on OK sends those changes to the server and opens a fresh commit view of the same worksheet. The
 * table listener builds one update agent per edited row into the shared agents map, and the OK
 * listener reads that map, so edits reach the server only through OK. setVO sets the worksheet
 * number, page and filter that the OK handler reuses for the reload, so it must be called before
 * OK is pressed.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryPK;
import bb.common.UpdatePhysicalInventoryAgent;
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
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PhysicalInventoryCommitWorkSheetUpdateUI extends ClientUI {

    HyperElementTable table = new HyperElementTable();

    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();

    JPanel mainPane = new JPanel(new BorderLayout());
    private int workSheetNumber;

    private int pageNumber;

    boolean showUnCommitOnly;

    /**
     * Pending edits, keyed by row primary key; a put on an existing key replaces the earlier
     * agent, so a row edited twice sends only its latest values.
     */
    private HashMap<PhysicalInventoryPK, UpdatePhysicalInventoryAgent> agents = new HashMap<PhysicalInventoryPK, UpdatePhysicalInventoryAgent>();

    public PhysicalInventoryCommitWorkSheetUpdateUI() {
        super();
        initTable();
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    /**
     * A null vo leaves the fields at their defaults (worksheet 0) and the table empty.
     */
    public void setVO(PhysicalInventoryWorkSheetVO vo) {
        if (vo == null)
            return;

        this.workSheetNumber = vo.getWorkSheetNumber();
        this.pageNumber = vo.getPageNumber();
        this.showUnCommitOnly = vo.isShowUnCommitOnly();

        setTitle(WareHouseUtil.getString("PhysicalInventoryCommitWorkSheetUpdateUI.UpdateCountedPartsListforWorkSheet")
                + workSheetNumber);
        table.installTableData(vo.getVo());

    }

    private void init() {

        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);

        add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.add(new JScrollPane(table));

        windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // The server update is skipped when nothing was edited, but the reload below
                    // still runs.
                    if (!agents.isEmpty())
                        WarehouseServerActionManager.getInstance().updatePhysicalInventory(new ArrayList<UpdatePhysicalInventoryAgent>(agents.values()));

                    PhysicalInventoryCommitWorkSheetUI ui = new PhysicalInventoryCommitWorkSheetUI();
                    // Uses the same arguments, 0 and Integer.MAX_VALUE, as the home page commit
                    // search, so the reopened view lists the rows the same way it did when first
                    // opened.
                    ArrayList result = (ArrayList) WarehouseServerActionManager.getInstance().findCommitPhysicalInventoryListResults(workSheetNumber, showUnCommitOnly, 0, Integer.MAX_VALUE);
                    ui.setVO(new PhysicalInventoryWorkSheetVO(result, workSheetNumber, pageNumber, showUnCommitOnly));
                    // The new view opens as a tab; this window is not closed here.
                    AbstractMainUI.getInstance().showTab(ui);
                }
                catch (ServerActionException e1) {
                    // A failure in either the update or the reload ends up here; the agents map is
                    // never cleared in this class, so pressing OK again resends the same edits.
                    ClientUtil.showException(PhysicalInventoryCommitWorkSheetUpdateUI.this, e1);
                }

            }
        });
    }

    private void initTable() {
        PhysicalInventoryActionManager.initCommitTable(table, true, false);
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // Only edits to the count, location or tag columns create an agent; other property
                // changes are ignored.
                if (evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand") || evt.getPropertyName().equalsIgnoreCase("CP:bb2.newLocation")
                        || evt.getPropertyName().equalsIgnoreCase("CP:bb2.tagNumber")) {
                    UpdatePhysicalInventoryAgent agent = new UpdatePhysicalInventoryAgent();
                    // All four values are read from the row, so an agent triggered by one column
                    // still carries the other two columns as they currently stand.
                    PhysicalInventoryListResult result = (PhysicalInventoryListResult) ((BB2Node) evt.getSource()).getUserObject();
                    agent.setLocation(result.getNewLocation());
                    agent.setPhysicalCount(result.getNewOnhand());
                    agent.setPk(result.getPk());
                    agent.setTagNumber(result.getTagNumber());
                    agents.remove(result);
                    agents.put(result.getPk(), agent);
                }

            }
        });
    }
}

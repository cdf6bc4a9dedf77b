/*
 * Shows one warehouse's details in a window: a general pane at the top, tabs for a transfer table
 * and a paged on-hand list, and a button bar at the bottom. The constructor only builds the
 * layout. The panes are filled when setVO receives a warehouse: it stores the warehouse, retitles
 * the window, seeds the lookup text and loads each pane. The on-hand queries, the edit button and
 * a null-key retrieveVO all read the stored warehouse's prefix, so setVO must run before any of
 * them is used.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.OnHandByLocationListUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * In this class, A MUST VALUE OBJECT NEEDS TO BE SET THEN.
 *
 *
 */

public class WarehouseUI extends ClientUI implements DetailUI {

    private WarehouseGeneralPane generalPane = new WarehouseGeneralPane(false);
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
    private WarehouseTransferTable table = new WarehouseTransferTable(false);

    // On-hand parts located in this warehouse
    private OnHandByLocationListUI onHandListUI = new OnHandByLocationListUI() {
        // Fetches one page of on-hand rows for the stored warehouse's prefix, starting at
        // firstIndex and returning up to length rows, with empty strings for the next two filters,
        // "INVENTORY", and two false flags.
        public Collection queryFromServer(int firstIndex,int length) throws ServerActionException{
            return WarehouseServerActionManager.getInstance().findPartOnhandResultsByLocate(WarehouseUI.this.vo.getWarehousePrefix(), "", "", "INVENTORY", false, false, firstIndex, length);
        }
        // Sends the same prefix, empty strings, "INVENTORY" and first false flag as
        // queryFromServer, so the total agrees with the paged rows.
        public int getTotalCount() throws ServerActionException{
            return WarehouseServerActionManager.getInstance().getPartOnhandResultsCountByLocate(WarehouseUI.this.vo.getWarehousePrefix(), "", "", "INVENTORY", false);
        }
    };

    private WarehouseVO vo = null; 
    public WarehouseUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    public void setVO(WarehouseVO vo) {
        // A null warehouse is ignored, so any previously shown warehouse and title stay in place.
        if (vo == null)
            return;
        this.vo =vo;
        
        setTitle(WareHouseUtil.getString("WarehouseUI.Title", vo.getWarehousePrefix()));
        // The prefix goes into the lookup field, and getLookUpPK returns that text unchanged, so
        // the prefix serves directly as the key that retrieveVO sends to the server.
        buttonPane.getLookUpPane().setLookupText(vo.getWarehousePrefix());
        generalPane.setVO(vo);
        table.installTableData(vo);
        // The refresh comes last, after vo is stored, because the on-hand queries read the prefix
        // from vo.
        onHandListUI.refresh();
    }

    public Object getLookUpPK(String text) {
        // No convert is needed.
        return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        String warehousePrefix = (String) key;
        // A null key falls back to the prefix of the warehouse currently shown.
        if (key == null) {
            warehousePrefix = vo.getWarehousePrefix();
        }
        return WarehouseServerActionManager.getInstance().getWarehouseByPK(warehousePrefix); 
    }

    private void init() {
        setLayout(new BorderLayout());
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        
        mainPane.add(generalPane, BorderLayout.NORTH);
        
        // There are two tabs: the transfer table wrapped in a scroll pane, and the on-hand list's
        // panel without its own title.
        JTabbedPane tab = new JTabbedPane();
        tab.addTab(WareHouseUtil.getString("WarehouseUI.Transfer"), new JScrollPane(table));
        tab.addTab(WareHouseUtil.getString("WarehouseUI.Location"), onHandListUI.getMainPaneWithoutTitle());
        mainPane.add(tab);
        
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);

        // Edit opens an update tab for the current warehouse prefix and passes this window along.
        // Add, below, opens an add tab that needs no warehouse.
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(WarehouseActionManager.createUpdateUI(WarehouseUI.this, vo.getWarehousePrefix()));
            }
        });

        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(WarehouseActionManager.createAddUI());
            }
        });
    }

}

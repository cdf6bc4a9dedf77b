/*
 * Lets a user edit the physical-inventory counts on one page of a worksheet and add new part rows
 * to that page. Edits made in the table arrive as element property changes; each one is turned
 * into an UpdatePhysicalInventoryAgent and stored in a map keyed by the row's primary key. That
 * map persists across page loads, and setVO writes any pending edits back onto rows it reloads.
 * The Finish button sends all pending updates and then opens the detail view. The add button first
 * sends the pending updates, then adds the new row and reloads the current page.
 */
package bb.gui.ware.physicalInventory;

import bb.common.AddPhysicalInventoryAgent;
import bb.common.PartPK;
import bb.common.PhysicalInventoryListResult;
import bb.common.PhysicalInventoryPK;
import bb.common.UpdatePhysicalInventoryAgent;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateUI;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PhysicalInventoryWorkSheetUpdateUI extends UpdateUI
{
    HyperElementTable table = PhysicalInventoryActionManager.initPhysicalInventoryWorkSheetTable(true, true,
            false, false);

    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|ok,addCancel");

    JPanel mainPane = new JPanel(new BorderLayout());

    /**
     * Both navigation paths load their rows through the outer setVO, so the title, the table and
     * the overlay of pending edits are refreshed the same way whichever path is used.
     */
    PhysicalInventoryWorkSheetNavigatePane navigatePane = new PhysicalInventoryWorkSheetNavigatePane(true)
    {

        public void setVOByLookUp(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp)
                throws ServerActionException
        {
            // Offset 0 with a count of Integer.MAX_VALUE asks for every row of the requested page
            // in one call.
            ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance()
                    .findPhysicalInventoryListResults(workSheetNumber, pageNumber, 0, Integer.MAX_VALUE);
            // The worksheet's total page count is fetched again on every load rather than reused
            // from the previous view.
            int localPageCounts = WarehouseServerActionManager.getInstance()
                    .getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
            PhysicalInventoryWorkSheetUpdateUI.this.setVO(new PhysicalInventoryWorkSheetVO(vo, workSheetNumber,
                    pageNumber, localPageCounts, partNumber, isLookUp));
        }

        public void setVOBySearch(int workSheetNumber, int pageNumber, String partNumber, boolean isLookUp)
                throws ServerActionException
        {
            // The search path filters rows by part number and leaves the two extra criteria empty.
            // The requested pageNumber is passed into the VO unchanged, so the navigator still
            // shows it.
            ArrayList vo = (ArrayList) WarehouseServerActionManager.getInstance()
                    .findPhysicalInventoryListByPartNumber(workSheetNumber, partNumber, "", "", 0,
                            Integer.MAX_VALUE);
            int localPageCounts = WarehouseServerActionManager.getInstance()
                    .getPhysicalWorkSheetTotalPagesNumber(workSheetNumber);
            PhysicalInventoryWorkSheetUpdateUI.this.setVO(new PhysicalInventoryWorkSheetVO(vo, workSheetNumber,
                    pageNumber, localPageCounts, partNumber, isLookUp));
        }
    };

    /**
     * Five -1 columns hold the labelled input fields and a final -2 column holds the add button.
     * Row 0 holds the labels and row 1 the inputs, matching the "column,row" constraints used in
     * init.
     */
    JPanel addPane = new JPanel(new TableLayoutEx(new double[] { -1, -1, -1, -1, -1, -2 }, new double[] { -2,
            -2 }, 5, 5));

    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();

    PartTypeComboBox txtPartType = new PartTypeComboBox();

    JTextField txtLocation = new JTextField();
    
    JTextField txtTag = new JTextField();

    NumberTextField txtQty = new NumberTextField();

    BB2UIButton btnAdd = new BB2UIButton(IconStore.ADD_ICON);

    /**
     * Pending row edits that have not yet been sent to the server, at most one per primary key.
     * setVO never clears this map, so edits survive moving between pages. Only btnAdd_Action
     * clears it, after a successful update call.
     */
    private HashMap<PhysicalInventoryPK, UpdatePhysicalInventoryAgent> agents = new HashMap();

    public PhysicalInventoryWorkSheetUpdateUI()
    {
        // initTable runs before init, so the edit listener is attached to the data box before any
        // rows are installed.
        addTabCloseListener(null);
        initTable();
        init();
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    public void setVO(PhysicalInventoryWorkSheetVO vo)
    {
        // The navigator is updated first, because the title below reads the worksheet and page
        // numbers back from it.
        this.navigatePane.setData(vo.getWorkSheetNumber(), vo.getPageNumber(), vo.getPageCounts(), vo
                .getPartNumber(), vo.isLookUp());
        setTitle(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.PhysicalInventoryCountforWorkSheet")
                + " " + this.navigatePane.getWorkSheetNumber() + " " + WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Page")
                + " " + this.navigatePane.getPageNumber());

        // The old rows are cleared before the new page is installed so that rows from the previous
        // page do not remain.
        this.table.getDataBox().clear();
        this.table.installTableData(vo.getVo());
        // Any row whose key has a pending agent gets that agent's count, location and tag as
        // client properties. For example, a count typed on page 2 reappears after the user moves
        // to page 3 and back.
        Iterator nIt = this.table.getDataBox().iterator();
        while (nIt.hasNext())
        {
            BB2Node node = (BB2Node) nIt.next();
            PhysicalInventoryListResult result = (PhysicalInventoryListResult) node.getUserObject();
            if (this.agents.get(result.getPk()) != null)
            {
                UpdatePhysicalInventoryAgent agent = this.agents.get(result
                        .getPk());
                node.putClientProperty("bb2.newOnhand", agent.getPhysicalCount());
                node.putClientProperty("bb2.newLocation", agent.getLocation());
                node.putClientProperty("bb2.tagNumber", agent.getTagNumber());
            }
        }
    }

    private void init()
    {
        this.mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        add(this.mainPane);

        add(this.windowButtonPane, "South");
        this.windowButtonPane.setHighlightColor(ColorStore.BACKGROUND_UPDATE_UI);
        this.mainPane.add(new JScrollPane(this.table));

        JPanel bottomPane = new JPanel(new BorderLayout());
        bottomPane.add(this.addPane);
        bottomPane.add(this.navigatePane, "South");
        this.mainPane.add(bottomPane, "South");

        this.addPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil
                .getString("PhysicalInventoryWorkSheetUpdateUI.2AddPartToThisPage"), new Insets(-2, 5, 5, 5)));
        
        this.addPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Part")), "0,0");
        this.addPane.add(this.txtPartNumber, "0,1");
        this.addPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.PartType")), "1,0");
        this.addPane.add(this.txtPartType, "1,1");
        this.addPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Location")), "2,0");
        this.addPane.add(this.txtLocation, "2,1");
        this.addPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Tag")), "3,0");
        this.addPane.add(this.txtTag, "3,1");
        this.addPane.add(new JLabel(WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.NewOnhandQty")), "4,0");
        this.addPane.add(this.txtQty, "4,1");
        this.addPane.add(this.btnAdd, "5,1");
        WindowUtil.setBackgroundColor(this.addPane, ColorStore.BACKGROUND_ADD_PANE);

        this.windowButtonPane.getOkButton().setText(BB2Translator.getString("WizardPane.Finish"));
        // Finish skips the server update when nothing was edited. If the update throws, the error
        // is shown and the detail view is not opened.
        this.windowButtonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    if (!PhysicalInventoryWorkSheetUpdateUI.this.agents.isEmpty())
                        WarehouseServerActionManager.getInstance().updatePhysicalInventory(
                                new ArrayList(PhysicalInventoryWorkSheetUpdateUI.this.agents.values()));
                    PhysicalInventoryActionManager.showPhysicalInventoryDetailUI(
                            PhysicalInventoryWorkSheetUpdateUI.this, PhysicalInventoryWorkSheetUpdateUI.this.navigatePane
                                    .getWorkSheetNumber(), PhysicalInventoryWorkSheetUpdateUI.this.navigatePane
                                    .getPageNumber(), false,
                            PhysicalInventoryWorkSheetUpdateUI.this.navigatePane.getPartNumber(),
                            PhysicalInventoryWorkSheetUpdateUI.this.navigatePane.isLookUp());
                }
                catch (ServerActionException e1)
                {
                    ClientUtil.showException(PhysicalInventoryWorkSheetUpdateUI.this, e1);
                }
            }
        });
        setNormalClose(true);

        this.btnAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                PhysicalInventoryWorkSheetUpdateUI.this.btnAdd_Action();
            }
        });
    }

    private void initTable()
    {
        this.table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent evt)
            {
                // Only these three client properties produce an agent; any other element property
                // change is ignored.
                if ((evt.getPropertyName().equalsIgnoreCase("CP:bb2.newOnhand"))
                        || (evt.getPropertyName().equalsIgnoreCase("CP:bb2.newLocation"))
                        || evt.getPropertyName().equalsIgnoreCase("CP:bb2.tagNumber"))
                {
                    UpdatePhysicalInventoryAgent agent = new UpdatePhysicalInventoryAgent();
                    BB2Node node = (BB2Node) evt.getSource();
                    PhysicalInventoryListResult result = (PhysicalInventoryListResult) node.getUserObject();
                    // Each field falls back to the server value when it has no client property. If
                    // only the count was edited, the location sent is result.getNewLocation().
                    agent.setLocation((String) clientValue(node, "bb2.newLocation", result.getNewLocation()));
                    agent.setPhysicalCount((BigDecimal) clientValue(node, "bb2.newOnhand", result.getNewOnhand()));
                    agent.setPk(result.getPk());
                    // The tag goes as the row has it: the server finds the row by its key and tag.
                    agent.setTagNumber(result.getTagNumber());
                    PhysicalInventoryWorkSheetUpdateUI.this.agents.remove(result);
                    // Putting by primary key replaces any earlier agent for the same row, so the
                    // latest state of that row wins.
                    PhysicalInventoryWorkSheetUpdateUI.this.agents.put(result.getPk(), agent);
                }
            }
        });
    }

    /**
     * Returns the client-side property when it is set and otherwise the server-side value; a null
     * client property means "not edited".
     */
    private static Object clientValue(BB2Node node, String key, Object serverValue)
    {
        Object value = node.getClientProperty(key);
        return value != null ? value : serverValue;
    }

    private void btnAdd_Action()
    {
        // Fields are trimmed first so that the duplicate check, the empty check and the new row
        // all see the same text.
        ClientUtil.trimWindowTextFields(this);

        String pn = this.txtPartNumber.getText();
        String pt = this.txtPartType.getSelectedItem().toString();
        PartPK partPk = new PartPK(pn, pt);

        String location = this.txtLocation.getText();
        String tag = this.txtTag.getText();
        BigDecimal qty = this.txtQty.getTextNumberZero();
        try
        {
            // The duplicate check runs before the part is validated. A non-zero result is the page
            // of this worksheet that already holds the part at this location and tag, and the page
            // number is quoted in the message.
            int page = WarehouseServerActionManager.getInstance().getPageNumberInWorkSheetByPart(
                    partPk, location, this.navigatePane.getWorkSheetNumber(), tag);
            if (page != 0)
            {
                CommonUI.showMessage(
                        this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.ThisPartHasExistInThisLocation", Integer.valueOf(page)
                                .toString()));
                return;
            }
        }
        catch (ServerActionException se)
        {
            ClientUtil.showException(se);
            //异常后继续添加
        }

        // An empty part number is rejected here, after the duplicate check has already queried
        // with it.
        if (ClientUtil.isNullObject(pn))
        {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.MissingPart"));
            this.txtPartNumber.requestFocus();
            return;
        }
        if (!PartActionManager.isPartExistent(partPk, false))
        {
            CommonUI.showMessage(this, WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.Part") + pn + " , "
                    + pt + " " + WareHouseUtil.getString("PhysicalInventoryWorkSheetUpdateUI.doesnotexist"));
            this.txtPartNumber.requestFocus();
            return;
        }

        // The new row is placed on the worksheet and page currently shown by the navigator, which
        // is why that same page is reloaded below.
        AddPhysicalInventoryAgent agent = new AddPhysicalInventoryAgent();
        agent.setLocation(location);
        agent.setTagNumber(tag);
        agent.setNewOnhand(qty);
        agent.setPageNumber(this.navigatePane.getPageNumber());
        agent.setPartPk(partPk);
        agent.setWorkSheetNumber(this.navigatePane.getWorkSheetNumber());
        try
        {
            // Pending edits are sent before the add, because the reload that follows rebuilds the
            // table from server data and the map is emptied.
            if (!this.agents.isEmpty())
                WarehouseServerActionManager.getInstance().updatePhysicalInventory(new ArrayList(this.agents.values()));
            // This is reached only if the update did not throw; on failure the catch block skips
            // the clear, so the edits stay pending.
            this.agents.clear();
            WarehouseServerActionManager.getInstance().addPhysicalInventory(agent);
            ArrayList result = (ArrayList) WarehouseServerActionManager
                    .getInstance()
                    .findPhysicalInventoryListResults(this.navigatePane.getWorkSheetNumber(),
                            this.navigatePane.getPageNumber(), 0, Integer.MAX_VALUE);

            int localPageCounts = WarehouseServerActionManager.getInstance()
                    .getPhysicalWorkSheetTotalPagesNumber(this.navigatePane.getWorkSheetNumber());

            setVO(new PhysicalInventoryWorkSheetVO(result, this.navigatePane.getWorkSheetNumber(),
                    this.navigatePane.getPageNumber(), localPageCounts, this.navigatePane.getPartNumber(),
                    this.navigatePane.isLookUp()));
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(this, e);
        }
    }
}

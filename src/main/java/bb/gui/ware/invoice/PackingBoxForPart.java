/*
 * Shows, for one proforma invoice item, the packing box items that hold its part. setVO fills the
 * header with the part and its description, then asks the server for the packing box items
 * matching the item's invoice number, part number and type, and part origin, and loads them into
 * the table.
 */
package bb.gui.ware.invoice;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.ProformaInvoiceItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.Collection;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PackingBoxForPart extends ClientUI {
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");
    /**
     * The table's columns are defined by the XML resource named here.
     */
    HyperElementTable	table		= new HyperElementTable("/bb/gui/conf/resource/PackingBoxForPart.xml");
    JPanel mainPane = new JPanel(new BorderLayout(0, 10));
    JPanel infoPane = new JPanel(new BorderLayout(10, 0));
    JPanel tablePane = new JPanel(new BorderLayout());
    
    JLabel      lbPart         = new JLabel();
    PartPKPane  txtPart        = new PartPKPane();
    
    JLabel      lbDescription  = new JLabel();
    DisplayTextField         txtDescription = new DisplayTextField();
    
    /**
     * The part field and the description field sit in separate panes, left and right within the
     * info pane.
     */
    JPanel leftPane = new JPanel(new TableLayout(5, 5));
    JPanel rightPane = new JPanel(new TableLayout(5, 5));
    ProformaInvoiceItemVO itemVo;
    
    public PackingBoxForPart() {    	
        init();
        ClientUtil.setupWindow(this);
    }
    private void init() {
        lbPart.setText(WareHouseUtil.getString("PackingBoxForPart.Part"));
        lbDescription.setText(WareHouseUtil.getString("PackingBoxForPart.Description"));
        
        add(mainPane);
        add(windowButtonPane, BorderLayout.SOUTH);
        
        // Added with no constraint, the table scroll pane goes to the CENTER of mainPane's
        // BorderLayout, under the info pane.
        mainPane.add(new JScrollPane(table));
        mainPane.add(infoPane, BorderLayout.NORTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
        infoPane.setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("BomCostUI.General"),new Insets(0,10,0,10)));
        
        infoPane.add(leftPane, BorderLayout.WEST);
        infoPane.add(rightPane);
        
        leftPane.add(lbPart);
        leftPane.add(txtPart);
        rightPane.add(lbDescription);
        rightPane.add(txtDescription);
    }
    
    public void setVO(ProformaInvoiceItemVO itemVo) {
        // The title is the label plus "number , type\"", for example part "A1" of type "X" gives
        // "<label>A1 , X\"".
        this.setTitle(WareHouseUtil.getString("PackingBoxForPart.PackingBoxForPart")+itemVo.getPartNumber()+" , "+itemVo.getPartType()+"\"");
        this.itemVo = itemVo;
        txtPart.setBB2Part(new BB2Part(itemVo.getPartNumber(), itemVo.getPartType(), itemVo.getPartFrom()));
        txtDescription.setText(itemVo.getDescription());
        try {
            // The lookup uses the part origin as well as the part key, so the same number and type
            // from another origin is not matched.
            Collection result = WarehouseServerActionManager.getInstance().findPackingBoxItem(itemVo.getPk().getPfInvoiceNumber(), new PartPK(itemVo.getPartNumber(), itemVo.getPartType()), itemVo.getPartFrom());
            table.installTableData(result);
        } catch (ServerActionException e) {
            // A lookup failure empties the table and shows the error message.
            e.printStackTrace();
            table.installTableData(Collections.EMPTY_LIST);
            ClientUtil.showException(e);
        }
    }
}

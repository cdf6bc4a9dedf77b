/*
 * Shows a tool's tool list as a tree table whose rows load from the server only when a row is
 * expanded. The constructor builds a single top node from the given ToolBasicInfo, converted into
 * the same item type the server returns for child rows. It then installs a lazy loader and expands
 * that node, which makes the first server fetch. The loader asks the server for the items under an
 * element's part key and appends them as child nodes. Hyperlink columns open the tool, its
 * drawing, its revision, its work instruction or another tool list.
 */
package bb.gui.man.toollist;

import bb.common.BillItemPK;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolListItemWithToolInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.HyperTTreeTable;

import java.util.Collection;
import java.util.Iterator;

import twaver.Element;
import twaver.tree.LazyLoader;

public class ToolListTTreeTable extends HyperTTreeTable {

	public ToolListTTreeTable(ToolBasicInfo vo) {
		init(vo);
	}

	private void init(ToolBasicInfo vo) {
		this.setElementClass(BB2Node.class);
		BB2Node node = new BB2Node();
		node.setName(vo.getPartPk().getPartNumber());
		// The top node carries a ToolListItemWithToolInfoResult so it has the same row type as the
		// children the loader adds.
		node.setUserObject(covertBillToBillItem(vo));
		getDataBox().addElement(node);
		getTree().setRootVisible(false);
		this.setElementIconGenerator();
		this.setRowHeight(20);
		
		getColumnByName("table.column.tree").setDisplayName(ManufacturingUtil.getString("ToolListTTreeTable.Tool"));
		this.registerElementClassXML(BB2Node.class, "/bb/gui/conf/resource/ToolListNode.xml");
		
		// The loader has to be installed before the expand below, or expanding the node would not
		// fetch its children.
		initLazyLoader();
		
		getTree().expand(node);
		
		setAction();
		
		initExtendColumn();
	}
	
	private void initLazyLoader(){
		getTree().setLazyLoader(new LazyLoader() {
			public void load(Element element){
				// The element is marked as loaded before the fetch. If the server call fails, a
				// later expand therefore does not retry, and the node stays without children until
				// it is rebuilt.
				element.putClientProperty("isLoaded", Boolean.TRUE);
				if (BomTTreeTable.isBom(element)) {
	                PartPK itemPk = (PartPK) element.getClientProperty("bb2.partPk");
	                // The element's part number and type become the bill key for the server query,
	                // for example part P-100 of type T gives BillPK("P-100", "T").
	                BillPK parentBillPK = new BillPK(itemPk.getPartNumber(), itemPk.getPartType());
	                addChildError(parentBillPK, element);
				}
			}
			
			public boolean isLoaded(Element element){
				// An element with no isLoaded property has never been expanded, so it counts as
				// not loaded.
				if (element.getClientProperty("isLoaded") == null){
					return false;
				}else{
					return ((Boolean)element.getClientProperty("isLoaded")).booleanValue();
				}
			}
			
			public boolean isLeaf(Element element){
				// Only elements that BomTTreeTable.isBom accepts get an expand handle. Every other
				// element is a leaf and never reaches load.
				if(BomTTreeTable.isBom(element))
					return false;
				else
					return true;
			}
		});
		
	}
	/**
	 * Adds one child node per returned item, named by that item's part number. A null result adds
	 * nothing. A ServerActionException is shown to the user and not rethrown.
	 */
	private void addChildError(BillPK parentBillPK , Element element){
		try {
            Collection list = ManServerActionManager.getInstance().findToolListItemWithToolInfoByBillPk(
                    parentBillPK, ClientContext.getLanguageCode());
            if (list != null) {
                for (Iterator it = list.iterator(); it.hasNext();) {
                    ToolListItemWithToolInfoResult bill = (ToolListItemWithToolInfoResult) it.next();
                    BB2Node node = new BB2Node();
                    node.setUserObject(bill);
                    node.setName(bill.getPartPk().getPartNumber());
                    element.addChild(node);
                    // Each child goes into the parent element and also into the table's data box,
                    // so that it appears as a row.
                    box.addElement(node);

                }
            }
            
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
	}
	private void setAction() {
		// Each handler casts the clicked cell value to ToolBasicInfo and acts on its part key.
		setHyperAction("bb2.partPk.partType",new HyperLinkAction() {
            public void hyperLinkClicked(int row, int column, Object value) {
                
            	ToolActionManager.showTool(ToolListTTreeTable.this,
                        ((ToolBasicInfo) value).getPartPk());

            }
        });
        // Builds a bill key from the row's part number and type and opens that part's own tool
        // list in a new main tab.
        setHyperAction("bb2.bill", new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
                
            	String partNumber = ((ToolBasicInfo) value).getPartPk().getPartNumber();
            	String partType =((ToolBasicInfo) value).getPartPk().getPartType();
            	BillPK pk = new BillPK(partNumber,partType);
                
            	ClientUI ui = ToolListActionManager.createToolList(ToolListTTreeTable.this, pk);
            	AbstractMainUI.getInstance().showTab(ui);
            	
            }
        });

        setHyperAction("bb2.drawing", new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
                ToolActionManager.showToolDrawing(ToolListTTreeTable.this,
                        ((ToolBasicInfo) value).getPartPk());

            }
        });
        setHyperAction("bb2.revision", new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
                ToolActionManager.showToolRevision(((ToolBasicInfo) value).getPartPk());

            }
        });
        setHyperAction("bb2.wi", new HyperLinkAction() {

            public void hyperLinkClicked(int row, int column, Object value) {
				WorkInstructionActionManager.showDefaultWorkInstruction(ToolListTTreeTable.this, ((ToolBasicInfo) value).getPartPk(), true);
            }
        });
	}
	 /**
	  * Copies the descriptive fields of a tool into a list item so the tool can be shown as a tree
	  * row.
	  */
	 public static ToolListItemWithToolInfoResult covertBillToBillItem(ToolBasicInfo bom) {
        ToolListItemWithToolInfoResult bill = new ToolListItemWithToolInfoResult();
        bill.setPartPk(bom.getPartPk());
        bill.setRevision(bom.getRevision());
        bill.setHold(bom.getHold());
        bill.setDrawing(bom.getDrawing());
        // The converted row always carries the bill value "BOM", whatever the source holds.
        bill.setBill("BOM");
        bill.setTraceable(bom.getTraceable());
        bill.setDescription(bom.getDescription());
        bill.setWi(bom.getWi());
        bill.setPartUnit(bom.getPartUnit());
        bill.setMakeBuy(bom.getMakeBuy());
        bill.setWeight(bom.getWeight());
        bill.setWeightUnit(bom.getWeightUnit());
        bill.setVolume(bom.getVolume());
        bill.setVolumeUnit(bom.getVolumeUnit());
        bill.setBuyerCode(bom.getBuyerCode());
        bill.setMaterial(bom.getMaterial());
        bill.setModelNumber(bom.getModelNumber());
        bill.setCommodityCode(bom.getCommodityCode());
        bill.setDetectionStandard(bom.getDetectionStandard());
        // The item key reuses the part number and type, with an empty third component. The
        // quantity is cleared because a top row has no parent quantity.
        bill.setBillItemPk(new BillItemPK(bom.getPartPk().getPartNumber(), bom.getPartPk()
                .getPartType(), ""));
        bill.setPartQuantity(null);
        return bill;
    }

}

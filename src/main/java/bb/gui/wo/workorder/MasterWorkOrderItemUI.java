/*
 * Dialog that splits one assembly work order item into sub work orders for the parts in its bill
 * tree. The constructor loads the part tree for the item's part and gives every node the parent
 * work order's vendor as its default. It also adds a listener that keeps all nodes of the same
 * part in step for checked state and vendor. The user checks nodes and may change vendors and the
 * due date. createWO then groups the checked non-root nodes by vendor, asks the server to create
 * the orders, closes the dialog and shows the result through the parent UI. Each node's vendor is
 * held in its "vendorId" client property, which the listener, both setVendor methods and createWO
 * all read or write.
 */
package bb.gui.wo.workorder;

import bb.common.BillPK;
import bb.common.Constant;
import bb.common.MasterWorkOrderTreeItemResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemAgent;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.RefreshAction;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.Element;
import twaver.TWaverUtil;

/**
 * 装配工令生成分任务工令的UI
 */
public class MasterWorkOrderItemUI extends ClientUI{
	
	MasterWorkOrderItemUIGeneralPane generalPane=new MasterWorkOrderItemUIGeneralPane();
	ButtonPane buttonPane=ButtonPaneFactory.createButtonPane("help|close");
	MasterWorkOrderTreeTable table;
	/**
	 * Item being split; its key supplies the title, the tree's owner and the master key sent to
	 * the server in createWO.
	 */
	WorkOrderItemVO vo;
	
	JPanel mainPane=new JPanel(new BorderLayout());
	
	BB2UIButton btnSelectAll=new BB2UIButton(WorkOrderUtil.getString("MasterWorkOrderItemUI.CheckAll"));
	
	BB2UIButton btnUnselectAll=new BB2UIButton(WorkOrderUtil.getString("MasterWorkOrderItemUI.UncheckAll"));
	
	
	BB2UIButton btnSelectAllBOM=new BB2UIButton(WorkOrderUtil.getString("MasterWorkOrderItemUI.CheckAllBOM"));
	
	
	BB2UIButton btnSelectAllMakePart=new BB2UIButton(WorkOrderUtil.getString("MasterWorkOrderItemUI.CheckAllMakePart"));
	
	
	AddButton btnCreateWO=new AddButton();
	
	/**
	 * Starts at today; createWO falls back to the current time if the picker is cleared.
	 */
	JDatePicker txtDueDate=new JDatePicker(new Date(System.currentTimeMillis()));
	
    /**
     * Accepts department and vendor addresses, so sub orders can go to an internal department as
     * well as an outside vendor.
     */
    AddressBrowserPickPane txtAddressPane=new AddressBrowserPickPane(new String[]{Constant.CVAddressType.DEPARTMENT, Constant.CVAddressType.VENDOR});
	
    BB2UIButton btnSetVendor=new BB2UIButton(WorkOrderUtil.getString("MasterWorkOrderItemUI.SetVendor"));
    
    BB2UIButton btnRefreshWoQty=new BB2UIButton(IconStore.REFRESH_ICON);
    JTextField txtNewWoQty=new JTextField();
	/**
	 * Re-entry guard for the tree's property listener, set while a change is being copied to the
	 * other nodes of the same part.
	 */
	private boolean isUpdate=false;
	/**
	 * Owner passed to ClientUtil.invokeRefresh when the created orders are shown after this dialog
	 * is disposed.
	 */
	WorkOrderUI parent;
	
    public MasterWorkOrderItemUI(WorkOrderItemVO vo,WorkOrderUI parent){
    	try{
    	setTitle(WorkOrderUtil.getString("MasterWorkOrderItemUI.MasterWorkOrder")+vo.getPk().getWorkOrderNumber()+"."+vo.getPk().getWorkOrderItemNumber()+"\"");
    	this.vo=vo;
    	this.parent=parent;
    	generalPane.setVO(vo);
    	
    	// 默认显示工令的配件供应方
    	WorkOrderVO wo=WorkOrderServerActionManager.getInstance().getWorkOrderByWo(vo.getPk().getWorkOrderNumber());
    	txtAddressPane.setText(wo.getVendorId());
    	
        // The bill key is built from the item's part number and type and selects which part tree
        // the table loads.
        BillPK pk=new BillPK();
        pk.setBillNumber(vo.getPartNumber());
        pk.setBillType(vo.getPartType());
        
        
    	
    	table=new MasterWorkOrderTreeTable(pk,this.vo);
    	table.getTree().setTTreeSelectionMode(1);
    	Collection myTree=table.getDataBox().getRootElements();
    	
    	// Only the first root element becomes the tree root; an empty data box leaves the tree
    	// without a root.
    	if(myTree!=null&&myTree.size()>0){
    		table.getTree().setRootElement((BB2Node)myTree.iterator().next());
    	}
    	
    	table.getColumnByName("table.column.tree").setPreferredWidth(130);
    	table.packColumns();
    // A part can appear at several places in the tree, so a change to one node's vendor or checked
    // state is copied to every node with the same part key.
    table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
		public void propertyChange(PropertyChangeEvent evt) {
			// Copying the change sets the same properties on other nodes, which can fire this
			// listener again; the flag makes those nested events return at once instead of
			// recursing.
			if(isUpdate) return;
			isUpdate=true;
			String property=TWaverUtil.getPropertyName(evt);
			if(property.equals("vendorId")){
				BB2Node node=(BB2Node)evt.getSource();
				MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)node.getUserObject();
				setVendor((String)node.getClientProperty("vendorId"),result.getPartPk());
			}
			if(property.equals("selected")){
				BB2Node node=(BB2Node)evt.getSource();
				MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)node.getUserObject();
				setSelected(node.isSelected(),result.getPartPk());
			}
			

			isUpdate=false;
		}
    });
	this.init();
	// Runs setVendor so every node starts with the work order's vendor. This must come after init,
	// because the button's action listener is added there. If the work order has no vendor, a
	// prompt is shown instead.
	btnSetVendor.doClick();
	ClientUtil.setupWindow(this);

    } catch(Exception e){
    	// Any failure while loading the work order or the tree is reported in a dialog rather than
    	// thrown from the constructor.
    	ClientUtil.showException(this,e);
    }
    
    }
    
    private void init(){
        add(buttonPane,BorderLayout.SOUTH);
        add(new JScrollPane(mainPane),BorderLayout.CENTER);
        mainPane.add(new JScrollPane(table),BorderLayout.CENTER);
        mainPane.add(generalPane,BorderLayout.NORTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        
        JPanel leftPane=new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
        
        JPanel rightPane=new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        
    	JPanel operationPane=new JPanel(new BorderLayout());
    	operationPane.add(leftPane,BorderLayout.WEST);
    	operationPane.add(rightPane,BorderLayout.CENTER);
    	mainPane.add(operationPane,BorderLayout.SOUTH);
    	
    	txtAddressPane.getTextField().setColumns(6);
    	rightPane.add(txtAddressPane);
    	
    	rightPane.add(btnSetVendor);
    	rightPane.add(new JLabel(WorkOrderUtil.getString("MasterWorkOrderItemUI.DueDate")));
    	rightPane.add(txtDueDate);
    	rightPane.add(btnCreateWO);
    	
    	rightPane.add(Box.createHorizontalGlue());
    	btnSetVendor.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			setVendor();
    		}
    	});
    	btnSelectAll.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    	        // Only checkable nodes are checked; other nodes keep their state.
    	        Iterator it=table.getDataBox().iterator();
    	        while(it.hasNext()){
    	        	Element element=(Element)it.next();
    	        	if(table.getTree().isCheckable(element)){
	    	        	element.setSelected(true);
    	        	}
    	        }        
    		}
    	});
    	btnUnselectAll.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    	        // Clearing the selection model unchecks every node in one step.
    	        table.getDataBox().getSelectionModel().clearSelection();
    		}
    	});
    	btnSelectAllBOM.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    	        Iterator it=table.getDataBox().iterator();
    	        while(it.hasNext()){
    	        	BB2Node element=(BB2Node)it.next();
    	        	if(table.getTree().isCheckable(element)){
    	        		// A node with a non-empty bill value is treated as a BOM node and is
    	        		// checked if it is checkable.
    	        		if(!((MasterWorkOrderTreeItemResult)element.getUserObject()).getBill().equals("")){
	    	        		element.setSelected(true);
    	        		}
    	        	}
    	        }     
    		}
    	});
    	btnSelectAllMakePart.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    	        Iterator it=table.getDataBox().iterator();
    	        while(it.hasNext()){
    	        	BB2Node element=(BB2Node)it.next();
    	        	MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)element.getUserObject();
    	        	String makeBuy=result.getMakeBuy();
    	        	if(table.getTree().isCheckable(element)){
	    	        	// The make/buy flag is compared case-insensitively, so "make" and "Make"
	    	        	// also match.
	    	        	if("MAKE".equalsIgnoreCase(makeBuy)){
	    	        		element.setSelected(true);
	    	        	}
    	        	}
    	        }     
    		}
    	});
    	btnCreateWO.setText(WorkOrderUtil.getString("MasterWorkOrderItemUI.CreateSubWorkOrder"));
    	btnCreateWO.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			createWO();
    		}
    	});
    	leftPane.add(btnSelectAll);
    	leftPane.add(btnUnselectAll);
    	leftPane.add(btnSelectAllBOM);
    	leftPane.add(btnSelectAllMakePart);
    	
    	txtNewWoQty.setColumns(6);
    	txtNewWoQty.setText(vo.getQuantity().toString());
    	btnRefreshWoQty.setText(WorkOrderUtil.getString("MasterWorkOrderItemUI.2RefreshWOQty"));
    	btnRefreshWoQty.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
    			refreshQty();
    		}
    	});

    	
    	
    }

    /**
     * 设置以树节点pk为配件的节点的选中状态
     * @param selected
     * @param pk
     */
    private void setSelected(boolean selected,PartPK pk){
    	// Visits every element in the data box, not just the visible ones, so all occurrences of
    	// the part change together.
    	Iterator<BB2Node> it=table.getDataBox().getAllElements().iterator();
    	while(it.hasNext()){
    		BB2Node node=it.next();
    		MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)node.getUserObject();
    		if(result.getPartPk().equals(pk)){
    			node.setSelected(selected);
    		}
    	}
    	
    }
    /**
     * 设置以树节点pk为配件的节点的供应方
     * @param addressId
     * @param pk
     */
    private void setVendor(String addressId,PartPK pk){
    	// Same full scan as setSelected, writing the vendor id to each node whose part key equals
    	// pk.
    	Iterator<BB2Node> it=table.getDataBox().getAllElements().iterator();
    	while(it.hasNext()){
    		BB2Node node=it.next();
    		MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)node.getUserObject();
    		if(result.getPartPk().equals(pk)){
    			node.putClientProperty("vendorId", addressId);
    		}
    	}
    	
    }
    
    private void setVendor(){
    	try{
	    	// Applies the vendor typed in the address field to every node after checking it is
	    	// non-empty and exists on the server.
	    	String addressID=txtAddressPane.getText().trim();
	    	if(addressID==null||"".equalsIgnoreCase(addressID)){
		    	CommonUI.showMessage(this,WorkOrderUtil.getString("MasterWorkOrderItemUI.Pleaseinputvendoraddressnumber"));
		    	txtAddressPane.getTextField().requestFocus();
		    	return;
	    	}
	    	// Server lookup; a ServerActionException is shown to the user and leaves every node's
	    	// vendor unchanged.
	    	boolean exist=AddressServerActionManager.getInstance().isAddressExistent(addressID);
	    	
	    	if(!exist){
				CommonUI.showMessage(this,WorkOrderUtil.getString("MasterWorkOrderItemUI.Vendoraddressdoesnotexist",addressID));
	    		return;
	    	}
	    	// Overwrites every node, including vendors already set on single nodes.
	    	Iterator<BB2Node> it=table.getDataBox().getAllElements().iterator();
	    	while(it.hasNext()){
	    		BB2Node node=it.next();
    			node.putClientProperty("vendorId", addressID);
	    	}
	    	return;
    	}catch(ServerActionException ex){
    		CommonUI.showException(this, ex);
    		return;
    	}
    }
    
    private void createWO(){
    	WorkOrderItemPK pk=vo.getPk();
    	
    	// Each checked part becomes one agent in the set for its vendor; the server creates orders
    	// per vendor key.
    	HashMap<String,HashSet<WorkOrderItemAgent>> map=new HashMap<String,HashSet<WorkOrderItemAgent>>();//key为addressID
    	Iterator it=table.getDataBox().iterator();
    	while(it.hasNext()){
    		Element element=(Element) it.next();
    		// The root has no parent, so the assembly part itself is never turned into a sub order
    		// even when checked.
    		if(element.isSelected()&&element.getParent()!=null){
    			Object userObject=element.getUserObject();
    			if(userObject instanceof MasterWorkOrderTreeItemResult){
    				MasterWorkOrderTreeItemResult result=(MasterWorkOrderTreeItemResult)userObject;
    				WorkOrderItemAgent agent=new WorkOrderItemAgent();
    				// Every agent is marked as taken from inventory and uses the node's order
    				// quantity, which refreshChild may have recomputed.
    				agent.setPartFrom("INVENTORY");
    				agent.setPartPk(result.getPartPk());
    				agent.setQty(result.getOrderQty());
    				String addressID=(String)element.getClientProperty("vendorId");
    				// The first checked node with no vendor stops the whole run, so no orders are
    				// created until every checked node has a vendor.
    				if(addressID==null||"".equalsIgnoreCase(addressID)){
    					CommonUI.showMessage(this,WorkOrderUtil.getString("MasterWorkOrderItemUI.Pleaseinputvendoraddressnumber",result.getPartPk().getPartNumber()+"."+result.getPartPk().getPartType()));
    			    	txtAddressPane.getTextField().requestFocus();
    			    	return;
    				}
    		    	try{
    		        	// Vendor existence is checked once per checked node, so a vendor used by
    		        	// several nodes is looked up several times.
    		        	boolean exist=AddressServerActionManager.getInstance().isAddressExistent(addressID);
    		        	
    		        	if(!exist){
    						CommonUI.showMessage(this,WorkOrderUtil.getString("MasterWorkOrderItemUI.Vendoraddressdoesnotexist",addressID));
    			    		return;
    		        	}
    		    	}catch(ServerActionException ex){
    		    		CommonUI.showException(this, ex);
    		    		return;
    		    	}
    				
    				// Groups by vendor. For example, parts X and Y for vendor A and part Z for
    				// vendor B give two keys: A maps to {X, Y} and B maps to {Z}.
    				HashSet<WorkOrderItemAgent> parts=map.get(addressID);
    				if(parts==null){
    					parts=new HashSet<WorkOrderItemAgent>();
        				parts.add(agent);
    					map.put(addressID, parts);
    				}else{
        				parts.add(agent);
    				}
    			}
    		}
    	}
    	
    	Date dueDate=txtDueDate.getSelectedDate();
    	if(dueDate==null){
    		dueDate=new Date(System.currentTimeMillis());
    	}
		// An empty map means no checkable non-root node was checked, so the server is never
		// called.
		if(map.isEmpty()){
			CommonUI.showMessage(this, WorkOrderUtil.getString("MasterWorkOrderItemUI.Noitemchecked"));
		}else{
			try {
				final Collection wos=WorkOrderServerActionManager.getInstance().
				addWorkOrderFromMasterWorkOrder(dueDate, pk, map);
				// The dialog is disposed before the result is shown, so the follow-up actions run
				// through parent rather than this window.
				this.dispose();
				//如果只生成了一种父tp，就打开这一个工令，否则就显示生成的工令列表
				if(map.keySet().size()==1&&wos!=null&&wos.size()>0){
					Iterator<WorkOrderItemListResult> iter=wos.iterator();
					final String newWorkOrderID=iter.next().getWoItemPk().getWorkOrderNumber();
		    		RefreshAction action=new RefreshAction(){
		    			public void actionPerformed(){
		    	    		WorkOrderActionManager.showWorkOrder(MasterWorkOrderItemUI.this,newWorkOrderID);
		    			}
		    		};
		    		ClientUtil.invokeRefresh(parent, action);
				}else{
		    		RefreshAction action=new RefreshAction(){
		    			public void actionPerformed(){
	    					WorkOrderListUI ui=new WorkOrderListUI(){
	    						// The list never queries the server; it pages over the collection
	    						// already returned, so local sorting is enabled.
	    						public Collection queryFromServer(int firstIndex,int length)throws ServerActionException{
	    							return wos;
	    						}
	    						public int getTotalCount() throws ServerActionException {
	    							return wos==null?0:wos.size();
	    						}
	    					};
	    					ui.getTable().setLocalSortable(true);
	    					
	    					AbstractMainUI.getInstance().showTab(ui);
		    				}
	    				
		    		};
		    		ClientUtil.invokeRefresh(parent, action);
				}
			} catch (ServerActionException ex) {
				ClientUtil.showException(this, ex);
			}
		}
		
		
    }
    
    /**
     * 刷新配件树中除总装配件外的配件的数量
     *
     */
    private void refreshQty(){
    	// Rejects a quantity that is not a valid number before anything is recomputed.
    	if(ClientUtil.isDoubleDigit(WorkOrderUtil.getString("MasterWorkOrderItemUI.QtyforWO"),txtNewWoQty,this)==false) return;
    	
    	// An empty tree has no root to start from, so nothing is recomputed.
    	if(table.getDataBox().isEmpty())return;
    	BigDecimal qtyOrdered=new BigDecimal(ClientUtil.getStringNumber(txtNewWoQty.getText()));
    	// The root keeps its own quantity; only its descendants are updated.
    	Element root=(Element)table.getDataBox().getRootElements().get(0);
    	refreshChild(root,qtyOrdered);
    }
    
    /**
     * Walks the subtree depth first. Each descendant's order quantity is the entered quantity
     * times that node's own "qty" value, not times its parent's result.
     */
    private void refreshChild(Element element,BigDecimal qtyOrdered){
    	if(element.childrenSize()==0)return;
        List children=element.getChildren();
        Iterator it=children.iterator();
        while(it.hasNext()){
        	Element child=(Element)it.next();
        	BigDecimal bomQty=(BigDecimal)child.getClientProperty("qty");
			// Rounds to four decimal places, half up. For example, an entered quantity of 5 and a
			// "qty" of 2.5 give 12.5000, and a grandchild with a "qty" of 3 gets 15.0000 whatever
			// its parent's value.
			child.putClientProperty("bb2.orderQty", qtyOrdered.multiply(bomQty).setScale(4,BigDecimal.ROUND_HALF_UP));
        	refreshChild(child,qtyOrdered);
        }
    }
    
}

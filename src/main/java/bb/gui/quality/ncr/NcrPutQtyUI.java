/*
 * Lets the user put quantities of one part, held in QA under a single NCR, back into warehouse
 * locations. The constructor loads the NCR's QA rows and the part's on-hand locations. It then
 * restores amounts entered earlier from the parent pane's agent set and builds the layout. Entries
 * live as client properties on each QA row: "newQtyShipped", "agnets" and "PutTo". OK runs
 * post_Put, which turns those rows into the parent's agent set, updates the parent's put quantity
 * and date, and closes the dialog. initTable must run before init and before the QA table is
 * filled, since both use qaTable.
 */
package bb.gui.quality.ncr;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.CompanyVO;
import bb.common.NonConformanceReportVO;
import bb.common.PartBasicInfo;
import bb.common.PartInQAVO;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.RebackInQAAgent;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartInQATable;
import bb.gui.i18n.BB2Translator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.IAddPartOnhandUI;
import bb.gui.ware.TrackingNumberDialog;
import bb.gui.ware.TrackingNumberEditor;
import bb.gui.ware.shipping.LocationTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;

public class NcrPutQtyUI extends ClientUI implements IAddPartOnhandUI{
	    
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
	/**
	 * Stays null until initTable builds it; that table is built around locationTable, so
	 * locationTable is filled first.
	 */
	PartInQATable qaTable = null;
	LocationTable locationTable = new LocationTable(false);
    JButton btnAddLocation = new AddButton();
    PartPKPane txtPart = new PartPKPane();
    JTextField txtPartDescription = new DisplayTextField();
    NonConformanceReportVO vo = null;
    UWNcrDispositionPane parent;
    BB2Part part = null;
    String firstLocation = null;
    /**
     * Set only while the quantity listener resets a row itself, so that the reset is not checked
     * again.
     */
    boolean isUpdate = false;
    /**
     * This is the same set object as parent.reBackInQAAgentSet, not a copy. post_Put clears and
     * refills that set in place, so this reference always sees the current contents.
     */
    HashSet<RebackInQAAgent> agents = null;
    
    public NcrPutQtyUI(UWNcrDispositionPane parent, NonConformanceReportVO vo) {
        this.parent = parent;
        this.vo = vo;
        agents = parent.reBackInQAAgentSet;
        part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
        txtPart.setBB2Part(part);
        txtPartDescription.setText(vo.getPartDescription());
        this.putClientProperty(TrackingNumberDialog.DefaultTracking, vo.getNcrNumber());
        this.setTitle(QualityUtil.getString("NcrPutQtyUI.PutQuantityfor",vo.getNcrNumber()));
       
		try {
			//get parts in QA
			Collection qaCollection = WarehouseServerActionManager.getInstance().getAllPartInQAsfor(part,vo.getNcrNumber());			
			Collection locations =null;
			// A part from "INVENTORY", in any case, reads part on-hand rows. Any other source
			// reads tool on-hand rows.
			if(vo.getPartFrom().equalsIgnoreCase("INVENTORY"))
				locations=WarehouseServerActionManager.getInstance().findPartOnhandByPk(part.getPartPk());	
		    else	
		    	locations=WarehouseServerActionManager.getInstance().findToolOnhandByPk(part.getPartPk());		
			locationTable.installTableData(locations);
			// firstLocation is read only when at least one on-hand row exists; otherwise it stays
			// null.
			if(!locationTable.getDataBox().isEmpty()){
				firstLocation=(String)((BB2Node)locationTable.getDataBox().iterator().next()).getClientProperty("bb2.pk.location");
			}
			// Built here, after the location table has data and before the QA rows go in. Each
			// installed row then gets the zero default from the listener in initTable.
			initTable();
			qaTable.installTableData(qaCollection);
		}
		catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		// Reapplies amounts entered earlier. For each saved agent, the first QA row whose ii
		// equals the agent's gets its quantity, tracking log and location, and the search stops.
		// Agents with no matching row are dropped. This runs after install, so it overwrites the
		// zero defaults.
		for(RebackInQAAgent agent: parent.reBackInQAAgentSet){
        	for(Iterator it=qaTable.getDataBox().iterator();it.hasNext();){
        		BB2Node node=(BB2Node)it.next();
        		PartInQAVO item=(PartInQAVO)node.getUserObject();	        		
        		if(item.getIi().equals(agent.getIi())){
        			node.putClientProperty("newQtyShipped", agent.getQuantity());
        			node.putClientProperty("agnets", agent.getTrackingLog());
        			node.putClientProperty("PutTo", agent.getLocate());
        			break;
        		}        		
        	}
        }
        // init lays out qaTable, so it must follow initTable.
        init();
        try {
			// Like the check above, this one ignores case. A tracking editor is only fitted
			// when tracking is enabled and the part has a non-empty traceable value.
			if(vo.getPartFrom().equalsIgnoreCase("INVENTORY")&&CompanySettingsUtil.isEnableTracking()){
				PartPK partPk = new PartPK(vo.getPartNumber(), vo.getPartType());	
				PartBasicInfo info=EngServerActionManager.getInstance().getPartBasicInfo(partPk);
				// A tracking editor is fitted only when part info exists and its traceable value
				// is neither null nor empty. Otherwise plain entry stays.
				if(info!=null&&info.getTraceable()!=null&&!"".equals(info.getTraceable())){
					 qaTable.putClientProperty("partPk", new PartPK(vo.getPartNumber(), vo.getPartType()));
					 // Replaces the editor of the put-quantity column only; the other columns keep
					 // theirs.
					 qaTable.getColumnByName("newQtyShipped").setCellEditor(new TrackingNumberEditor(true,true));
				}
			}
		} catch (ServerActionException e) {
			// This failure is shown without a parent component, and the dialog still opens without
			// the tracking editor.
			ClientUtil.showException(e);
		} 
		ClientUtil.setupWindow(this);		
      }

	public LocationTable getLocationTable() {
		return locationTable;
	}
	/**
	 * Appends with no duplicate check; callers can use isLocationExist first.
	 */
	public void addLocation(BB2Node node) {
		locationTable.getDataBox().addElement(node);
	}
	public boolean isLocationExist(String location) {
		return (locationTable.isValueExist("pk.location",
				location, null, true));
	}
	void init() {
		btnAddLocation.setText(QualityUtil.getString("NcrPutQtyUI.2AddLocation"));
        // Header row, left to right: part label, part field, description label, description field.
        JPanel generalPane = new JPanel(new TableLayoutEx(
                new double[] { -2.0,
                               -2.0, -2.0,
                               -1.0 },
                new double[] { -2.0 }, 5, 5));

        generalPane.add(new JLabel(QualityUtil.getString("NcrPutQtyUI.Part")), "0,0");
        generalPane.add(txtPart, "1,0");
        generalPane.add(new JLabel(QualityUtil.getString("NcrPutQtyUI.PartDescription")), "2,0");
        generalPane.add(txtPartDescription, "3,0");
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder(new Insets(5,
                10, 0, 10)));

        JPanel northPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));        
        northPane.add(new JLabel(QualityUtil.getString("NcrPutQtyUI.WarehouseLocationView")));
        northPane.add(btnAddLocation);
        
        // One column and four rows, top to bottom: location header with the add button, location
        // table, QA label, QA table.
        JPanel mainPane = new JPanel(new TableLayoutEx(
                new double[] { -1.0 },
                new double[] { -2.0, -1.0,
                               -2.0, -1.0 },
                5, 5));
        mainPane.add(northPane, "0,0");
        mainPane.add(new JScrollPane(this.locationTable), "0,1");
        mainPane.add(new JLabel(QualityUtil.getString("NcrPutQtyUI.InQAItems")), "0,2");
        mainPane.add(new JScrollPane(qaTable), "0,3");
     
        setLayout(new BorderLayout());  
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        this.add(generalPane, BorderLayout.NORTH);
        this.add(mainPane, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        // The location table is view-only here, and its own quantity columns are hidden. Put
        // quantities are typed only into the QA table.
        locationTable.getColumnByName("box").setVisible(false);
        locationTable.getColumnByName("ofBox").setVisible(false);
        locationTable.getColumnByName("newQtyShipped").setVisible(false);
        locationTable.setEditable(false);
        qaTable.setEditable(true);
        
        btnAddLocation.addActionListener(new ActionListener() {
           
			public void actionPerformed(ActionEvent e) {
				addLocationAction();
			}
        });
        // The button pane is "okWithoutClose", so the dialog closes only through dispose in
        // post_Put. Any check that fails there leaves it open.
        buttonPane.getOkButton().addActionListener(new ActionListener() {           
			public void actionPerformed(ActionEvent e) {
				post_Put();	
			}
        });
	}
	void initTable() {
    	qaTable = new PartInQATable(true, locationTable);
    	// Every added row starts at zero, so rows the user never touches are skipped by post_Put.
    	qaTable.getDataBox().addDataBoxListener(new DataBoxAdapter() {
    		@Override
			public void elementAdded(DataBoxEvent event) {
				event.getElement().putClientProperty("newQtyShipped", BigDecimal.ZERO);
			}
		});
    	qaTable.getColumnByName("newQtyShipped").setDisplayName(QualityUtil.getString("NcrPutQtyUI.NewQtyPut"));
    	// Reacts only to a non-zero new put quantity. A positive value above the row's
    	// "bb2.quantity" is refused: for example, with 5 in QA, typing 7 shows the limit, then
    	// puts the row back to 0 and drops its tracking log. Negative values pass here and are
    	// refused in post_Put.
    	qaTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				if(evt.getPropertyName().equalsIgnoreCase("CP:newQtyShipped")&&((java.math.BigDecimal)evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0){					
					if (isUpdate) 
						return;
				
					BB2Node node = (BB2Node)evt.getSource();
					BigDecimal qtyNew = (java.math.BigDecimal)evt.getNewValue();
					if(qtyNew.compareTo(BigDecimal.ZERO) > 0){
						BigDecimal qtyInQA = (java.math.BigDecimal)node.getClientProperty("bb2.quantity");
						if (qtyNew.compareTo(qtyInQA) > 0) {
							CommonUI.showMessage(qaTable,
									QualityUtil.getString("NcrPutQtyUI.NewQtyPutcannotGreaterThanQtyInQA", ClientUtil.getNumberString(qtyInQA)));
							isUpdate = true;
							node.putClientProperty("newQtyShipped", BigDecimal.ZERO);
							node.putClientProperty("agnets", null);
							isUpdate = false;
							return;
						}
					}	
				}
			}
        });    	
    }
	/**
	 * Opens the shared add-location flow, with this dialog as both the owner and the
	 * IAddPartOnhandUI, and then runs qaTable.initLocation after the location table may have
	 * changed.
	 */
	void addLocationAction(){
    	    ClientUtil.addLocation(this,this,part,locationTable);
    	    qaTable.initLocation();  		   
	}
	/**
	 * Rebuilds the parent's agent set from scratch. A negative quantity, or a non-zero quantity
	 * without a PutTo location, aborts with a message and leaves the parent's set as it was.
	 */
	public void post_Put() {
	    // putQty adds up every non-zero row. For example, 2 put to A and 3 put to B give two
	    // agents and putQty 5; with parent.originalPutBack at 4, the parent then shows 9.
	    BigDecimal putQty = BigDecimal.ZERO;
	    HashSet<RebackInQAAgent> newAgents = new HashSet<RebackInQAAgent>();
	    List list = qaTable.getDataBox().getAllElements();	   
	    for (Object o : list) {
	    	BB2Node node = (BB2Node) o;
	    	PartInQAVO item = (PartInQAVO)node.getUserObject();
	    	BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyShipped");	    
	    	// One negative row stops the whole save before the parent is touched. Rows processed
	    	// before it are discarded with newAgents.
	    	if(qty != null && qty.compareTo(BigDecimal.ZERO)<0){	
	    		CommonUI.showMessage(this, BB2Translator
	 	                .getString("ClientUtil.InvalidEntry")+" "+QualityUtil.getString("NcrPutQtyUI.NewQtyPut"));
	 	        return;
	    	}
	    	String locate=(String)node.getClientProperty("PutTo");
	    	// Rows with null or zero quantity make no agent and need no location.
	    	if(qty != null && qty.compareTo(BigDecimal.ZERO) != 0){
			   if(locate==null){
		    		  CommonUI.showMessage(this, QualityUtil.getString("NcrPutQtyUI.SelectaLocationFist"));	 	        
			    	  return;
			   } 				
				putQty = qty.add(putQty);	
				RebackInQAAgent agent = new RebackInQAAgent();
				agent.setIi(item.getIi());
				agent.setNcrNumber(vo.getNcrNumber());	
				agent.setLocate(locate);
				agent.setPart(part);
				agent.setQuantity(qty);	
				// The tracking log is null unless a tracking editor stored one.
				agent.setTrackingLog((Set)node.getClientProperty("agnets"));
				newAgents.add(agent);
	        }	        
	    }
	    // Emptied and refilled in place rather than swapped, so anything holding this set, such as
	    // the agents field, sees the new contents.
	    parent.reBackInQAAgentSet.clear();//reset parent
	    parent.reBackInQAAgentSet.addAll(newAgents);
	    BigDecimal value = putQty.add(parent.originalPutBack); 
	    parent.txtPutQty.setText(ClientUtil.getNumberString(value));	  
	    // The put date is stamped with the current time only when something is put in this dialog
	    // and no date is set yet. An existing date is kept.
	    if (putQty.compareTo(BigDecimal.ZERO) != 0&&parent.txtPutDate.getSelectedDate()==null)
	    	parent.txtPutDate.setSelectedDate(BB2TimeFactory.getBB2Time());
	    // The put date is cleared when the total is zero. For example, putQty 0 with
	    // originalPutBack 0 clears it.
	    if (value.compareTo(BigDecimal.ZERO) == 0)
	    	parent.txtPutDate.setSelectedDate(null);
	    
	    dispose();
	    
    }
    
    /**
     * Returns true when the company's two-parts warning is off, when the location has no on-hand
     * rows, or when every row there matches this part's number and type, ignoring case. At the
     * first row of another part, it asks yes/no and returns true only for yes. A server error is
     * shown and gives false.
     */
    public boolean checkOneLocationContainTwoParts(String location) {
		try {
			CompanyVO companySettings = CompanySettingServerActionManager.getInstance().getCompanySettings();
			if (companySettings.isWarningWhenTwoPartInOneLocation()) {
				Collection pkOnHand = WarehouseServerActionManager.getInstance().findPartOnHandByLocation(location);
				if (pkOnHand != null && pkOnHand.size() > 0) {
					for (Iterator iterator = pkOnHand.iterator(); iterator
							.hasNext();) {
						PartOnhandVO element = (PartOnhandVO) iterator.next();
						if (element.getPk().getPartNumber().equalsIgnoreCase(
								this.part.getPartPk().getPartNumber())
								&& element.getPk().getPartType()
										.equalsIgnoreCase(
												this.part.getPartPk().getPartType())) {
							continue;
						} else {
							int i = CommonUI
									.showWarningConfirm(
											this,
											EngineeringUtil
													.getString(
															"UpdatePartOnHandUI.TwoPartInOneLocation",
															new String[] {
																	element
																			.getPk()
																			.getLocation(),
																	element
																			.getPk()
																			.getPartNumber()
																			+ "."
																			+ element
																					.getPk()
																					.getPartType() }),
											JOptionPane.YES_NO_OPTION);
							if (i == JOptionPane.YES_OPTION)
								return true;
							return false;						
						}
					}
				} else
					return true;
			} else
				return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return false;
		}
		return true;
	}

	/**
	 * Both members return null in this dialog.
	 */
	@Override
	public String getLocationKey() {
		return null;
	}

	@Override
	public BB2Node getNewNode(String location) {
		return null;
	}

	
	public boolean hasBB2Prefix(){return true;}
}

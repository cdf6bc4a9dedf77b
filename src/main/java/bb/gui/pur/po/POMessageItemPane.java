/*
 * Shows one purchase-order message item as a single tab, with read-only fields for the proposed
 * values and an HTML view of the item's comment history. The constructor must call init before
 * setEditable and setVO. setEditable inserts into grid row 3, which init creates, and setVO
 * renames tab 0, which exists only after init adds mainPane. getNewComments builds the next
 * comment history. It appends a timestamped entry to the stored comments and marks in red any
 * proposed value that differs from the underlying purchase order item.
 */
package bb.gui.pur.po;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.PartPK;
import bb.common.PoMessageItemVO;
import bb.common.PurchaseOrderItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.WindowUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartRevDwgPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This panel is used to view and comment on a PoMessageItemVO object.
 */
public class POMessageItemPane extends JTabbedPane {

	private TableLayoutEx tableLayout = new TableLayoutEx();

	private JPanel mainPane = new JPanel();
	private PartRevDwgPane partRevDwgPane = new PartRevDwgPane();
	private JTextField txtDescription = new DisplayTextField();
	private JTextField txtQtyOrdered = new DisplayTextField();
	private JTextField txtCostPerUnit = new DisplayTextField();
	private JTextField txtDisc = new DisplayTextField();
	private JTextField txtDatereq = new DisplayTextField();
	private JTextField txtTaxRate = new DisplayTextField();
	private JTextField txtShipVia = new DisplayTextField();
	private JTextArea txtNewComments = new JTextArea();
	private JEditorPane txtOldComments = new JEditorPane();
	private JScrollPane oldCommentScroll = new JScrollPane(txtOldComments);
	private JScrollPane newCommentScroll = new JScrollPane(txtNewComments);
	private JPanel oldCommentsPane = new JPanel(new BorderLayout());
	private JPanel newCommentsPane = new JPanel(new BorderLayout());
	private JLabel lbOldComments = new JLabel(PurchasingUtil.getString("POMessageItemPane.Comments"));
		
	/**
	 * Item currently shown. It is read back by getVO and print code, and getNewComments needs it
	 * to be non-null.
	 */
	private PoMessageItemVO vo = null;

	private JLabel lbPartRevDwgPane = new JLabel(PurchasingUtil.getString("POMessageItemPane.Part"));
	private JLabel lbDescription = new JLabel(PurchasingUtil.getString("POMessageItemPane.Description"));
	private JLabel lbCostPerUnit = new JLabel(PurchasingUtil.getString("POMessageItemPane.CostUnit"));
	private JLabel lbQtyOrdered = new JLabel(PurchasingUtil.getString("POMessageItemPane.Qty"));
	private JLabel lbDisc = new JLabel(PurchasingUtil.getString("POMessageItemPane.Disc"));
	private JLabel lbTaxRate = new JLabel(PurchasingUtil.getString("POMessageItemPane.TaxRate"));
	private JLabel lbShipVia = new JLabel(PurchasingUtil.getString("POMessageItemPane.ShipVia"));
	private JLabel lbDatereq = new JLabel(PurchasingUtil.getString("POMessageItemPane.DateReq"));
	private JLabel lbNewComments = new JLabel(PurchasingUtil.getString("POMessageItemPane.Pleaseaddyournewcommentshere"));
	/**
	 * Set on the first resize where the old-comment scroll's preferred size differs from the
	 * editor's, so that branch resizes the scroll panes at most once.
	 */
	private boolean done=false;

	/**
	 * Constructor with a given data object.  It is possible to state
	 * the editable property of this panel.
	 * @param vo the given PO message item.
	 * @param isEditable if this panel is editable.  It is true that
	 * we can edit comment field if this panel is editable.
	 */
	public POMessageItemPane(PoMessageItemVO vo, boolean isEditable) {
		init();
		setEditable(isEditable);
		setVO(vo);
		// On the first mismatching resize, the editor's preferred width is copied to both scroll
		// panes. The old-comment height gets 5 pixels of slack and the new-comment box a fixed 80
		// pixels. For example, an editor preferring 300x40 gives 300x45 and 300x80.
		this.addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				if(!oldCommentScroll.getPreferredSize().equals(txtOldComments.getPreferredSize())) {
					if(!done) {
						int width = txtOldComments.getPreferredSize().width;
						int height = txtOldComments.getPreferredSize().height;
						oldCommentScroll.setPreferredSize(new Dimension(width, height+5));
						newCommentScroll.setPreferredSize(new Dimension(width, 80));
						POMessageItemPane.this.revalidate();
					}
					done=true;
				}
			}
		});
	}
	
	/**
	 * The flag goes to setVisible as is, so true leaves the old-comment label and scroll pane
	 * visible and false hides them.
	 */
	public void setHideOldComment(boolean hide) {
		lbOldComments.setVisible(hide);
		oldCommentScroll.setVisible(hide);	
	}

	/**
	 * Editable mode places the new-comment pane across all 14 columns of row 3, filled both ways.
	 * Otherwise it is taken out of the grid. Backgrounds are reapplied after the change.
	 */
	public void setEditable(boolean isEditable) {
		if(isEditable) {
			mainPane.add(newCommentsPane, "0,3,13,3,f,f");			
		}
		else{
			mainPane.remove(newCommentsPane);
		}
		WindowUtil.setBackground(this);
	}

	/**
	 * A null item is stored but leaves the fields as they were. Otherwise, cost, discount, tax
	 * rate, delay and ship via come from the message item. Part, description, quantity, unit and
	 * date come from its PO item.
	 */
	public void setVO(PoMessageItemVO vo) {
		this.vo = vo;
		if(vo==null) return;

		setTitleAt(0,vo.getPk().getItemNumber());

		PartPK partPK = new PartPK(vo.getPoItem().getPartNumber(), vo.getPoItem().getPartType());
		String rev = vo.getPoItem().getRevision();
		String dwg = vo.getPoItem().getDwg();
		// The part pane receives the PO item's part number and type wrapped in an INVENTORY part,
		// plus revision and drawing.
		partRevDwgPane.setData(new BB2Part(partPK,"INVENTORY"), rev, dwg);

		txtDescription.setText(vo.getPoItem().getDescription());
		txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getPoItem().getQuantityOrdered()));
		
		// Shown as the formatted cost, a slash, then the PO item's unit.
		txtCostPerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit()) + "/" + vo.getPoItem().getUnit());
		
		
		txtDisc.setText(ClientUtil.getNumberString(vo.getDiscount()));
		// Reads as the required date, " + ", the delay, then the localized days word, for example
		// "<date> + 3 <days>".
		txtDatereq.setText(ClientUtil.getDateLocalString(vo.getPoItem().getDateRequired())+" + "+ ClientUtil.getNumberString( Integer.valueOf(vo.getDelay()) )+" "+PurchasingUtil.getString("POMessageItemPane.Days"));
		
		String comments = vo.getComments();
		if(comments==null) comments="";
		
		// Content type is set before the text so the history, built with <br> and <font> tags by
		// getNewComments, renders as HTML. A null history shows as empty.
		txtOldComments.setContentType("text/html");
		txtOldComments.setText(comments.trim());
		
		txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
		txtShipVia.setText(vo.getShipVia());
		WindowUtil.setBackground(this);
	}

	public POMessageItemPane(PoMessageItemVO vo) {
		this(vo, false);
	}

	/**
	 * With no item, every field stays blank until setVO is called.
	 */
	public POMessageItemPane() {
		this(null, false);
	}

	private void init() {
		mainPane.setBorder(new EmptyBorder(0, 10, 10, 10));

		// Four rows of preferred height (-2.0 in TableLayout terms). Row 3 is filled only when
		// setEditable adds the new-comment pane.
		double[] row ={
				-2.0,-2.0,-2.0,
				-2.0
					};
		// Fourteen columns in seven label/field pairs. Each even column takes its preferred width
		// (-2.0), and each odd column shares the leftover space (-1.0).
		double[] col ={
				-2.0,
				-1.0,
				
				-2.0,
				-1.0,
				
				-2.0,
				-1.0,
				
				-2.0,
				-1.0,
				
				-2.0,
				-1.0,
				
				-2.0,
				-1.0,
				
				-2.0,
				-1.0
				};
		tableLayout.setColumn(col);
		tableLayout.setRow(row);
		tableLayout.setHGap(5);
		add(mainPane);
		newCommentsPane.add(lbNewComments, BorderLayout.NORTH);
		newCommentsPane.add(newCommentScroll, BorderLayout.CENTER);
		oldCommentsPane.add(lbOldComments, BorderLayout.NORTH);
		txtOldComments.setEditable(false);
		// Initial size: the empty editor's preferred height floored at 25 pixels and a fixed width
		// of 100. The resize listener later replaces it.
		int height = txtOldComments.getPreferredSize().height;
		int width = 100;
		height = Math.max(25, height);
		oldCommentScroll.setPreferredSize(new Dimension(width, height));
		oldCommentsPane.add(oldCommentScroll, BorderLayout.CENTER);
		txtNewComments.setLineWrap(true);
		// Lines wrap at any character, not at word boundaries.
		txtNewComments.setWrapStyleWord(false);

		
		
		mainPane.setLayout(tableLayout);
	
		mainPane.add(lbPartRevDwgPane, "0,0");
		// The part pane spans columns 1 to 5 of row 0, and the description fills columns 7 to 13.
		mainPane.add(partRevDwgPane, "1,0,5,0");
		mainPane.add(lbDescription, "6,0");
		mainPane.add(txtDescription, "7,0,13,0");

		mainPane.add(lbCostPerUnit, "0,1");
		// The cost field is added through PermissionPanel.getCostPanel instead of directly.
		mainPane.add(PermissionPanel.getCostPanel(txtCostPerUnit), "1,1");

		mainPane.add(lbQtyOrdered, "2,1");
		mainPane.add(txtQtyOrdered, "3,1");

		mainPane.add(lbDisc, "4,1");
		mainPane.add(txtDisc, "5,1");
		mainPane.add(lbTaxRate, "6,1");
		mainPane.add(txtTaxRate, "7,1");
		mainPane.add(lbShipVia, "8,1");
		mainPane.add(txtShipVia, "9,1");
		mainPane.add(lbDatereq, "10,1");
		mainPane.add(txtDatereq, "11,1,13,1");
		// The history spans all 14 columns of row 2 and fills its cell both ways.
		mainPane.add(oldCommentsPane, "0,2,13,2,f,f");
	}

	public PoMessageItemVO getVO() {
		return vo;
	}
	/**
	 * If the typed text is blank, the stored history is returned trimmed. Otherwise the result is
	 * the old history, then "<br><br>" when it was non-empty, then a header "[At <local time>,
	 * <company> <action>]<br>", the typed text with <br>, and a summary line.
	 */
	public String getNewComments(String action){
		String old = vo.getComments();
		if(old==null) old="";
		old = old.trim();
		String newComments = txtNewComments.getText().trim();
		if(newComments.equals("")) return old;
		String result = old;
		if(!old.equals("")) result+="<br><br>";
		// A "<" typed is stored as "&lt;", so the history shows it rather than reading a tag.
		if(!newComments.equals("")) newComments = newComments.replace("<", "&lt;") + "<br>";
        PurchaseOrderItemVO poItem = vo.getPoItem();
		String costPerUnit="", discount="", taxRate="",shipVia="", deley="";
		// Each proposed value is compared with the PO item's. Numbers use compareTo, ship via uses
		// equals and delay days use ==. Any difference is wrapped in a red font tag.
		if(poItem.getCostPerUnit().compareTo(vo.getCostPerUnit())==0){
			costPerUnit=ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit())+"";
		} else
			costPerUnit = "<font color='#FF0000'>"+ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit())+"</font>";
		
		if(poItem.getDiscount().compareTo(vo.getDiscount())==0)
			discount=vo.getDiscount()+"";
		else
			discount = "<font color='#FF0000'>"+ vo.getDiscount()+"</font>";
		
		if(poItem.getTaxRate().compareTo(vo.getTaxRate())==0)
			taxRate=vo.getTaxRate()+"";
		else
			taxRate = "<font color='#FF0000'>"+ vo.getTaxRate()+"</font>";
		
		if(poItem.getShipVia().equals(vo.getShipVia()))
			shipVia=vo.getShipVia()+"";
		else
			shipVia = "<font color='#FF0000'>"+ vo.getShipVia()+"</font>";
		
		if(poItem.getDelayDays()==vo.getDelay())
			deley=vo.getDelay()+"";
		else
			deley = "<font color='#FF0000'>"+ vo.getDelay()+"</font>";
		
		// The summary lists cost, discount, tax rate, ship via and delay days after their
		// localized labels, separated by commas.
		result += "[At "+ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time())+", " + ClientContext.getCompany()+" "+ action +"]"+"<br>"+
					newComments +
					PurchasingUtil.getString("POMessageItemPane.CostUnit")+costPerUnit+", "+
					PurchasingUtil.getString("POMessageItemPane.Disc")+discount+", "+
					PurchasingUtil.getString("POMessageItemPane.TaxRate")+taxRate+", "+
					PurchasingUtil.getString("POMessageItemPane.ShipVia")+shipVia+", "+
					PurchasingUtil.getString("POMessageItemPane.DelayDays")+deley;
		
		return result;
	}

}

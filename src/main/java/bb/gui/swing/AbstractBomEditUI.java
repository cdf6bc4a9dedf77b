/*
 * A frame that shows one bill of materials and lets the user choose parts from it. setBillPK puts
 * a BomTreeSelectPane in the centre and fills the read-only header from
 * getBillWithPartInfoByBillPk. When the OK button inherited from AbstractFrameWithCloseListener
 * calls doChick, the selected tree nodes are merged into one quantity per part. Each part is
 * turned into an item by the subclass's getSinalItemFromTree and added to the father's table.
 * setBillPK must run before isTool, getBomItemsMap or the browse buttons can be used. setVO and
 * setFather must run before OK is pressed.
 */
package bb.gui.swing;

import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.bom.BomTreeSelectPane;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public abstract class AbstractBomEditUI extends AbstractFrameWithCloseListener {

    private JTextArea txtDescription ;

	/**
	 * Stays null until setGeneralPaneDate succeeds, and it also stays null if the server call
	 * fails.
	 */
	private PartPK partPK = null;
	/**
	 * Not read here except to pass it unchanged to getSinalItemFromTree for every selected part.
	 */
	private Object vo;
	/**
	 * Set by setBillPK. isTool dereferences it, so isTool, and the browse button that calls it,
	 * need setBillPK to have run first.
	 */
	private BillPK billPK;

	/**
	 * Browse pane for the BOM part number; its button opens the part, or the tool when isTool()
	 * holds.
	 */
	private AbstractBrowsPane paneBomNum = new AbstractBrowsPane() {
		String getLabelValue() {
		    return BB2Translator.getString("AbstractBomEditUI.BomNumber");

		}

		void showBrows() {
			// Without a loaded part there is nothing to open, so the click is ignored.
			if (partPK == null) return;
            if (!AbstractBomEditUI.this.isTool()) {
                // The manager class is found by name under the package from getGUIMainPackage, and
                // showPart(Component, PartPK) is called through reflection with the Class object
                // as the target.
                String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".eng.part.PartActionManager";

                try {
                    Class clazz = Class.forName(className);
                    Method m = clazz.getMethod("showPart", new Class[] {Component.class, PartPK.class}
                    );
                    // Here this is the anonymous browse pane, so the pane itself is passed as the
                    // Component argument.
                    m.invoke(clazz, new Object[] {this, partPK});
                }
                catch (Exception e) {
                    // Any failure is shown to the user rather than thrown: class not found, no
                    // such method, or an exception from showPart itself.
                    ClientUtil.showException(e);
                }
            }
            else {
                // Bills of type TOOL ROOM open the part through ToolActionManager instead.
                ToolActionManager.showTool(this, partPK);
            }
		}
	};

	private AbstractBrowsPane paneDraw = new AbstractBrowsPane() {
		String getLabelValue() {
           return BB2Translator.getString("AbstractBomEditUI.Drawing");
		}
		public void setTxt(){
			// The AbstractBrowsPane constructor calls this override, so the drawing cell holds a
			// BooleanTextField. setGeneralPaneDate later sets it with a Boolean.
			txt = new BooleanTextField();
		}
		void showBrows() {
			// Unlike the number pane, this does not check for a null partPK before the call.
			PartActionManager.showPartDrawing(partPK);
		}
	};

	private AbstractBrowsPane paneRevision = new AbstractBrowsPane() {
		String getLabelValue() {
           return BB2Translator.getString("AbstractBomEditUI.Revision");
		}
		void showBrows() {
			PartActionManager.showPartRevision(partPK);
		}
	};
	private DisplayTextField txtUnit = new DisplayTextField();
	private DisplayTextField txtWT = new DisplayTextField();
	private BomTreeSelectPane mainPane;

    /**
     * Default constructor
     */
    public AbstractBomEditUI() {
        // Must be assigned before init, because init puts it in the scroll pane and makes it
        // read-only.
        txtDescription = new JTextArea();
		init();
    }

    public void init() {
        // init builds only the north header. The centre tree is added later by setBillPK.
        setTitle(SalesUtil.getString("UWRmaItemPane.2AddBom"));
        JPanel panel = new JPanel();
        panel.setBorder(new EmptyBorder(10, 10, 5, 10));
        panel.setLayout(new BorderLayout());
        this.add(panel, BorderLayout.NORTH);

        JPanel generalPane = new JPanel();
        panel.add(generalPane);
        BorderLayout borderLayout = new BorderLayout();
        generalPane.setLayout(borderLayout);
        generalPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString(
            "UWRmaItemPane.General"), new Insets(3, 10, 10, 10)));

        JPanel generalContentPane = new JPanel();
        generalContentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
        BorderLayout generalContentLayout = new BorderLayout();
        generalContentLayout.setVgap(5);
        generalContentPane.setLayout(generalContentLayout);
        generalPane.add(generalContentPane, BorderLayout.NORTH);

        JPanel infoPane = new JPanel();
        generalContentPane.add(infoPane);
        // 2 by 3 grid: bom number, drawing and revision fill the first row; unit and weight fill
        // the second, leaving the sixth cell empty.
        GridLayout gridLayout = new GridLayout(2, 3);
        gridLayout.setVgap(5);
        gridLayout.setHgap(5);
        infoPane.setLayout(gridLayout);

                infoPane.add(paneBomNum);
                infoPane.add(paneDraw);
                paneRevision.setHorizontalAlignment(JLabel.CENTER);
                infoPane.add(paneRevision);
        final JPanel paneUnit = new JPanel();
        paneUnit.setLayout(new BorderLayout());
        infoPane.add(paneUnit);
        final JLabel unitLabel = new JLabel();
        unitLabel.setText(SalesUtil.getString("UWRmaItemPane.Unit"));
        paneUnit.add(unitLabel, BorderLayout.WEST);
        txtUnit.setHorizontalAlignment(JTextField.CENTER);
                paneUnit.add(txtUnit);

                final JPanel paneWT = new JPanel();
                paneWT.setLayout(new BorderLayout());
                infoPane.add(paneWT);
                final JLabel wtunitLabel = new JLabel();
                wtunitLabel.setText(SalesUtil.getString("UWRmaItemPane.WTUnit"));
                paneWT.add(wtunitLabel, BorderLayout.WEST);
                paneWT.add(txtWT);


        JPanel descriptPane = new JPanel();
        generalContentPane.add(descriptPane, BorderLayout.SOUTH);
        BorderLayout descriptLayout = new BorderLayout();
        descriptLayout.setVgap(5);
        descriptPane.setLayout(descriptLayout);
        final JLabel descriptionLabel = new JLabel();
        descriptionLabel.setText(SalesUtil.getString("UWRmaItemPane.Description"));
        descriptPane.add(descriptionLabel, BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane();
        descriptPane.add(scrollPane);
        scrollPane.setViewportView(txtDescription);
        txtDescription.setEditable(false);
}

public void setBillPK(BillPK billPK) {
    this.billPK = billPK;
    // The tree pane is built from the bill key and later supplies the selection that
    // getBomItemsMap reads.
    mainPane  =  new BomTreeSelectPane(billPK);
    mainPane.setBorder(new EmptyBorder(0, 10, 10, 10));
    this.add(mainPane, BorderLayout.CENTER);
    // setGeneralPaneDate ignores its parameter and reads the field assigned above, so that
    // assignment must come first.
    setGeneralPaneDate(billPK);
}

	//装入一般信息数据
private void setGeneralPaneDate(BillPK billPK2) {

    // If the server call fails the error is shown and the header is left unfilled.
    BillWithPartInfoResult bom = null;
    try {
        bom = EngServerActionManager.getInstance().
              getBillWithPartInfoByBillPk(
            this.billPK, ClientContext.getLanguageCode());
    } catch (ServerActionException se) {
        se.printStackTrace();
        ClientUtil.showException(se);
        return;
    }
    // Loading the part key here is what enables the browse buttons.
    partPK = bom.getPartPk();
    // Shows number and type joined by a comma, e.g. number P100 and type A give "P100,A".
    paneBomNum.setText(partPK.getPartNumber() + "," +
                       partPK.getPartType());
    // The drawing cell shows only whether a drawing exists: true when the drawing string is
    // non-empty.
    paneDraw.setText(bom.getDrawing().equals("") ? false : true);
    paneRevision.setText(bom.getRevision() );
    txtUnit.setText(bom.getPartUnit());
    // Weight, a space, then the unit, e.g. "12.5 kg". A null unit leaves "12.5 " with a trailing
    // space.
    txtWT.setText(bom.getWeight() + " " +
                  (bom.getWeightUnit() == null ? "" : bom.getWeightUnit() ));
    txtDescription.setText(bom.getDescription());

}

/**
 * Sums the quantities of all selected nodes per PartPK, keeping first-seen order in the
 * LinkedHashMap. Example: selected nodes A×2, B×1, A×3 give {A=5, B=1}. Equal keys are matched by
 * PartPK equals/hashCode.
 */
public Map<PartPK, BigDecimal> getBomItemsMap() {
	LinkedHashMap<PartPK, BigDecimal> result = new LinkedHashMap<PartPK, BigDecimal>();
    BB2Node node;

    Iterator it = mainPane.getTable().getDataBox().getSelectionModel().getAllSelectedElement().iterator();
    while (it.hasNext()) {
        node = (BB2Node) it.next();
        PartPK part = (PartPK) node.getClientProperty("bb2.partPk");
        // The same part may be selected at several places in the tree, so its quantities are added
        // rather than overwritten.
        if (result.containsKey(part)) {
			result.put(part, ((BigDecimal)node.getClientProperty("bb2.partQuantity")).add(result.get(part)));
        }
        else {
            result.put(part, (BigDecimal) node.getClientProperty("bb2.partQuantity"));
        }
    }

    return result;
}

public void setVO(Object vo) {
	this.vo = vo;
}

        /**
         * Called by the inherited OK listener, which sets isAdd to true just before. The frame is
         * disposed even when no node is selected.
         */
        protected void doChick() {
            if (this.isAdd()) {
                Map<PartPK, BigDecimal> result = getBomItemsMap();
                // 注意：此处做了为了得到倒序的排列顺讯
                PartPK[] pkSet = result.keySet().toArray(new PartPK[0]);
                // Example: keys A, B, C are passed to the father's table as C, B, A.
                for (int i = pkSet.length - 1; i >= 0; i--) {
                    PartPK pk = pkSet[i];
                    BigDecimal qty = result.get(pk);
                    Object item = getSinalItemFromTree(vo, pk, qty);
                    // A null from the subclass skips that part without stopping the loop.
                    if (item != null) {
                        // Needs setFather to have been called, because the items go into the
                        // father's table.
                        getFather().getTable().addElement(item);
                    }
                }
				dispose();

            }
        }

        public boolean isTool() {
            // The bill type is compared with "TOOL ROOM" ignoring case, so "tool room" also
            // counts.
            return billPK.getBillType().equalsIgnoreCase("TOOL ROOM");
        }

	/**
	 * Builds one table item from vo for a part and its summed quantity. Returning null leaves that
	 * part out.
	 */
	public abstract Object getSinalItemFromTree(Object vo, PartPK pk,BigDecimal qty);


	public AbstractBrowsPane getPaneBomNum() {
		return paneBomNum;
	}
	public DisplayTextField getTxtUnit() {
		return txtUnit;
	}
	public DisplayTextField getTxtWT() {
		return txtWT;
	}


	public JTextArea getTxtDescription() {
		return txtDescription;
	}

}

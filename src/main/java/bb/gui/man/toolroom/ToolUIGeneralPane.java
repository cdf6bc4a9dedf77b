/*
 * Builds the "general information" panel of a tool screen and wires its buttons to the matching
 * tool, calibration and buyer actions. Labels and display fields sit in a grid of four label/value
 * column pairs over four rows, followed by three rows that span the width for quality inspection
 * type and volume, description, and comment. Every button handler reads `toolUI.vo` at click time,
 * so it always acts on the tool that the owning `ToolUI` holds at that moment. The
 * activate/deactivate button is the only path shown here that changes server data; it then asks
 * the owning UI to refresh.
 */
package bb.gui.man.toolroom;

import bb.common.ToolVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.company.BuyerCodeActionManager;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.calibration.CalibrationActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.WIBrowserPane;
import bb.gui.swing.renderer.MakeBuyTextField;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * 基本体面板
 */
public class ToolUIGeneralPane extends JPanel {

    /**
     * Owning screen, set once in the constructor; each handler dereferences `toolUI.vo`, so both
     * must be non-null by the time a button is clicked.
     */
    ToolUI toolUI = null;

    JPanel tracePane = new JPanel();
    JLabel jlbWT = new JLabel();
    JTextField txtWT = new DisplayTextField(); //重量txtWT

    JLabel jlbCommodityCode = new JLabel();
    JTextField txtCommodityCode = new DisplayTextField();//商品代码
    JLabel jlbSalesAble = new JLabel();
    BooleanTextField txtSalesAble = new BooleanTextField();
    JLabel jlbBuyerCode = new JLabel();
    JButton btnBuyerCodeDetail = new BrowserButton();
    JPanel buyerCodePane = new JPanel(new BorderLayout());
    JTextField txtBuyerCode = new DisplayTextField();
    JLabel jlbMakeBuyX = new JLabel();
    MakeBuyTextField txtMakeBuyX = new MakeBuyTextField();

    JButton btnDwgDetail = new BrowserButton();
    BooleanTextField txtHold = new BooleanTextField();
    RevisionBrowserPane txtRevision = new RevisionBrowserPane();
    BooleanTextField txtWi = new BooleanTextField();

    BrowserPane txtBom = new BrowserPane(true);

    JLabel lbUnit = new JLabel();
    JTextField txtRevisionDate = new DisplayTextField();
    BooleanTextField txtDwg = new BooleanTextField();

    JLabel lbDrawing = new JLabel();
    JLabel lbBom = new JLabel();
    JLabel lbTraceable = new JLabel();
    BrowserPane calibrationPane = new BrowserPane(true);
    JPanel bomPane = new JPanel();
    JLabel lbToolNumber = new JLabel();
    JLabel lbCalibration = new JLabel();

    GridLayout gridLayout1 = new GridLayout();
    JLabel lbReversion = new JLabel();
    JButton btnHoldDetail = new BrowserButton();
    JLabel lbWI = new JLabel();
    JTextField txtUnit = new DisplayTextField();

    JLabel lbReversionDate = new JLabel();

    JButton btnWorkInstructureDetail = new BrowserButton();
    WIBrowserPane wiDetailPane = new WIBrowserPane();
    JPanel holdPane = new JPanel();
    JButton btnTraceDetail = new BrowserButton();

    JLabel lbHold = new JLabel();
    /**
     * The part number shares one grid cell with the activate/deactivate button; see `partPane` in
     * `init`.
     */
    DisplayTextField txtPartNumber = new DisplayTextField(true);
    /**
     * Shows only the delete icon, because `init` clears its text; its click toggles the tool's
     * inactive flag through `inactive_tool`.
     */
    BrowserButton btnInactiveTool = new BrowserButton(IconStore.DELETE_ICON);
    BooleanTextField txtTraceable = new BooleanTextField();
    JPanel drawingPane = new JPanel();
    JTextAreaLabel txtDescription = new JTextAreaLabel();
    JTextAreaLabel txtComment = new JTextAreaLabel();

    DisplayTextField txtVolume = new DisplayTextField();

    /**
     * The scroll pane, not `txtComment` itself, is placed in the grid, so a long comment scrolls
     * inside a fixed row.
     */
    JScrollPane jsComment = new JScrollPane(txtComment);
    JLabel jLabelModel = new JLabel();
    JTextField txtModel = new DisplayTextField();

    JLabel lbVolume = new JLabel();
    JLabel lbDescription = new JLabel();
    JLabel lbComment = new JLabel();
    DisplayTextField txtQualityInspectionType = new DisplayTextField();


    // -2.0 = preferred size, -1.0 = fill
    TableLayoutEx tablelayout = new TableLayoutEx(new double[] { -2.0,
                                                                 -1.0,
                                                                 -2.0,
                                                                 -1.0,
                                                                 -2.0,
                                                                 -1.0,
                                                                 -2.0,
                                                                 -1.0,

    }, new double[] { -2.0,
                      -2.0,
                      -2.0,
                      -2.0,
                      -2.0,
                      -2.0,
                      -2.0
    }, 5, 0);

    /**
     * Constructor
     *
     * @param ui ToolUI
     */
    public ToolUIGeneralPane(ToolUI ui) {
        this.toolUI = ui;
        // An exception from `init` is shown to the user instead of propagating, so the constructor
        // still returns a panel, possibly only partly built.
        try {
            init();
        }
        catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }


    private void init() {
        tracePane.setLayout(new BorderLayout());
        // The layout must be set before the `add` calls below, because their string constraints
        // are read as column,row cells of this table.
        this.setLayout(tablelayout);
        jlbWT.setText(ManufacturingUtil.getString("ToolUIGeneralPane.WT"));
        jlbSalesAble.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Saleable"));
        jlbBuyerCode.setText(ManufacturingUtil.getString("ToolUIGeneralPane.BuyerCode"));
        jlbMakeBuyX.setText(EngineeringUtil.getString("UWPartGeneralPane.Make_Buy_X"));

        lbDescription.setText(ManufacturingUtil.getString("ToolUIGeneralPane.EngineeringDescription"));
        lbComment.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Comment"));
        jlbCommodityCode.setText(ManufacturingUtil.getString("ToolUIGeneralPane.CommodityCode"));

        txtHold.setBorder(BorderFactory.createEmptyBorder());
        txtWi.setBorder(BorderFactory.createEmptyBorder());
        lbUnit.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Unit"));
        txtDwg.setBorder(BorderFactory.createEmptyBorder());
        txtDwg.setText("");
        lbDrawing.setText(ManufacturingUtil.getString("ToolUIGeneralPane.HasDrawing"));
        lbBom.setText(ManufacturingUtil.getString("ToolUIGeneralPane.HasBOM"));
        lbTraceable.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Traceable"));

        bomPane.setLayout(new BorderLayout());
        lbToolNumber.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Tool"));
        lbCalibration.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Calibration"));

        lbReversion.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Revision"));
        lbWI.setRequestFocusEnabled(true);
        lbWI.setText(ManufacturingUtil.getString("ToolUIGeneralPane.HasWorkInstruction"));

        lbReversionDate.setText(ManufacturingUtil.getString(
                "ToolUIGeneralPane.RevisionDate"));

        holdPane.setLayout(new BorderLayout());

        lbHold.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Hold"));
        jLabelModel.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Model"));
        lbVolume.setText(ManufacturingUtil.getString("ToolUIGeneralPane.Volume"));
        txtTraceable.setBorder(BorderFactory.createEmptyBorder());

        drawingPane.setLayout(new BorderLayout());
        // Clicking the calibration pane either offers to create a calibration or opens the
        // existing one; see `doCalibration`.
        calibrationPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCalibration();
            }
        });

        btnTraceDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        btnDwgDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnDwgDetail_actionPerformed(e);
            }
        });
        btnWorkInstructureDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        // The hold detail button opens the tool revision view for the current tool's key.
        btnHoldDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRevisionDetail_actionPerformed(e);
            }
        });

        btnBuyerCodeDetail.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // The buyer code is read from the value object on each click, not cached when the
                // panel is built.
                BuyerCodeActionManager.showBuyer(toolUI, toolUI.vo.getBuyerCode());
            }
        });

        // `Insets` order is top, left, bottom, right, which gives 3, 10, 0 and 10 pixels around
        // the titled border.
        this.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString(
                "ToolUI.GeneralInformation"),
                                                    new Insets(3, 10, 0, 10)));
        JPanel partPane = new JPanel(new BorderLayout());
        partPane.add(txtPartNumber);

        btnInactiveTool.setText("");
        partPane.add(btnInactiveTool, BorderLayout.EAST);
        // Columns 0-1 hold identity, make/buy and revision; 2-3 hold unit, model, weight and
        // commodity code; 4-5 hold calibration, trace, BOM and drawing; 6-7 hold work instruction,
        // hold, saleable and buyer code.
        add(lbToolNumber, "0,0");
        add(partPane, "1,0");
        add(jlbMakeBuyX, "0,1");
        add(txtMakeBuyX, "1,1");
        add(lbReversion, "0,2");
        add(txtRevision, "1,2");
        add(lbReversionDate, "0,3");
        add(txtRevisionDate, "1,3");

        add(lbUnit, "2,0");
        add(txtUnit, "3,0");
        add(jLabelModel, "2,1");
        add(txtModel, "3,1");
        add(jlbWT, "2,2");
        add(txtWT, "3,2");
        add(jlbCommodityCode, "2,3");
        add(txtCommodityCode, "3,3");

        add(lbCalibration, "4,0");
        add(calibrationPane, "5,0");
        add(lbTraceable, "4,1");
        add(tracePane, "5,1");
        add(lbBom, "4,2");
        add(bomPane, "5,2");
        add(lbDrawing, "4,3");
        add(drawingPane, "5,3");

        add(lbWI, "6,0");
        add(wiDetailPane, "7,0");
        add(lbHold, "6,1");
        add(holdPane, "7,1");
        add(jlbSalesAble, "6,2");
        add(txtSalesAble, "7,2");
        add(jlbBuyerCode, "6,3");
        add(buyerCodePane, "7,3");

        // This label is created inline and is not kept in a field, so its text cannot be changed
        // after `init`.
        add(new JLabel(EngineeringUtil.getString("PartUIGeneralPane.QualityInspectionType")), "0,4");
        add(txtQualityInspectionType, "1,4");

        add(lbVolume, "2,4");
        // A four-number constraint such as "3,4,7,4" makes the volume field span from column 3 to
        // the last column, 7, in row 4; rows 5 and 6 below span columns 1 to 7 the same way.
        add(txtVolume, "3,4,7,4");

        add(lbDescription, "0,5");
        add(txtDescription, "1,5,7,5");
        add(lbComment, "0,6");
        add(jsComment, "1,6,7,6");

        // Each composite pane puts the value in CENTER and the detail button in EAST, so the
        // button keeps its preferred width and the value takes the rest.
        tracePane.add(txtTraceable, BorderLayout.CENTER);
        // The trace button is added but disabled, so it is shown greyed out and cannot be clicked.
        btnTraceDetail.setEnabled(false);
        tracePane.add(btnTraceDetail, BorderLayout.EAST);
        bomPane.add(txtBom, BorderLayout.CENTER);
        drawingPane.add(txtDwg, BorderLayout.CENTER);

        drawingPane.add(btnDwgDetail, BorderLayout.EAST);
        holdPane.add(txtHold,
                     BorderLayout.CENTER);
        holdPane.add(btnHoldDetail, BorderLayout.EAST);
        buyerCodePane.add(txtBuyerCode, BorderLayout.CENTER);
        buyerCodePane.add(btnBuyerCodeDetail, BorderLayout.EAST);

        btnInactiveTool.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	inactive_tool();
            }
          });

    }


    /**
     * Only the tool's primary key is passed; the revision view looks everything else up from it.
     */
    void btnRevisionDetail_actionPerformed(ActionEvent e) {
        ToolActionManager.showToolRevision(toolUI.vo.getPk());

    }

    /**
     * This panel is passed as the parent component for the drawing view.
     */
    void btnDwgDetail_actionPerformed(ActionEvent e) {
        ToolVO vo = toolUI.vo;
        ToolActionManager.showToolDrawing(this, vo.getPk());
    }

    /**
     * Picks a branch by whether the tool has a calibration. With none, a Yes answer opens a new
     * calibration editor tab keyed by the tool's pk, and any other answer does nothing. With one,
     * the existing calibration is shown, again looked up by the tool's pk rather than by the
     * calibration object.
     */
    private void doCalibration() {
        if (ClientUtil.isNullObject(toolUI.vo.getCalibration())) {
            int answer = 0;
            answer = CommonUI.showWarningConfirm(this,
                                                 ManufacturingUtil.getString(
                    "ToolUIGeneralPane.Createcalibration"), JOptionPane.YES_NO_OPTION);
            // Only Yes creates the calibration; any other answer does nothing.
            if (answer == JOptionPane.YES_OPTION) {
                try {
                    // The tab opening is wrapped in a `RefreshAction` so that
                    // `ClientUtil.invokeRefresh` runs it in the context of `calibrationPane`.
                    RefreshAction action = new RefreshAction() {
                        public void actionPerformed() {
                            AbstractMainUI.getInstance().showTab(
                                    CalibrationActionManager.createUpdateUI(
                                            ToolUIGeneralPane.this,
                                            toolUI.vo.getPk()));
                        }
                    };
                    ClientUtil.invokeRefresh(calibrationPane, action);

                }
                catch (Exception se) {
                    // Failures while building or opening the calibration editor are reported in a
                    // dialog; the panel itself is left unchanged.
                    ClientUtil.showException(se);
                }
            }
        }
        else {
            // The existing-calibration branch takes no confirmation and makes no check beyond the
            // null test above.
            CalibrationActionManager.showCalibration(this, toolUI.vo.getPk());
        }
    }
    /**
     * Toggles the tool's inactive flag on the server. For example, if `isInactive()` is true, the
     * user is asked to activate the tool; Yes sends `updateInactiveTool(pk, false)` and then
     * refreshes. An active tool is handled the other way round and is sent `true`.
     */
    private void inactive_tool() {
        try {
          // Only Yes from the confirm dialog goes ahead; any other answer returns without
          // calling the server. The prompt follows the current state: an inactive tool is offered
          // activation, an active one deactivation.
          if (JOptionPane.YES_OPTION != CommonUI.showWarningConfirm(this,
        		  (toolUI.vo.isInactive()) ? 
        				  ManufacturingUtil.getString("ToolUIGeneralPane.ActiveTool") : ManufacturingUtil.getString("ToolUIGeneralPane.InactiveTool"), JOptionPane.YES_NO_OPTION)){
              return;
          }
          // The new value is the negation of the flag read now, so the request flips whatever
          // state the value object currently holds.
          ManServerActionManager.getInstance().updateInactiveTool(toolUI.vo.getPk(), !toolUI.vo.isInactive());
          // Refresh runs only after the server call succeeds. If it throws
          // `ServerActionException`, the refresh is skipped and the error is shown instead.
          toolUI.refresh();
        }
        catch (ServerActionException e) {
          ClientUtil.showException(this, e);
        }
    }

}

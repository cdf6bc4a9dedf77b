/*
 * Read-only detail window for one boilerplate, also able to start an add or an edit through
 * UpdateableUI. An inner panel holds the id, description and text fields together with the value
 * object shown. setVO copies a value object into that panel, and retrieveVO reads the same record
 * again by the id of the value now shown. getUpdateUI passes that same value object to an
 * ARBPUpdateUI, which writes edits into it before saving.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ARBPDetailUI extends ClientUI implements UpdateableUI{

	BPConnPanel generalPane = null;
	boolean isEdit = false;
	
	/**
	 * With isEdit true the id, description and text fields can be typed in. The no-argument
	 * constructor below always builds them read-only.
	 */
	public ARBPDetailUI(boolean isEdit) {
		super(AccountingUtil.getString("ARBPDetailUI.BPDetail"));
		this.isEdit=isEdit;
		try {
			generalPane = new BPConnPanel(isEdit);
			init();	
			ClientUtil.setHighlightComponent(generalPane.txtID);
			ClientUtil.setupWindow(this);
		}
		catch(Exception e)
		{
			ClientUtil.showException(e);
		}
	}
	public ARBPDetailUI() {
		super(AccountingUtil.getString("ARBPDetailUI.BPDetail"));
			
		try {
			generalPane = new BPConnPanel(false);
			init();	
			ClientUtil.setHighlightComponent(generalPane.txtID);
			ClientUtil.setupWindow(this);
		}
		catch(Exception e)
		{
			ClientUtil.showException(e);
		}
	}
	
	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public JPanel getConcretSettingPane() {
		return null;
	}

	/**
	 * Field initializers run before the constructor body, so the layout and the button pane exist
	 * by the time init adds them.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
												"help,refresh,edit,add|close");
	/**
	 * The key argument is ignored: the record is looked up by the id of the value object that
	 * setVO stored last.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{ 
		return AccountingServerActionManager.getInstance().getArBPByPk(generalPane.vo.getBoilerplateId());
	}
	public Object getLookUpPK(String text) {
		return null;
	}
	/**
	 * Keeps the reference without copying it, so later changes to the object through getUpdateUI's
	 * window show up in generalPane.vo.
	 */
	public void setVO(ARBoilerplateVO vo)
	{
		generalPane.vo = vo;
		generalPane.txtID.setText(generalPane.vo.getBoilerplateId());
        generalPane.txtDescription.setText(generalPane.vo.getDescription());
        generalPane.txtPO.setText(generalPane.vo.getArBoilerplate());
	}
		
    private void init() {
    	this.setLayout(borderLayout1);
        this.add(generalPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
    }
	
	/**
	 * Holds the displayed value object and its fields. Inner (non-static), package-visible fields
	 * let the outer window read and write them directly.
	 */
	class BPConnPanel extends JPanel {
    	
		JLabel jLabel1 = new JLabel();
        DisplayTextField txtID = new DisplayTextField();
        TableLayout flowLayout1 = new TableLayout(true);
        ARBoilerplateVO vo = new ARBoilerplateVO();
        JLabel jLabel2 = new JLabel();
        DisplayTextField txtDescription = new DisplayTextField();
        JLabel jLabel3 = new JLabel();
        JTextArea txtPO = new JTextArea();
        JScrollPane sTxtPO = new JScrollPane(txtPO);

        public BPConnPanel(boolean is) {
            try {
                jbInit(is);
            }
            catch(Exception e) {
                ClientUtil.showException(e);
            }
        }
        /**
         * The no-argument form builds editable fields; ARBPDetailUI itself always passes a flag.
         */
        public BPConnPanel() {
            try {
                jbInit(true);
            }
            catch(Exception e) {
                ClientUtil.showException(e);
            }
        }
        private void jbInit(boolean is) throws Exception {
        	// The second part is null, so only the 10, 10, 0, 10 empty insets apply.
        	Border borderTable1 = BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(10, 10, 0, 10), null
            );
            
        	jLabel1.setText(AccountingUtil.getString("ARBPDetailUI.BoilerplateID"));
        	jLabel2.setText(AccountingUtil.getString("ARBPDetailUI.BPShortDescription"));
            jLabel3.setText(AccountingUtil.getString("ARBPDetailUI.ARBoilerplate"));

            this.setLayout(flowLayout1);
            this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

            txtID.setColumns(28);

            sTxtPO.setAutoscrolls(true);

            // Replaces the 5-pixel border set a few lines above, so this border is the one shown.
            this.setBorder(borderTable1);
            this.add(jLabel1, null);
            this.add(txtID, null);
            this.add(jLabel2, null);
            this.add(txtDescription, null);
            this.add(jLabel3, null);
            this.add(sTxtPO, null);

            // The text area's scroll pane is enabled or disabled along with the fields, so in
            // read-only mode the whole text block appears inactive.
            txtDescription.setEditable(is);
            txtID.setEditable(is);
        	sTxtPO.setEnabled(is);
        	txtPO.setEditable(is);
        	txtPO.setLineWrap(true);
        	txtPO.setRows(10);
        }
    }
	@Override
	public ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddARBPPane(), 
				 AccountingUtil.getString("ARBPDetailUI.2AddARBP"));
	}
	
    @Override
	public ClientUI getUpdateUI() {
		ARBPUpdateUI ui = new ARBPUpdateUI();
		ui.setVO(generalPane.vo);
		return ui;
	}
}

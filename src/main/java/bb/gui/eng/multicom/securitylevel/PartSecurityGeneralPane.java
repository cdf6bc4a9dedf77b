/*
 * Form panel for one part security level: an id field and a wrapped, scrollable description area.
 * It is shared by the add, update and detail windows. The type constant chosen at construction
 * decides which component the id field uses and whether the description can be edited. setVO
 * copies a record into the fields and keeps it, and getVO writes the field text back into that
 * same record and returns it.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.common.PartSecurityLevelVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartSecurityGeneralPane extends JPanel {

	public static final int DETAILUI 	= 0;
	public static final int UPDATEUI 	= 1;
	public static final int  ADDUI 		= 2;
	
	private JLabel lbLevelId 			
							= new JLabel(CompanySettingsUtil.getString("AddSecurityLevelUI.LevelId"));
	private JLabel lbLevelDescription 	
						= new JLabel(CompanySettingsUtil.getString("AddSecurityLevelUI.LevelDescription"));	

	
	/**
	 * Package-private so the add pane can read, check and focus it. It stays null until initField
	 * runs, and a type other than the three constants leaves it null, so the constructor's
	 * add(txtLevelId) then throws.
	 */
	JTextField txtLevelId				 	= null;
	JTextArea txtLevelDescription      		= new JTextArea(5, 0);		
	
	/**
	 * Starts as an empty record so getVO works even if setVO is never called.
	 */
	private PartSecurityLevelVO vo = new PartSecurityLevelVO();	
		
	public PartSecurityGeneralPane(int type) {
		setLayout(new TableLayout(2,2));
		initField(type);
		add(lbLevelId);		
		add(txtLevelId);	
		
		add(lbLevelDescription);
		txtLevelDescription.setLineWrap(true);
		txtLevelDescription.setWrapStyleWord(true);
		txtLevelDescription.setRows(3);
		add(new JScrollPane(txtLevelDescription));	
		
		ClientUtil.setupWindow(this);
	}
	
	private void initField(int type) {
		switch (type) {	
			case DETAILUI : {
				txtLevelId = new DisplayTextField();
				
				// Only detail mode locks the description. Update mode leaves it editable, but the
				// id is shown in a display field.
				txtLevelDescription.setEditable(false);
				break;	
			}	
			case UPDATEUI : {
				txtLevelId = new DisplayTextField();

				break;	
			}
			case ADDUI : {
				// Add mode is the only one that marks the id label as required and uses a plain
				// editable text field.
				ClientUtil.setRequisiteLabel(lbLevelId);	
				txtLevelId = new JTextField(); 		
				break;
			}
			default :
				break;
		}
	}	

	/**
	 * Keeps the caller's object, so a later getVO changes that same record in place rather than a
	 * copy.
	 */
	public void setVO(PartSecurityLevelVO vo) {
		this.vo = vo;
		
		txtLevelId.setText(vo.getLevelId());
		
		txtLevelDescription.setText(vo.getLevelDescription());
		
		
	}

	public PartSecurityLevelVO getVO() {
		vo.setLevelId(txtLevelId.getText());
		
		vo.setLevelDescription(txtLevelDescription.getText());
		
		return vo;

	}		
	
}

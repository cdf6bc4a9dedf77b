/*
 * Compact display of an asset's amortization expense accounts as "account-percent%" text, with a
 * button that opens AmortizationExpenseAccountDialog. The pane owns the current set. showDetail
 * gives the dialog's table copies of the entries, and the table's rows replace the set only when
 * the pane is editable and OK was accepted, which also rebuilds the text. setAssetVO loads an
 * asset's accounts through the same setter, so the text and button state always come from
 * setAssetAmortizationExpenseAccounts.
 */
package bb.gui.acc.asset;

import bb.common.AssetAmortizationExpenseAccountVO;
import bb.common.AssetVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.JPanel;

public class AmortizationExpenseAccountNumberPane extends JPanel{
	
	//////////// fields ////////////	
	
	private DisplayTextField txtAccounts = new DisplayTextField();
	private BB2UIButton btnDetail = new BB2UIButton(IconStore.UPDATE_ICON);
	/**
	 * Passed on to the dialog's table, which uses the asset number as part of the key of every row
	 * it adds.
	 */
	private AssetVO assetVO = null;
	private boolean editable = false;
	
	/**
	 * Starts empty, but the setter stores whatever it is given, including null.
	 */
	private Set<AssetAmortizationExpenseAccountVO> assetAmortizationExpenseAccounts 
						= new HashSet<AssetAmortizationExpenseAccountVO>();
	
	//////////// constructors ////////////	
	public AmortizationExpenseAccountNumberPane()
	{
		// The one-argument and no-argument forms default to view-only mode and/or no asset.
		this(false,null);
	}
	
	public AmortizationExpenseAccountNumberPane(AssetVO assetVO)
	{
		this(false,assetVO);
	}
	
	public AmortizationExpenseAccountNumberPane(boolean editable)
	{
		this(editable,null);
	}
		
	public AmortizationExpenseAccountNumberPane(boolean editable,AssetVO assetVO)
	{
		
		setLayout(new BorderLayout());
		add(txtAccounts,BorderLayout.CENTER);
		add(btnDetail,BorderLayout.EAST);
		
		this.assetVO = assetVO;
		this.editable = editable;		
		btnDetail.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				showDetail();				
			}			
		});						
	}
	
	//////////// pubic methods ////////////	
	private void showDetail(){		
		// The dialog is modal, so setVisible below blocks until it closes and the result checks
		// run afterwards.
		AmortizationExpenseAccountDialog dialog = new AmortizationExpenseAccountDialog(
				AmortizationExpenseAccountNumberPane.this,editable,assetVO);
		// The table works on copies, so edits made in a cancelled or view-only dialog leave the
		// pane's own set untouched.
		dialog.getTable().installTableData(getCopyAssetAmortizationExpenseAccounts());		
		dialog.setVisible(true);
		
		// Even in editable mode, the rows are taken only if OK passed the 100% check.
		if(isEditable()&&dialog.isClickOKButton()){
			setAssetAmortizationExpenseAccounts(dialog.getTable().getAllObject());			
		}
	}
	
	public AssetVO getAssetVO() {
		return assetVO;
	}

	public void setAssetVO(AssetVO asset) {
		
		assetVO = asset;
		// asset must not be null. Its accounts set goes through the setter, which updates the text
		// and button.
		this.setAssetAmortizationExpenseAccounts(asset.getAmortizationExpenseAccounts());
	}

	public Set<AssetAmortizationExpenseAccountVO> getAssetAmortizationExpenseAccounts() {
		return assetAmortizationExpenseAccounts;
	}

	public void setAssetAmortizationExpenseAccounts(
			Set<AssetAmortizationExpenseAccountVO> assetAmortizationExpenseAccounts) {
		
		// Stored before any checks, so the getter returns exactly what was passed, even null or
		// empty.
		this.assetAmortizationExpenseAccounts = assetAmortizationExpenseAccounts;	
		// In view mode an empty or null set disables the button, clears the text field and
		// returns early.
		if((assetAmortizationExpenseAccounts==null||
				assetAmortizationExpenseAccounts.isEmpty())&&!editable)
		{	
			btnDetail.setEnabled(false);
			txtAccounts.setText("");
			return;
		}
		else{
			// In editable mode the button stays enabled even with no entries, so accounts can
			// still be added through the dialog.
			btnDetail.setEnabled(true);
		}

		// finally set text
		Iterator<AssetAmortizationExpenseAccountVO> it 
								= this.assetAmortizationExpenseAccounts.iterator();
		String text = "";
		while (it.hasNext()) {
						
			AssetAmortizationExpenseAccountVO vo = it.next();			
			// Each entry adds a leading comma, e.g. entries 5100 at 60 and 5200 at 40 build
			// ",5100-60%,5200-40%", with the percent formatted by ClientUtil.
			text += "," + vo.getAccount() +"-"+ ClientUtil.getNumberStringWithoutEndZero(vo.getPercent())+"%";
		}
		
		// Removes only the first comma, which is the leading one. The pattern is a regex, but ","
		// has no special meaning in one.
		text = text.replaceFirst(",", "");
		txtAccounts.setText(text);		
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean editable) {
		// Re-enables the button whatever the new mode is, and does not rebuild the text.
		btnDetail.setEnabled(true);
		this.editable = editable;
	}	
	
	private Set<AssetAmortizationExpenseAccountVO> getCopyAssetAmortizationExpenseAccounts(){
		
		// A TreeSet orders the copies by the VO's natural ordering, so the VO type must be
		// Comparable. Entries that compare as equal collapse into one.
		TreeSet<AssetAmortizationExpenseAccountVO> copyAssetAmortizationExpenseAccounts
							= new TreeSet<AssetAmortizationExpenseAccountVO>();
		if(assetAmortizationExpenseAccounts!=null&&
				assetAmortizationExpenseAccounts.size()>0){
			
			Iterator<AssetAmortizationExpenseAccountVO> it = assetAmortizationExpenseAccounts.iterator();
			while(it.hasNext()){
				AssetAmortizationExpenseAccountVO vo = it.next();
				AssetAmortizationExpenseAccountVO newVO = new AssetAmortizationExpenseAccountVO();
				// Each copy is a new object filled from the original, so table edits never reach
				// the objects held in the pane's set.
				ClientUtil.copyVO(vo, newVO);
				copyAssetAmortizationExpenseAccounts.add(newVO);
			}					
		}	
		
		return copyAssetAmortizationExpenseAccounts;
	}
	
	public String getText()
	{
		return txtAccounts.getText();
	}
	
	/**
	 * Lists the account numbers only, each preceded by a space and with no percentages, e.g. "
	 * 5100 5200".
	 */
	public String getAccountText(){
		Set<AssetAmortizationExpenseAccountVO> assetAmortizationExpenseAccounts = getAssetAmortizationExpenseAccounts();
		Iterator<AssetAmortizationExpenseAccountVO> it = assetAmortizationExpenseAccounts.iterator();
		String text = "";
		while(it.hasNext()){
			AssetAmortizationExpenseAccountVO vo = it.next();
			text += " "+vo.getAccount();
		}
		return text;
	}
	
	public void setButtonIcon(Icon icon){
		btnDetail.setIcon(icon);
	}
}

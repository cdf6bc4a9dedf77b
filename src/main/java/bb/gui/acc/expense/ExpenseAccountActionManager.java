/*
 * Supplies the detail, add and edit UIs for the expense account list, plus static helpers that
 * look up expense accounts on the server. The account type acts as the key everywhere here.
 * getExpenseAccountByPk is called with the type, and getAllExpensAccount keys its map by type. On
 * a ServerActionException, each helper prints the error and returns an empty or null-free default.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ExpenseAccountActionManager extends AbstractActionManager {

	public ExpenseAccountActionManager(AbstractListUI ui) {
		super(ui);
	}

	/**
	 * Refetches the account by its type instead of showing the passed row, so the detail shows the
	 * server's current data. Returns null on a server error; a null fetch result is passed to
	 * setVO, which ignores it.
	 */
	protected ClientUI getDetailUI(Object vo) {
		ExpenseAccountVO accountvo = (ExpenseAccountVO) vo;
		try {
			ExpenseAccountVO result = AccountingServerActionManager
					.getInstance().getExpenseAccountByPk(
							accountvo.getType());
			ExpenseAccountDetailUI ui = new ExpenseAccountDetailUI();
			ui.setVO(result);
			return ui;
		}
		catch (ServerActionException e) {
			e.printStackTrace();
			return null;
		}

	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddAccountTypePane(),
				AccountingUtil.getString("ExpenseAccountActionManager.Add"));
	}

	/**
	 * Unlike the detail UI, the edit UI uses the row's VO as passed, without refetching.
	 */
	protected ClientUI getEditUI(Object vo) {
		UpdateExpenseAccountUI ui = new UpdateExpenseAccountUI();
		ui.setVO((ExpenseAccountVO)vo);
		return ui;
	}
	
	public static void showUpdateUI(ExpenseAccountVO vo){
		UpdateExpenseAccountUI ui = new UpdateExpenseAccountUI();
		ui.setVO(vo);
		AbstractMainUI.getInstance().showTab(ui);
	
	}
	
	/**
	 * Requests records from index 0 to Integer.MAX_VALUE, so every account comes back in one call.
	 * Accounts sharing a type overwrite earlier entries in the map. A server error or an empty
	 * result yields an empty map.
	 */
	public static HashMap getAllExpensAccount(){
		HashMap result = new HashMap();
		try {
			Collection vos = AccountingServerActionManager.getInstance().findAllExpenseAccount(0,Integer.MAX_VALUE);
			if(vos!=null&&vos.size()>0){
				Iterator it = vos.iterator();
				while(it.hasNext()){
					ExpenseAccountVO vo = (ExpenseAccountVO)it.next();
					result.put(vo.getType(),vo );
					
				}
			}
		}
		catch (ServerActionException e) {
			e.printStackTrace();
		}
		return result;
	}
    
	/**
	 * Returns "" on a server error or when no account is found.
	 */
	public static String getAccountFromType(String type){
	String result ="";
    	try {
            ExpenseAccountVO vo = AccountingServerActionManager.getInstance().getExpenseAccountByPk(type);
            if (vo != null)
                result= vo.getAccountNumber();
        }
        catch (ServerActionException e) {
            e.printStackTrace();
        }
        return result;
	}
	
	/**
	 * Behaves like getAccountFromType but returns the description, and returns "" when no account is found.
	 */
	public static String getDescriptionFromType(String type){
		String result ="";
		try {
			ExpenseAccountVO vo = AccountingServerActionManager.getInstance().getExpenseAccountByPk(type);
			// If the found account's description is null, null is returned rather than "".
			if (vo != null)
				result= vo.getDescription();
		}
		catch (ServerActionException e) {
			e.printStackTrace();
		}
		return result;
	}
}

package bb.gui.server;

public class AccountingServerActionManager extends AbstractServerActionManager {

	static class AccountingServerActionManagerHolder {
		static AccountingServerActionManager instance = new AccountingServerActionManager();
	}

	public static AccountingServerActionManager getInstance() {
		return AccountingServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "AccountingAccess";
	}
}

package bb.gui.server;

public class CompanySettingServerActionManager extends AbstractServerActionManager {

	static class CompanySettingServerActionManagerHolder {
		static CompanySettingServerActionManager instance = new CompanySettingServerActionManager();
	}

	public static CompanySettingServerActionManager getInstance() {
		return CompanySettingServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "CompanySettingAccess";
	}
}

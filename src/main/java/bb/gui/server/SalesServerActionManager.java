package bb.gui.server;

public class SalesServerActionManager extends AbstractServerActionManager {

	static class SalesServerActionManagerHolder {
		static SalesServerActionManager instance = new SalesServerActionManager();
	}

	public static SalesServerActionManager getInstance() {
		return SalesServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "SalesAccess";
	}
}

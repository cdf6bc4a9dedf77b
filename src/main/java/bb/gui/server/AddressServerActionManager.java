package bb.gui.server;

public class AddressServerActionManager extends AbstractServerActionManager {

	static class AddressServerActionManagerHolder {
		static AddressServerActionManager instance = new AddressServerActionManager();
	}

	public static AddressServerActionManager getInstance() {
		return AddressServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "AddressAccess";
	}
}

package bb.gui.server;

public class PurchasingServerActionManager extends AbstractServerActionManager {

	static class PurchasingServerActionManagerHolder {
		static PurchasingServerActionManager instance = new PurchasingServerActionManager();
	}

	public static PurchasingServerActionManager getInstance() {
		return PurchasingServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "PurchasingAccess";
	}
}

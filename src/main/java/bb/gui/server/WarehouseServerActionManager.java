package bb.gui.server;

public class WarehouseServerActionManager extends AbstractServerActionManager {

	static class WarehouseServerActionManagerHolder {
		static WarehouseServerActionManager instance = new WarehouseServerActionManager();
	}

	public static WarehouseServerActionManager getInstance() {
		return WarehouseServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "WareHouseAccess";
	}
}

package bb.gui.server;

public class ManServerActionManager extends AbstractServerActionManager {

	static class ManServerActionManagerHolder {
		static ManServerActionManager instance = new ManServerActionManager();
	}

	public static ManServerActionManager getInstance() {
		return ManServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "ManufacturingAccess";
	}
}

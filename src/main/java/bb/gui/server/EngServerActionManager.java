package bb.gui.server;

public class EngServerActionManager extends AbstractServerActionManager {

	static class EngServerActionManagerHolder {
		static EngServerActionManager instance = new EngServerActionManager();
	}

	public static EngServerActionManager getInstance() {
		return EngServerActionManagerHolder.instance;
	}

	@Override
	protected String getModuleName() {
		return "EngineeringAccess";
	}
}

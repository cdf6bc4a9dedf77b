package bb.gui.base;

/**
 * A module with one of its action types, as chosen in NoticeUserModuleAndActionPane.
 */
public class ModuleAndActionType {

    private String module;

    private String actionType;

    public ModuleAndActionType(String module, String actionType) {
        this.module = module;
        this.actionType = actionType;
    }

    public String getModule() {
        return module;
    }

    public String getActionType() {
        return actionType;
    }

    public String toString() {
        return module + " " + actionType;
    }
}

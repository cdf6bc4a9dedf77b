package free;

/**
 * An action code of the client: its id, the class of the screen or pane it opens and its
 * description.
 * OperateCode
 *
 */
public class OperateCode {

    private String id = "";
    private String className = "";
    private String description = "";

    public OperateCode(String id, String className, String description) {
        this.id = id;
        this.className = className;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getDescription() {
        return description;
    }
}

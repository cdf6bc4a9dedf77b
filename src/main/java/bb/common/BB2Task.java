/*
 * Describes a task by name, description, params and the name of its task class, all held as
 * strings and read through getters.
 */
package bb.common;

import java.io.Serializable;

public class BB2Task implements Serializable {

    private String name;
    private String params;
    private String description;
    private String taskClass;

    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public String getDescription() {
        return description;
    }

    public String getTaskClass() {
        return taskClass;
    }
}

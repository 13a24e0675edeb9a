// Stand-in for the store library's service component.
package update;

import tasks.TaskClient;

public final class ServiceComponent {
    private final TaskClient taskClient = new TaskClient();

    public TaskClient getTaskClient() {
        return taskClient;
    }
}

package unnamed;

/**
 * 任务状态变化事件
 */
public class TaskEventHandler {
}

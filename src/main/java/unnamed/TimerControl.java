/*
 * The interface itself enforces no call order, such as pause before start.
 */
package unnamed;

/**
 * 计时的开始、暂停、继续与结束
 */
public interface TimerControl {

    void start();

    void pause();

    void resume();

    void stop();
}

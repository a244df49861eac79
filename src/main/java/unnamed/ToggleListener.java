/*
 * A single method, so a lambda can implement it; enabled cannot be null.
 */
package unnamed;

/**
 * 宿主对一份配置的开关答复（ToggleCallback、DetailCallback 收下后回主线程应用）
 */
public interface ToggleListener {

    void onToggle(boolean enabled);
}

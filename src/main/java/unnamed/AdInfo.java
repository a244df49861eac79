/*
 * Carries only the installed flag, which reads false until setInstalled(true).
 */
package unnamed;

/**
 * 等待安装的下载类广告：记在待安装列表里（JSON），装好后标记并上报。
 */
public class AdInfo {
    private boolean installed;

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}

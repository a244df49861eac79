/*
 * DramaHomeView and DramaKSHomeView both extend this, so each home screen must supply the value.
 */
package unnamed;

/**
 * 首页给出剧列表顶部的位置（主页按它摆放新用户提示）
 */
public interface DramaDataTopProvider {

    int getDramaDataTop();
}

package unnamed;

/**
 * 显示用户信息的页面（加载时显示加载态）
 */
public interface UserInfoView extends LoadingView {
}

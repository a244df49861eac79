package unnamed;

/**
 * 标记：这类页面（BaseActivity 之下）可被广告关闭按钮（DramaCloseDialogView）一并关掉
 */
public interface FinishableActivity {
}

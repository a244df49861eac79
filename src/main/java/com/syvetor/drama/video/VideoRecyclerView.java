/*
 * A vertically paging video feed inside a pull-to-refresh layout, with one shared player view that
 * moves into whichever list item becomes current. Page changes, whether from the paging layout
 * manager or from host commands, go through pausePage and then resumePage. resumePage reattaches
 * and starts the player, then onPageChanged records the new mCurPos. Items come from network
 * requests that either replace the list on refresh or append near its end, and when isSaveList is
 * set a saved list of unanswered items is restored first. Play orders are looked up per examId in
 * a bounded, lock-guarded record list, and lookups with no record are parked per position in
 * waitgetVideoOrder.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DebugConfig;
import unnamed.DelayedTaskRunner;
import unnamed.OnViewPagerListener;
import unnamed.PrefsHelper;
import unnamed.PreloadManager;
import unnamed.RequestCallbacks;
import unnamed.ResultCallback;
import unnamed.StringDecoder;
import unnamed.AppUtils3;
import unnamed.ToastUtil;
import unnamed.VideoPageListener;
import unnamed.VideoPlayerUtils;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Serves as its own listener for paging events from the layout manager, for state and info events
 * from the player, and for page commands from the host.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements OnViewPagerListener, MyVideoView.OnStateChangeListener,
        MyVideoView.OnInfoListener, VideoPageListener {

    private RecyclerView mRecyclerView;
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    /**
     * Read from VideoInitBean. getReturnPos uses it as the number of unanswered type-1 items to
     * count, and removeLastIntervalResumeIds uses it as the number of newest records to drop.
     */
    private int answerInterval;


    /**
     * A single controller shared by every page; startPlayVideo adds the current holder's control
     * view to it each time playback starts.
     */
    private TikTokController mController;
    /**
     * Its videoList is the shared data list that almost every method here indexes by adapter
     * position.
     */
    private ListVideoAdapter listVideoAdapter;
    /**
     * Capped at 100 entries, with the oldest dropped first, and guarded by recentVideoIdLock.
     */
    private final LinkedList<Integer> recentVideoIds = new LinkedList<>();
    private final Object recentVideoIdLock = new Object();     //最近几条视频ID ,为了拉取不重复的视频列表
    /**
     * When true, getData restores the saved list and setNonAnswerListSp writes it back on pause.
     */
    private boolean isSaveList;
    // 已经拉起过的视频记录（examId 与 orderTime）
    // 使用LinkedList保持插入顺序，方便清理最早的记录
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList = new LinkedList<>();

    /**
     * Guards against overlapping requests; cleared at the end of the success handler, in the error
     * handler and in the catch block.
     */
    private boolean isRequestData;

    private WebView webView;
    /**
     * Guards alreadyResumeVideoBeanList in every method that reads or changes it.
     */
    private final Object alreadyResumeVideoIdLock = new Object();
    /**
     * Stays -1 until the first onPageChanged, so several methods receive -1 as the current
     * position before that point.
     */
    private int mCurPos = -1;
    /**
     * The position resumed by onInitComplete when isScrollReturn is set.
     */
    private int returnPos = 0;
    /**
     * Gates resumeVideo, so a hidden feed is not resumed by onResume or by state callbacks.
     */
    private boolean isVideoShow = true;
    private boolean waitPlayVideo = false; //是否在等待视频开始播放
    /**
     * Set together with waitPlayVideo once enterVideo's play order resolves; the other action-bean
     * requests read it.
     */
    private int waitPlayVideoPos = 0;

    /**
     * 等待获取播放序号的回调，key 为列表位置
     */
    private final Map<Integer, List<ResultCallback<Long>>> waitgetVideoOrder = new HashMap<>();
    /**
     * Set by onPause. While it is set, reaching play state 3 pauses the player again, so a clip
     * that finishes preparing in the background does not keep playing.
     */
    private boolean isOnPause;
    /**
     * Consumed once by onInitComplete, which clears it before resuming at returnPos.
     */
    private boolean isScrollReturn;
    private boolean isNewly;
    /**
     * Set only after the first launch resume in onInitComplete; onResume does nothing until then.
     */
    private boolean isLaunchStatus;

    /**
     * Builds the whole view tree during construction; getData runs at the end of initView and may
     * start a network request.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean videoInitBean) {
        super(context);
        this.setBackgroundColor(getResources().getColor(R.color.transparent, null));
        initView(webView, videoInitBean);
    }

    /**
     * Must run before initRecyclerView sets the layout manager and adapter, because it creates
     * mRecyclerView.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, params);
    }

    /**
     * Skips invalid positions and the very first page (oldPosition -1). Under the lock it looks
     * for a record whose getExamIdStr equals the new item's examId written as a decimal string.
     */
    private void addResumeBean(int oldPosition, int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return;
        }
        if (oldPosition != -1) {
            int videoId = listVideoAdapter.videoList.get(position).getExamId();

            synchronized (alreadyResumeVideoIdLock) {
                // 遍历查找是否存在相同examId的记录
                AlreadyResumeVideoBean existingBean = null;
                for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                    if (Objects.equals(bean.getExamIdStr(), String.valueOf(videoId))) {
                        existingBean = bean;
                        break;
                    }
                }

            }
        }
    }

    // 答题点击回调
    private void callBackVideoAnswerToWebView(VideoShowBean videoShowBean, boolean isCorrect, boolean isShowFinger, boolean isSkipRewardShowAd) {
        int selectIndex = -1;
        if (videoShowBean.getAnswerVos().get(0).isCorrect()) {
            selectIndex = 0;
        } else {
            selectIndex = 1;
        }
        videoShowBean.getAnswerVos().get(selectIndex).markSelected();
        getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean value) {

            }
        });
    }

    /*
     * @Description 进入视频
     */
    private void enterVideo(int position) {
        //获取到行为数据后标记等待播放
        getVideoActionBean(position, new ResultCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean videoActionBean) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * Restores the saved unanswered list when isSaveList is set, then falls back to a refresh
     * request if the list is still empty. A missing or empty cache, or a null parse result, leads
     * straight to the request.
     */
    private void getData() {
        if (isSaveList) {  //需要从本地取值
            PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
            String cache = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(cache)) {
                List<VideoShowBean> lastVideoList = JSON.parseArray(cache, VideoShowBean.class);
                if (lastVideoList != null) {
                    String a = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String b = StringDecoder.decode(new byte[]{}, new byte[]{}) + cache;
                    String c = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastVideoList.size();
                    listVideoAdapter.videoList.addAll(lastVideoList);
                    // The restored items are announced as inserted starting at position 0.
                    listVideoAdapter.notifyItemRangeInserted(0, lastVideoList.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }

        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Builds a new JSONArray from the ids while holding the lock, so later changes to
     * recentVideoIds do not alter the returned array.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            JSONArray jsonArray = new JSONArray(recentVideoIds);
            return jsonArray;
        }
    }

    /**
     * Walks backwards from position-1 and counts unanswered type-1 items; the first answered
     * type-1 item ends the walk and returns the value so far. Example: answerInterval 2, position
     * 10, items 9 and 7 unanswered type 1, item 5 answered gives count 2 at i=7, answerPos 10-2=8,
     * and returns 8. The result is -1 while fewer than answerInterval unanswered items were
     * counted.
     */
    private int getReturnPos(int position) {
        //从 position 向前查找返回位置

        int answerPos = -1;
        int remainAnswerSite = 0;

        for (int i = position - 1; i >= 0; i--) {
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(i);
            if (videoShowBean.getType() == 1) {
                if (videoShowBean.isAlreadyAnswer()) {
                    return answerPos;
                } else {
                    remainAnswerSite++;
                    if (remainAnswerSite >= answerInterval) {
                        answerPos = position - remainAnswerSite;
                    }
                }
            }
        }
        return answerPos;
    }


    /**
     * Waits for the play order via getVideoOrder, then builds the bean from the item at the
     * clamped position; itemId fills both id slots of the bean.
     */
    private void getVideoActionBean(final int selectedPosition, final ResultCallback<VideoActionBean> callResultBean) {
        getVideoOrder(selectedPosition, new ResultCallback<Long>() {
            @Override
            public void onResult(Long value) {
                // Example: selectedPosition -1 gets order 0 synchronously from getVideoOrder, is
                // clamped to 0 here, and so describes item 0 with order 0. A position at or beyond
                // the list end gives an empty itemId and a null hasAd.
                int curPos = selectedPosition < 0 ? 0 : selectedPosition;
                String source = StringDecoder.decode(new byte[]{}, new byte[]{});
                String category = StringDecoder.decode(new byte[]{}, new byte[]{});
                String itemId;
                Boolean hasAd;
                if (curPos < listVideoAdapter.videoList.size()) {
                    VideoShowBean video = listVideoAdapter.videoList.get(curPos);
                    itemId = StringDecoder.decode(new byte[]{}, new byte[]{}) + video.getExamId();
                    hasAd = video.getHasAd();
                } else {
                    hasAd = null;
                    itemId = "";
                }
                VideoActionBean videoActionBean = new VideoActionBean(source, itemId, category,
                        itemId, value, hasAd);
                callResultBean.onResult(videoActionBean);
            }
        });
    }

    /**
     * 获取视频的播放序号，未记录时加入等待列表
     */
    private void getVideoOrder(int selectedPosition, ResultCallback<Long> callback) {
        // Invalid positions are answered synchronously with 0, so the callback runs before this
        // method returns.
        if (selectedPosition < 0 || selectedPosition >= listVideoAdapter.videoList.size()) {
            // 位置无效时直接回调
            callback.onResult(0L);
            return;
        }

        // Callbacks for recorded ids run while this lock is held, on the caller's thread.
        synchronized (alreadyResumeVideoIdLock) {
            // 清理超过100条的记录
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }

            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(selectedPosition);
            int selectedExamId = videoShowBean.getExamId();

            // 遍历查找是否存在相同examId的记录，如果不存在则加入等待列表
            AlreadyResumeVideoBean existingBean = null;
            for (AlreadyResumeVideoBean bean : alreadyResumeVideoBeanList) {
                // Objects.equals tolerates a null getExamIdStr, which simply does not match.
                if (Objects.equals(bean.getExamIdStr(), String.valueOf(selectedExamId))) {
                    existingBean = bean;
                    break;
                }
            }

            final AlreadyResumeVideoBean finalBean = existingBean;
            if (finalBean == null) { // 未找到记录，需要等待
                List<ResultCallback<Long>> callbackList;
                // A key mapped to null gets a fresh list as well, so the add below always has a
                // list to add to.
                if (!waitgetVideoOrder.containsKey(selectedPosition)) {
                    callbackList = new ArrayList<>();
                    waitgetVideoOrder.put(selectedPosition, callbackList);
                } else {
                    callbackList = waitgetVideoOrder.get(selectedPosition);
                    if (callbackList == null) {
                        callbackList = new ArrayList<>();
                        waitgetVideoOrder.put(selectedPosition, callbackList);
                    }
                }
                callbackList.add(callback);
            } else {
                // 已有记录，直接回调
                callback.onResult(finalBean.getOrderTime());
            }
        }
    }

    // 初始化 MyVideoView
    private void initMyVideoView() {
        //全局设置MyVideoView配置
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(DebugConfig.isDebug())
                //使用IjkPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        // Installed globally before the player view is constructed below.
        VideoViewManager.setConfig(config);

        mVideoView = new MyVideoView<>(getContext());

        //如果觉得配置项不合要求，可以在这单独设置，优先级高于全局配置
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        // With looping off, the player stops at the end of each clip instead of restarting it by
        // itself.
        mVideoView.setLooping(false);

        // 监听视频播放的状态
        mVideoView.addOnStateChangeListener(this);

        // onInfoRenderingStart is the info callback, and it has an empty body here.
        mVideoView.setOnInfoListener(this);

        mController = new TikTokController(getContext());

        mVideoView.setVideoController(mController);
    }

    // 初始化 RecyclerView
    private void initRecyclerView(@NonNull VideoInitBean videoInitBean) {
        // Creates mRecyclerView, which the lines below configure.
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), videoInitBean);
        // Answer taps from any item are routed to callBackVideoAnswerToWebView.
        listVideoAdapter.setAnswerClickListener((videoShowBean, isCorrect, isShowFinger, isSkipRewardShowAd) -> {
            callBackVideoAnswerToWebView(videoShowBean, isCorrect, isShowFinger, isSkipRewardShowAd);
        });
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // This view receives onInitComplete and onPageSelected from the paging layout manager.
        layoutManager.setOnViewPagerListener(this);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器
        mRecyclerView.setAdapter(listVideoAdapter);
        // 设置布局是固定高度的,则高度不会再改变
        mRecyclerView.setHasFixedSize(true);

    }

    // 初始化 SwipeRefreshLayout
    private void initRefreshLayout() {
        // A pull refresh replaces the list via requestData(true). initView calls setEnabled(false)
        // before this, which turns the pull gesture off while the layout stays disabled.
        this.setOnRefreshListener(() -> requestData(true));
        this.setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }

    /**
     * The order matters: settings are read first, the adapter must exist before the player and
     * refresh setup, and getData comes last because it uses the adapter and may call requestData.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean videoInitBean) {
        this.webView = webView;
        String init = StringDecoder.decode(new byte[]{}, new byte[]{});
        String initInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInitBean;
        answerInterval = videoInitBean.getAnswerInterval();
        isNewly = videoInitBean.isNewly();
        isSaveList = videoInitBean.isSaveList();
        setEnabled(false);
        initRecyclerView(videoInitBean);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * 该位置的视频是否已拉起过
     */
    private boolean isAlreadyResumeVideoId(int position) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int examId = listVideoAdapter.videoList.get(position).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    //页面视频列表变为激活态
    private void onPageChanged(int oldPos, int newPos, boolean isShowGif) {
        addResumeBean(oldPos, newPos);

        // A 0 to 0 change re-enters the current page before the equal-position early return below.
        if (oldPos == 0 && newPos == 0) {
            enterVideo(mCurPos);
        }
        if (oldPos == newPos) {
            return;
        }
        if (oldPos != -1) {
            // waitPlayVideoPos still holds the previous page here, because enterVideo updates it
            // only after the new page's order resolves.
            getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean value) {

                }
            });
        }
        mCurPos = newPos;
        enterVideo(newPos);
    }

    private void onRefreshComplete() {
        this.setRefreshing(false);
    }

    /*
     * @Description 执行滑动
     */
    private void pageSelect(boolean isNext, int selectedPosition) {
        String d = StringDecoder.decode(new byte[]{}, new byte[]{});
        String e = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPosition;
        //暂停前一个视频播放
        boolean isShowFinger = false;
        // Only the upper bound is checked; a position with no bound VideoViewHolder just leaves
        // isShowFinger false.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            int oldAdapterPosition = mCurPos;
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(oldAdapterPosition);
            if (viewHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) viewHolder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        //继续播放选中的视频
        resumePage(selectedPosition, true, isShowFinger);
    }

    /*
     * @Description 暂停指定位置的视频
     */
    private void pausePage(int oldAdapterPosition, boolean isPageChanged) {
        if (oldAdapterPosition >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder oldViewHolder = mRecyclerView.findViewHolderForAdapterPosition(oldAdapterPosition);
        if (oldViewHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) oldViewHolder).onPause(isPageChanged);
        }
    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * 去除最近 answerInterval 条拉起记录
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            // 获取倒序迭代器
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();  // LinkedList提供倒序遍历

            int removed = 0;
            while (removed < answerInterval && iterator.hasNext()) {
                iterator.next();
                iterator.remove();//去除最新的answerInterval个元素
                removed += 1;
            }
        }
    }

    /*
     * @Description 播放新的视频
     */
    private void resumePage(int position, boolean isPageChanged, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            if (isPageChanged) {    //切换页面时重新开始播放
                (((VideoViewHolder) viewHolder)).onResume(isPageChanged);
                startPlayVideo(position);
            } else {    //未切换页面时直接恢复播放
                resumeVideo();
            }
        }
        if (isPageChanged) {
            onPageChanged(mCurPos, position, isShowFinger);
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    // 保存最近视频ID
    private void saveRecentVideoIds(List<VideoShowBean> newData) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean video : newData) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(video.getExamId());
            }
        }
    }

    /**
     * commit2 runs even when setNonAnswerListSp wrote nothing.
     */
    private void saveVideoMessage() {
        PrefsHelper prefs = PrefsHelper.openPrefsThird(AppUtils3.getApplication());
        setNonAnswerListSp(prefs);
        prefs.commit2();
    }

    /**
     * Ignores the current position, negative positions and positions past the end. User commands
     * scroll smoothly, other commands jump. Example: itemCount 10 gives a threshold of 7, so
     * positions 7 to 9 prefetch more items.
     */
    private void scrollToPosByCmd(int newPos, boolean isByUser) {
        if (mCurPos == newPos || newPos < 0 || newPos > listVideoAdapter.getItemCount() - 1) {
            String c = StringDecoder.decode(new byte[]{}, new byte[]{});
            String d = StringDecoder.decode(new byte[]{}, new byte[]{}) + newPos;
            return;
        }
        //暂停前一个视频，停止计时和隐藏动画
        boolean canShowGif = false;
        // The old holder is read before pausePage and the scroll, while it is still bound.
        RecyclerView.ViewHolder viewHolderOld = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolderOld instanceof VideoViewHolder) {
            canShowGif = (((VideoViewHolder) viewHolderOld).isShowFinger());
        }
        pausePage(mCurPos, true);
        if (isByUser) {
            mRecyclerView.smoothScrollToPosition(newPos);
        } else {
            mRecyclerView.scrollToPosition(newPos);
        }
        //继续播放选中的视频
        resumePage(newPos, true, canShowGif);
        if (newPos >= listVideoAdapter.getItemCount() - 1 - 2) {
            requestData(false);
        }
    }

    /**
     * Walks back from the last item to max(mCurPos, 0) and stops at the first answered item,
     * keeping type-1 items in list order through addFirst. Example: size 6, mCurPos 2, item 5
     * unanswered type 1, item 4 another type, item 3 answered saves [item 5].
     */
    private void setNonAnswerListSp(PrefsHelper prefs) {

        if (listVideoAdapter == null || listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        LinkedList<VideoShowBean> noAnswerList = new LinkedList<>();
        int startPos = Math.max(mCurPos, 0);
        if (isSaveList) {     //需要保存到本地
            for (int i = listVideoAdapter.videoList.size() - 1; i >= startPos; i--) {
                if (listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                    break;
                }
                if (listVideoAdapter.videoList.get(i).getType() == 1) {
                    noAnswerList.addFirst(listVideoAdapter.videoList.get(i));
                }
            }
            if (noAnswerList.isEmpty()) {
                // An empty string makes getData's isEmpty check skip the restore.
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            } else {
                String json = JSON.toJSONString(noAnswerList);
                String f = StringDecoder.decode(new byte[]{}, new byte[]{}) + json;
                prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }
        }
    }

    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlayVideo(int position) {
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof VideoViewHolder) {
            //1.释放MyVideoView
            mVideoView.release();
            //把MyVideoView从原来的父布局中移除
            VideoPlayerUtils.removeFromParent(mVideoView);
            //从列表数据中获取当前需要播放的视频地址
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            // Playback uses the path returned by PreloadManager, while setOriginUrl keeps the
            // item's own URL.
            String path = PreloadManager.getInstance(getContext()).getCachedPath(videoShowBean.getPlayUrl());
            String c = StringDecoder.decode(new byte[]{}, new byte[]{});
            String d = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;

            //2.从position开始播放
            mVideoView.setUrl(path);
            mVideoView.setOriginUrl(videoShowBean.getPlayUrl());
            mController.addControlComponent((((VideoViewHolder) viewHolder).videoControlView), true);

            //3.将其添加到需要开始播放的VideoViewHolder中
            ((VideoViewHolder) viewHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }


    /**
     * Lets the host push touch events through this layout's normal dispatch.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
    }

    /**
     * Releases the shared player and the adapter, and drops the WebView reference.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    @Override
    public void onInfoRenderingStart() {

    }

    /**
     * After a return scroll it trims the newest resume records, resumes returnPos and shows the
     * answer guide. Otherwise it waits until the app service is ready, posts the first resume of
     * position 0 and marks launch as done.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getAppService().runAfterReady(() -> DelayedTaskRunner.post(() -> {
                resumePage(0, true, false);
                isLaunchStatus = true;
            }));
        }
    }

    /**
     * oldMemPos is the newly selected position; reselecting the current page does nothing, and
     * prefetching happens only when the layout manager asks for it.
     */
    @Override
    public void onPageSelected(boolean isOnScrolledDown, int oldMemPos, boolean needRequestData) {
        if (mCurPos == oldMemPos) {
            return;
        }
        pageSelect(isOnScrolledDown, oldMemPos);
        if (needRequestData) {
            requestData(false);
        }
    }

    /**
     * Pauses without a page change, so no action bean is reported, then saves the unanswered list.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * States -1 and 3 clear waitPlayVideo only after the play order resolves; state 5 resumes
     * through resumeVideo, which respects isVideoShow.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean value) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                resumeVideo();
                break;
        }
    }

    /**
     * Ignored until the first launch resume has run, so an early onResume cannot start playback at
     * mCurPos -1.
     */
    @Override
    public void onResume() {
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    /**
     * Moving forward targets mCurPos+1; moving back happens only when lastPage is true. Bounds are
     * left to scrollToPosByCmd, so going back from 0 asks for -1, which it ignores.
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectPos) {
        String bodyTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        String bodyInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                nextPage +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastPage +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + selectPos;

        if (nextPage) {//需要滑到下一个
            scrollToPosByCmd(mCurPos + 1, true);
        } else {//需要滑到上一个
            if (lastPage) {
                scrollToPosByCmd(mCurPos - 1, true);
            }
        }
    }

    /**
     * A refresh replaces the list through setData, and a non-refresh request appends to it.
     * Example: with 8 items and 5 new ones, preItemCount 8 announces an insertion of 5 items from
     * position 8. A response without items only ends the refresh.
     */
    public void requestData(boolean isRefresh) {
        //防止重复请求
        if (isRequestData) return;

        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().requestBase(new RequestCallbacks.SuccessListener<JSONObject>() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    isNewly = false;
                    final NextGroupResp nextGroupResp;
                    nextGroupResp = JSON.parseObject(String.valueOf(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            , NextGroupResp.class);
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        DelayedTaskRunner.post(() -> {
                            if (isRefresh) {
                                onRefreshComplete();
                            }
                        });

                    } else {
                        if (isRefresh) {  //reset adapter
                            // Reports the outgoing page before the list is replaced.
                            if (mCurPos != -1) {
                                boolean canShowGif = false;
                                RecyclerView.ViewHolder viewHolderOld = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (viewHolderOld instanceof VideoViewHolder) {
                                    canShowGif = ((VideoViewHolder) viewHolderOld).isShowFinger();
                                }

                                getVideoActionBean(waitPlayVideoPos, new ResultCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean value) {

                                    }
                                });

                            }
                            // Cancels preloads that belong to the list being replaced.
                            PreloadManager.getInstance(getContext()).cancelAll();

                            DelayedTaskRunner.post(() -> {
                                listVideoAdapter.setData(nextGroupResp.getVideoExamVos());
                                onRefreshComplete();
                            });

                        } else {
                            String h = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String i = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    nextGroupResp.getVideoExamVos().size();
                            // Captured before the post, so the insertion start matches the size
                            // the list had when this response was handled.
                            int preItemCount = listVideoAdapter.videoList.size();
                            DelayedTaskRunner.post(() -> {
                                listVideoAdapter.videoList.addAll(nextGroupResp.getVideoExamVos());
                                listVideoAdapter.notifyItemRangeInserted(preItemCount, nextGroupResp.getVideoExamVos().size());
                            });
                        }
                        // Runs immediately, before the posted list changes are applied.
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }

                    isRequestData = false;
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    // Cleared before the toast is posted, so a retry can start at once.
                    isRequestData = false;
                    String f = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String g = volleyError.getMessage();
                    DelayedTaskRunner.post(() -> {
                        if (isRefresh) {
                            onRefreshComplete();
                        }
                        ToastUtil.showToast(getContext(), volleyError.getMessage());
                    });
                }
            });
        } catch (Exception e) {
            // Covers synchronous failures while issuing the request, which clear the flag and end
            // any refresh spinner.
            e.printStackTrace();
            isRequestData = false;
            DelayedTaskRunner.post(() -> this.onRefreshComplete());
        }
    }

    /**
     * Acts only on the current page's holder; an unbound holder is ignored.
     */
    @Override
    public void resetVideoAnswer() {
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (!(viewHolder instanceof VideoViewHolder)) {
            return;
        }
        ((VideoViewHolder) viewHolder).resetAnswer();
    }

    @Override
    public void setUserLabel(String age, String gender) {

    }

    /**
     * The flag is set first because resumeVideo checks isVideoShow.
     */
    @Override
    public void setVideoShow(boolean isShow) {
        isVideoShow = isShow;
        if (isVideoShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean canAnswer) {
        listVideoAdapter.setCanAnswer(canAnswer);
    }

    /**
     * Shows or hides the answer guide on the current page only.
     */
    @Override
    public void videoGuideAnswer(boolean show) {
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (viewHolder instanceof VideoViewHolder) {
            if (show) {
                ((VideoViewHolder) viewHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) viewHolder).hideGuideAnswer();
            }
        }

    }

    /**
     * Delegates to pageSelectByCmd with the same arguments.
     */
    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }
}

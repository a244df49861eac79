package unnamed;

/** 播放页与其三种播放片段共用的视图：活动一侧（电影票、红包）与片段一侧（详情、播放组件） */
public interface DramaPlayView extends MovieTicketView, DramaDetailCallback {
}
